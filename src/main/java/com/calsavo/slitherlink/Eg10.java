/*
 * Square view that draws the 6 x 6 dot lattice with two 3 digits in diagonally touching squares,
 * two solid sides on each 3, and a small cross on the two edges leading outward from the corner
 * where those sides meet. The first onDraw builds the segments from the current cell size into
 * four vectors, solid and crossed, vertical and horizontal; every draw then strokes the solid ones
 * and marks each crossed one with an X at its midpoint. The first flag gates that build, so
 * redraws reuse the stored entries instead of appending duplicates. The end points, indices and
 * other flags are plain accessor state that onDraw does not read.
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

public final class Eg10 extends View {
    public boolean recentHorizontal;
    public int prevIndex;
    public int vprevIndex;
    public float cellSizePixels;
    /**
     * Solid segments; onDraw appends two entries to each only while first is true and draws them
     * on every pass, so a vector set before the first draw gets the built entries added to it.
     */
    public Vector<FourTuple> solHLines;
    public Vector<FourTuple> solVLines;
    /**
     * Segments marked with a cross instead of a line, filled the same way as the solid vectors.
     */
    public Vector<FourTuple> cHLines;
    public Vector<FourTuple> cVLines;
    /**
     * Starts true; onDraw clears it after building the segments, and setting it true again makes
     * the next draw append a second copy of every entry.
     */
    public boolean first;
    public boolean second1;
    public boolean second2;
    public boolean second3;
    public boolean second4;
    /**
     * onDraw resets text size and style every pass; colour and stroke width come from the paint as
     * set.
     */
    public Paint paint;
    public boolean odd;
    public float endX0;
    public float endY0;
    public float endX1;
    public float endY1;
    public float endX2;
    public float endY2;
    public float endX3;
    public float endY3;
    public float vendX0;
    public float vendY0;
    public float vendX1;
    public float vendY1;
    public float vendX2;
    public float vendY2;
    public float vendX3;
    public float vendY3;

    public Eg10(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint();
        // Color.parseColor throws IllegalArgumentException on a malformed string; the 2 px stroke
        // sets the width of the lines and crosses.
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(2.0f);
        solHLines = new Vector<FourTuple>();
        solVLines = new Vector<FourTuple>();
        cHLines = new Vector<FourTuple>();
        cVLines = new Vector<FourTuple>();
        odd = true;
        first = true;
        second1 = true;
        second2 = true;
        second3 = true;
        second4 = true;
        prevIndex = -1;
        vprevIndex = -1;
    }

    public final Vector<FourTuple> getC_hLines_() {
        return cHLines;
    }

    public final Vector<FourTuple> getC_vLines_() {
        return cVLines;
    }

    public final float getCellSizePixels() {
        return cellSizePixels;
    }

    public final float getEndX0() {
        return endX0;
    }

    public final float getEndX1() {
        return endX1;
    }

    public final float getEndX2() {
        return endX2;
    }

    public final float getEndX3() {
        return endX3;
    }

    public final float getEndY0() {
        return endY0;
    }

    public final float getEndY1() {
        return endY1;
    }

    public final float getEndY2() {
        return endY2;
    }

    public final float getEndY3() {
        return endY3;
    }

    public final boolean getFirst() {
        return first;
    }

    public final boolean getOdd() {
        return odd;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final int getPrev_index() {
        return prevIndex;
    }

    public final boolean getRecent_horizontal() {
        return recentHorizontal;
    }

    public final boolean getSecond1() {
        return second1;
    }

    public final boolean getSecond2() {
        return second2;
    }

    public final boolean getSecond3() {
        return second3;
    }

    public final boolean getSecond4() {
        return second4;
    }

    public final Vector<FourTuple> getSol_hLines_() {
        return solHLines;
    }

    public final Vector<FourTuple> getSol_vLines_() {
        return solVLines;
    }

    public final float getVendX0() {
        return vendX0;
    }

    public final float getVendX1() {
        return vendX1;
    }

    public final float getVendX2() {
        return vendX2;
    }

    public final float getVendX3() {
        return vendX3;
    }

    public final float getVendY0() {
        return vendY0;
    }

    public final float getVendY1() {
        return vendY1;
    }

    public final float getVendY2() {
        return vendY2;
    }

    public final float getVendY3() {
        return vendY3;
    }

    public final int getVprev_index() {
        return vprevIndex;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // A 600 px wide view gives 100 px cells and dot centres at 50, 150, ..., 550; the worked
        // numbers below use this size.
        cellSizePixels = (float) getWidth() / 6;
        paint.setTextSize(cellSizePixels * 0.6f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        int i = 0;
        // a dot at the centre of every cell
        while (i < 6) {
            for (int j = 0; j < 6; ++j) {
                canvas.drawCircle((float)(i * this.cellSizePixels + 0.5 * this.cellSizePixels), (float)(j * this.cellSizePixels + 0.5 * this.cellSizePixels), 2.0f, this.paint);
            }
            ++i;
        }
        Rect rect = new Rect();
        paint.getTextBounds("0", 0, 1, rect);
        float textWidth = paint.measureText("0");
        int textHeight = rect.height();
        for (i = 0; i < 6; ++i) {
            for (int j = 0; j < 6; ++j) {
                // Digits centre at ((j + 1) · cell, (i + 1) · cell): this one at (300, 200),
                // inside the square with corners x 250–350, y 150–250.
                if (i == 1 && (j == 2)) {
                    canvas.drawText("3", j * cellSizePixels + cellSizePixels - (textWidth / 2), (i * cellSizePixels + cellSizePixels) + (textHeight / 2.0f), paint);
                }

                // Centred at (400, 300) in the square x 350–450, y 250–350, so the two squares
                // touch only at corner (350, 250).
                if (i == 2 && (j == 3)) {
                    canvas.drawText("3", j * cellSizePixels + cellSizePixels - (textWidth / 2), (i * cellSizePixels + cellSizePixels) + (textHeight / 2.0f), paint);
                }
            }
        }
        // each tuple holds (y1, x1, y2, x2) of a segment between cell centres
        if (first) {
            // With 100 px cells: x = 250 from y = 50 to 150, the edge running up from the first
            // 3's corner (250, 150).
            cVLines.add(new FourTuple((int)(0 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(1 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels)));
            // x = 450 from y = 350 to 450, running down from the second 3's corner (450, 350).
            cVLines.add(new FourTuple((int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(4 * cellSizePixels + 0.5 * cellSizePixels), (int)(4 * cellSizePixels + 0.5 * cellSizePixels), (int)(4 * cellSizePixels + 0.5 * cellSizePixels)));
            // Left side of the first 3's square, x = 250, y 150 to 250. The (int) casts truncate:
            // with a 601 px view, cell ≈ 100.17 and 2.5 · cell ≈ 250.42 becomes 250, so lines can
            // sit up to 1 px off the float dot centres.
            solVLines.add(new FourTuple((int)(1 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels)));
            // Right side of the second 3's square, x = 450, y 250 to 350.
            solVLines.add(new FourTuple((int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(4 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(4 * cellSizePixels + 0.5 * cellSizePixels)));
            // y = 150 from x = 150 to 250, running left from corner (250, 150).
            cHLines.add(new FourTuple((int)(1 * cellSizePixels + 0.5 * cellSizePixels), (int)(1 * cellSizePixels + 0.5 * cellSizePixels), (int)(1 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels)));
            // y = 350 from x = 450 to 550, running right from corner (450, 350).
            cHLines.add(new FourTuple((int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(4 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(5 * cellSizePixels + 0.5 * cellSizePixels)));
            // Top side of the first 3's square, y = 150, x 250 to 350; together with the left side
            // it meets the crossed edges at (250, 150).
            solHLines.add(new FourTuple((int)(1 * cellSizePixels + 0.5 * cellSizePixels), (int)(2 * cellSizePixels + 0.5 * cellSizePixels), (int)(1 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels)));
            // Bottom side of the second 3's square, y = 350, x 350 to 450, meeting the right side
            // at (450, 350).
            solHLines.add(new FourTuple((int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(3 * cellSizePixels + 0.5 * cellSizePixels), (int)(4 * cellSizePixels + 0.5 * cellSizePixels)));
            first = false;
        }
        // Canvas.drawLine takes (startX, startY, stopX, stopY), so each tuple is read as second,
        // first, fourth, third; e.g. (150, 250, 250, 250) draws from (250, 150) to (250, 250).
        final int size = solVLines.size();
        int k = 0;
        while (k < size) {
            canvas.drawLine(solVLines.get(k).second, solVLines.get(k).first, solVLines.get(k).fourth, solVLines.get(k).third, paint);
            ++k;
        }
        // Same reordering for horizontal segments: (150, 250, 150, 350) draws from (250, 150) to
        // (350, 150).
        final int size2 = solHLines.size();
        int i2 = 0;
        while (i2 < size2) {
            canvas.drawLine(solHLines.get(i2).second, solHLines.get(i2).first, solHLines.get(i2).fourth, solHLines.get(i2).third, paint);
            ++i2;
        }
        // a small cross at the midpoint of every excluded edge
        final int size3 = cHLines.size();
        int i3 = 0;
        while (i3 < size3) {
            // For (150, 150, 150, 250) the cross centres at x = 200, y = 150.
            final float midY = (cHLines.get(i3).first + cHLines.get(i3).third) / 2.0f;
            final float midX = (cHLines.get(i3).second + cHLines.get(i3).fourth) / 2.0f;
            // Each cross fills a 10 x 10 px box whatever the cell size, e.g.
            // (195, 145) to (205, 155) and (195, 155) to (205, 145).
            canvas.drawLine(midX - 5.0f, midY - 5.0f, midX + 5.0f, midY + 5.0f, paint);
            canvas.drawLine(midX - 5.0f, midY + 5.0f, midX + 5.0f, midY - 5.0f, paint);
            ++i3;
        }
        // Vertical crossed edges get the same 10 px X; (50, 250, 150, 250) centres it at x = 250,
        // y = 100, drawn from (245, 95) to (255, 105) and from (245, 105) to (255, 95).
        final int size4 = cVLines.size();
        for (int l = 0; l < size4; ++l) {
            final float midY = (cVLines.get(l).first + cVLines.get(l).third) / 2.0f;
            final float midX = (cVLines.get(l).second + cVLines.get(l).fourth) / 2.0f;
            canvas.drawLine(midX - 5.0f, midY - 5.0f, midX + 5.0f, midY + 5.0f, paint);
            canvas.drawLine(midX - 5.0f, midY + 5.0f, midX + 5.0f, midY - 5.0f, paint);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super runs first; the smaller spec size then sets both sides, e.g. 1080 × 1500 gives
        // 1080 × 1080, and modes are ignored, so an UNSPECIFIED size of 0 can give a 0 × 0 view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // keep the view square
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    /**
     * Replaces the vector outright; once first is false, the replacement is drawn as given and
     * never refilled.
     */
    public final void setC_hLines_(final Vector<FourTuple> cHLines) {
        this.cHLines = cHLines;
    }

    public final void setC_vLines_(final Vector<FourTuple> cVLines) {
        this.cVLines = cVLines;
    }

    public final void setCellSizePixels(final float cellSizePixels) {
        this.cellSizePixels = cellSizePixels;
    }

    public final void setEndX0(final float endX0) {
        this.endX0 = endX0;
    }

    public final void setEndX1(final float endX1) {
        this.endX1 = endX1;
    }

    public final void setEndX2(final float endX2) {
        this.endX2 = endX2;
    }

    public final void setEndX3(final float endX3) {
        this.endX3 = endX3;
    }

    public final void setEndY0(final float endY0) {
        this.endY0 = endY0;
    }

    public final void setEndY1(final float endY1) {
        this.endY1 = endY1;
    }

    public final void setEndY2(final float endY2) {
        this.endY2 = endY2;
    }

    public final void setEndY3(final float endY3) {
        this.endY3 = endY3;
    }

    public final void setFirst(final boolean first) {
        this.first = first;
    }

    public final void setOdd(final boolean odd) {
        this.odd = odd;
    }

    public final void setPaint(final Paint paint) {
        this.paint = paint;
    }

    public final void setPrev_index(final int prevIndex) {
        this.prevIndex = prevIndex;
    }

    public final void setRecent_horizontal(final boolean recentHorizontal) {
        this.recentHorizontal = recentHorizontal;
    }

    public final void setSecond1(final boolean second1) {
        this.second1 = second1;
    }

    public final void setSecond2(final boolean second2) {
        this.second2 = second2;
    }

    public final void setSecond3(final boolean second3) {
        this.second3 = second3;
    }

    public final void setSecond4(final boolean second4) {
        this.second4 = second4;
    }

    public final void setSol_hLines_(final Vector<FourTuple> solHLines) {
        this.solHLines = solHLines;
    }

    public final void setSol_vLines_(final Vector<FourTuple> solVLines) {
        this.solVLines = solVLines;
    }

    public final void setVendX0(final float vendX0) {
        this.vendX0 = vendX0;
    }

    public final void setVendX1(final float vendX1) {
        this.vendX1 = vendX1;
    }

    public final void setVendX2(final float vendX2) {
        this.vendX2 = vendX2;
    }

    public final void setVendX3(final float vendX3) {
        this.vendX3 = vendX3;
    }

    public final void setVendY0(final float vendY0) {
        this.vendY0 = vendY0;
    }

    public final void setVendY1(final float vendY1) {
        this.vendY1 = vendY1;
    }

    public final void setVendY2(final float vendY2) {
        this.vendY2 = vendY2;
    }

    public final void setVendY3(final float vendY3) {
        this.vendY3 = vendY3;
    }

    public final void setVprev_index(final int vprevIndex) {
        this.vprevIndex = vprevIndex;
    }
}
