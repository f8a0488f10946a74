/*
 * Square view that draws a 6 x 6 lattice of small dots and three fixed 0 digits, each centred in
 * the square between four neighbouring dots. onMeasure forces equal width and height, and onDraw
 * derives the cell size from the width on each pass, so both axes share one scale. Apart from the
 * paint and the cell size, the fields (line vectors, end points, flags, indices) are set only in
 * the constructor and exposed through plain getters and setters; onDraw reads none of them.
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

public final class Eg1 extends View {
    public boolean recentHorizontal;
    public int prevIndex;
    public int vprevIndex;
    /**
     * Overwritten at the start of every onDraw with width / 6, so a value given to
     * setCellSizePixels lasts only until the next draw.
     */
    public float cellSizePixels;
    /**
     * Start empty; onDraw never reads them, so their contents do not change what this view draws.
     */
    public Vector<FourTuple> solHLines;
    public Vector<FourTuple> solVLines;
    public boolean first;
    public boolean second1;
    public boolean second2;
    public boolean second3;
    public boolean second4;
    /**
     * Shared by dots and digits; onDraw resets its text size and style each pass, so a paint set
     * through setPaint keeps only its own colour and stroke width.
     */
    public Paint paint;
    public boolean odd;
    /**
     * endX0 to endY3 and the vend fields stay 0 unless set from outside; this class assigns them
     * only in their setters.
     */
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

    public Eg1(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint();
        // Color.parseColor throws IllegalArgumentException on a malformed string; the 2 px stroke
        // also thickens the dots and digits under FILL_AND_STROKE.
        paint.setColor(Color.parseColor("#101b31"));
        paint.setStrokeWidth(2.0f);
        solHLines = new Vector<FourTuple>();
        solVLines = new Vector<FourTuple>();
        // odd, first and second1 to second4 start true and both indices start at -1; nothing else
        // in this class changes them.
        odd = true;
        first = true;
        second1 = true;
        second2 = true;
        second3 = true;
        second4 = true;
        prevIndex = -1;
        vprevIndex = -1;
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
        // A 600 px wide view gives 100 px cells, dot centres at 50, 150, ..., 550 on each axis and
        // a text size of 60.
        cellSizePixels = (float) getWidth() / 6;
        paint.setTextSize(cellSizePixels * 0.6f);
        // FILL_AND_STROKE makes each radius-2 dot a solid disc, grown by half the 2 px stroke on
        // every side.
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
        // One measure of "0" serves all three digits; its width centres them horizontally and its
        // bounds height offsets the baseline so the glyph centres vertically.
        paint.getTextBounds("0", 0, 1, rect);
        float textWidth = paint.measureText("0");
        int textHeight = rect.height();
        // Here i is the row and j the column.
        for (i = 0; i < 6; ++i) {
            for (int j = 0; j < 6; ++j) {
                if (i == 1 && (j == 4)) {
                    // Centres the digit at ((j + 1) · cell, (i + 1) · cell): with 100 px cells, i
                    // = 1 and j = 4 give x = 500 − w/2 and baseline 200 + h/2, midway between the
                    // dots at 450/550 and 150/250.
                    canvas.drawText("0", j * cellSizePixels + cellSizePixels - (textWidth / 2), (i * cellSizePixels + cellSizePixels) + (textHeight / 2.0f), paint);
                }

                // Same placement for the other two 0s, centred at (300, 300) and (100, 500) with
                // 100 px cells.
                if (i == 2 && (j == 2)) {
                    canvas.drawText("0", j * cellSizePixels + cellSizePixels - (textWidth / 2), (i * cellSizePixels + cellSizePixels) + (textHeight / 2.0f), paint);
                }
                if (i == 4 && (j == 0)) {
                    canvas.drawText("0", j * cellSizePixels + cellSizePixels - (textWidth / 2), (i * cellSizePixels + cellSizePixels) + (textHeight / 2.0f), paint);
                }
            }
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super runs first so the measured state exists; then the smaller spec size sets both
        // sides, e.g. 1080 × 1500 gives 1080 × 1080. Spec modes are ignored, so an UNSPECIFIED
        // spec of size 0 can yield a 0 × 0 view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // keep the view square
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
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
