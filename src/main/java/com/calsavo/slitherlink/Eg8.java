/*
 * Renders the same dots and two 3 clues as Eg7, then adds three solid segments and two crosses.
 * The positions of the segments and crosses are computed in pixels on the first draw only, stored
 * in solVLines and cVLines, and read back on every draw. solVLines become drawLine calls and
 * cVLines become small X marks at their midpoints. onMeasure keeps the view square so the
 * width-based cell fits the height.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.slither.FourTuple;

import java.util.Vector;

/**
 * Square view showing Eg7's two side-by-side "3" clues after the technique: lines on their shared
 * edge and on both outer edges, and crosses on the edges that continue the shared one.
 */
public final class Eg8 extends View {
    public float cellSizePixels;
    /**
     * Pixel tuples of the three solid vertical segments; empty before the first draw.
     */
    public Vector<FourTuple> solVLines;
    /**
     * Pixel tuples of the two edges marked with a cross rather than a line.
     */
    public Vector<FourTuple> cVLines;
    /**
     * Guards the one-time fill of both vectors, and is cleared at the end of that fill.
     */
    public boolean first;
    public Paint paint;

    /**
     * White paint with a 2 px stroke, used for dots, digits, segments and crosses alike.
     */
    public Eg8(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(2.0f);
        solVLines = new Vector<FourTuple>();
        cVLines = new Vector<FourTuple>();
        first = true;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // With a 600 px width, cells are 100 px and the text is 60 px.
        cellSizePixels = (float) getWidth() / 6;
        paint.setTextSize(cellSizePixels * 0.6f);
        // FILL_AND_STROKE makes the radius-2 dots and the digits solid.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // a dot at the centre of every cell
        for (int i = 0; i < 6; ++i) {
            for (int j = 0; j < 6; ++j) {
                canvas.drawCircle((float)(i * this.cellSizePixels + 0.5 * this.cellSizePixels), (float)(j * this.cellSizePixels + 0.5 * this.cellSizePixels), 2.0f, this.paint);
            }
        }
        Rect rect = new Rect();
        // Measured after setTextSize, so the bounds match the drawn digits.
        paint.getTextBounds("0", 0, 1, rect);
        float textWidth = paint.measureText("0");
        int textHeight = rect.height();
        for (int i = 0; i < 6; ++i) {
            for (int j = 0; j < 6; ++j) {
                if (i == 2 && j == 1) {
                    canvas.drawText("3", j * cellSizePixels + cellSizePixels - (textWidth / 2), (i * cellSizePixels + cellSizePixels) + (textHeight / 2.0f), paint);
                }
                if (i == 2 && j == 2) {
                    canvas.drawText("3", j * cellSizePixels + cellSizePixels - (textWidth / 2), (i * cellSizePixels + cellSizePixels) + (textHeight / 2.0f), paint);
                }
            }
        }
        // each tuple holds (y1, x1, y2, x2) of a segment between dot centres
        if (first) {
            // Vertical edges from dot row 2 to dot row 3 on dot columns 1, 2 and 3.
            solVLines.add(new FourTuple((int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(1 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(1 * cellSizePixels + 0.5 * cellSizePixels)));
            // With 100 px cells the middle segment runs at x 250 from y 250 to 350, the edge the
            // two 3s share.
            solVLines.add(new FourTuple((int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels)));
            // This third segment sits at x 350, the right side of the second 3's square, just as
            // the first at x 150 is the left side of the first 3's square.
            solVLines.add(new FourTuple((int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels)));
            // The shared edge's continuations above and below, on dot column 2.
            cVLines.add(new FourTuple((int)(1 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels)));
            cVLines.add(new FourTuple((int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(4 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels)));
            // Because the tuples hold pixels from this draw, a later change of width moves dots
            // and digits but not these marks.
            first = false;
        }
        for (int k = 0; k < solVLines.size(); ++k) {
            // Tuples hold y before x, so second and fourth go to the x arguments; with 100 px
            // cells the first segment is drawn from (150, 250) to (150, 350).
            canvas.drawLine(solVLines.get(k).second, solVLines.get(k).first, solVLines.get(k).fourth, solVLines.get(k).third, paint);
        }
        // a small cross at the midpoint of every excluded edge
        for (int l = 0; l < cVLines.size(); ++l) {
            // With 100 px cells the crosses land at (250, 200) and (250, 400), above and below the
            // shared edge.
            final float midY = (cVLines.get(l).first + cVLines.get(l).third) / 2.0f;
            final float midX = (cVLines.get(l).second + cVLines.get(l).fourth) / 2.0f;
            canvas.drawLine(midX - 5.0f, midY - 5.0f, midX + 5.0f, midY + 5.0f, paint);
            canvas.drawLine(midX - 5.0f, midY + 5.0f, midX + 5.0f, midY - 5.0f, paint);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // keep the view square
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }
}
