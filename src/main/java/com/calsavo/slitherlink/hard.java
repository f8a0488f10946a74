/*
 * Custom view that draws a square three-by-three arrangement of one-cell squares on a five-cell
 * scale derived from the view's height, painted magenta. onMeasure makes the view square using the
 * smaller offered dimension, which keeps the height-based layout inside the width. Each onDraw
 * recomputes the cell size, draws the top two rows with the shared paint in fill style, then
 * changes that paint to STROKE for the bottom row, leaving it in STROKE afterwards.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class hard extends View {
    /**
     * Replaced on every onDraw by the height divided by five, e.g. 400 pixels gives 80.
     */
    public float cellSizePixels;
    public boolean first;
    /**
     * One paint object is reused for all rectangles and its style is changed while drawing; onDraw
     * fails if it is null.
     */
    public Paint paint;

    // Draws a 3x3 grid of squares; the first six are filled, the last row outlined.
    @Override
    public void onDraw(Canvas canvas) {
        int cells = (int) 5;
        cellSizePixels = ((float) getHeight()) / ((float) cells);
        getWidth();
        getHeight();
        float strokeWidth = 2;
        paint.setStrokeWidth(strokeWidth);
        // Must be set again each draw because the last draw ended in STROKE style; without it
        // every square after the first draw would be outlined.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        float cornerStart;
        float cornerEnd;
        cornerStart = (float) (((double) cellSizePixels) * 0.5d);
        cornerEnd = (float) (((double) cellSizePixels) * 1.5d);
        canvas.drawRect(cornerStart, cornerStart, cornerEnd, cornerEnd, paint);
        float middleEnd = (float) 3;
        float middleStart = (float) 2;
        canvas.drawRect(middleStart * cellSizePixels, (float) (0.5d * ((double) cellSizePixels)), middleEnd * cellSizePixels, (float) (1.5d * ((double) cellSizePixels)), paint);
        canvas.drawRect((float) (3.5d * ((double) cellSizePixels)), (float) (0.5d * ((double) cellSizePixels)), (float) (4.5d * ((double) cellSizePixels)), (float) (1.5d * ((double) cellSizePixels)), paint);
        canvas.drawRect((float) (0.5d * ((double) cellSizePixels)), middleStart * cellSizePixels, (float) (1.5d * ((double) cellSizePixels)), middleEnd * cellSizePixels, paint);
        canvas.drawRect(middleStart * cellSizePixels, middleStart * cellSizePixels, middleEnd * cellSizePixels, middleEnd * cellSizePixels, paint);
        canvas.drawRect((float) (3.5d * ((double) cellSizePixels)), middleStart * cellSizePixels, (float) (4.5d * ((double) cellSizePixels)), middleEnd * cellSizePixels, paint);
        // Only the three bottom-row squares, at 3.5 to 4.5 cells vertically, are drawn after this,
        // so they appear as outlines.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect((float) (0.5d * ((double) cellSizePixels)), (float) (3.5d * ((double) cellSizePixels)), (float) (1.5d * ((double) cellSizePixels)), (float) (4.5d * ((double) cellSizePixels)), paint);
        canvas.drawRect(middleStart * cellSizePixels, (float) (3.5d * ((double) cellSizePixels)), middleEnd * cellSizePixels, (float) (4.5d * ((double) cellSizePixels)), paint);
        cornerStart = (float) (3.5d * ((double) cellSizePixels));
        cornerEnd = (float) (4.5d * ((double) cellSizePixels));
        canvas.drawRect(cornerStart, cornerStart, cornerEnd, cornerEnd, paint);
    }

    public final float getCellSizePixels() {
        return cellSizePixels;
    }

    public final boolean getFirst() {
        return first;
    }

    public final Paint getPaint() {
        return paint;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the smaller of the two requested sizes, e.g. 720 by 1280 becomes 720 by 720.
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(min, min);
    }

    public final void setCellSizePixels(float size) {
        cellSizePixels = size;
    }

    public final void setFirst(boolean value) {
        first = value;
    }

    public final void setPaint(Paint paint2) {
        paint = paint2;
    }

    /**
     * Constructor taking attributes, as used for layout inflation; it builds the paint that onDraw
     * relies on.
     */
    public hard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        first = true;
        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#ef0d9b"));
        paint = paint2;
    }
}
