/*
 * Renders 36 dots and two "3" digits in diagonally adjacent squares. onDraw takes the cell size
 * from the width each time and onMeasure keeps the view square, so dots and digits scale together.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square view showing a 6x6 grid of dots with the two diagonal "3" clues of Eg10, before any line
 * or cross is marked.
 */
public final class Eg9 extends View {
    /**
     * Set from the width at the start of each draw, and 0 before the first.
     */
    public float cellSizePixels;
    public Paint paint;

    /**
     * Dark paint with a 2 px stroke, shared by the dots and the digits.
     */
    public Eg9(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint();
        paint.setColor(Color.parseColor("#101b31"));
        paint.setStrokeWidth(2.0f);
    }

    public final Paint getPaint() {
        return paint;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // With a 600 px width, cells are 100 px and the text is 60 px.
        cellSizePixels = (float) getWidth() / 6;
        paint.setTextSize(cellSizePixels * 0.6f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // a dot at the centre of every cell
        for (int i = 0; i < 6; ++i) {
            for (int j = 0; j < 6; ++j) {
                canvas.drawCircle((float)(i * this.cellSizePixels + 0.5 * this.cellSizePixels), (float)(j * this.cellSizePixels + 0.5 * this.cellSizePixels), 2.0f, this.paint);
            }
        }
        Rect rect = new Rect();
        // Measured after setTextSize, so these bounds fit the drawn digits.
        paint.getTextBounds("0", 0, 1, rect);
        float textWidth = paint.measureText("0");
        int textHeight = rect.height();
        for (int i = 0; i < 6; ++i) {
            for (int j = 0; j < 6; ++j) {
                // Centred between four dots at ((j + 1) * cell, (i + 1) * cell), as in Eg10.
                if (i == 1 && j == 2) {
                    // With 100 px cells this 3 centres at (300, 200); its square spans x 250 to
                    // 350 and y 150 to 250.
                    canvas.drawText("3", j * cellSizePixels + cellSizePixels - (textWidth / 2), (i * cellSizePixels + cellSizePixels) + (textHeight / 2.0f), paint);
                }
                if (i == 2 && j == 3) {
                    // This one centres at (400, 300), so the two squares meet only at the dot
                    // (350, 250).
                    canvas.drawText("3", j * cellSizePixels + cellSizePixels - (textWidth / 2), (i * cellSizePixels + cellSizePixels) + (textHeight / 2.0f), paint);
                }
            }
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
