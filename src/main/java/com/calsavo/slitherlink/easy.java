/*
 * Draws a small icon of nine squares on a five-unit grid derived from the view's height, and
 * onMeasure keeps the view square so that grid fits the width too. The single paint is shared by
 * every draw and can be swapped through setPaint. Its style is switched partway through onDraw, so
 * which squares come out filled depends only on the order of the drawRect calls.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class easy extends View {
    /**
     * One of the five grid units, in pixels.
     */
    public float cellSizePixels;
    /**
     * Set to true in the constructor and changed only through setFirst.
     */
    public boolean first;
    public Paint paint;

    // Draws a 3x3 grid of squares; the first row is filled, the rest outlined.
    @Override
    public void onDraw(Canvas canvas) {
        // Five units per side: three one-unit squares with half-unit margins and gaps. A 500 px
        // height gives 100 px units and squares at 50–150, 200–300 and 350–450.
        int cells = (int) 5;
        cellSizePixels = ((float) getHeight()) / ((float) cells);
        getWidth();
        getHeight();
        // 2 px outlines are centred on the square edges, so each outlined square spreads 1 px past
        // its unit bounds.
        float strokeWidth = (float) 2;
        paint.setStrokeWidth(strokeWidth);
        // This is reset on every draw because the shared paint still holds STROKE from the
        // previous pass.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        float cornerStart;
        float cornerEnd;
        // The same start and end serve both axes because the corner squares sit on the diagonal.
        cornerStart = (float) (((double) cellSizePixels) * 0.5d);
        cornerEnd = (float) (((double) cellSizePixels) * 1.5d);
        canvas.drawRect(cornerStart, cornerStart, cornerEnd, cornerEnd, paint);
        // Middle row and column bounds, reused for every square that is not in an outer row or
        // column.
        float middleEnd = (float) 3;
        float middleStart = (float) 2;
        // The top row continues filled: the middle square, then the right one.
        canvas.drawRect(middleStart * cellSizePixels, (float) (0.5d * ((double) cellSizePixels)), middleEnd * cellSizePixels, (float) (1.5d * ((double) cellSizePixels)), paint);
        canvas.drawRect((float) (3.5d * ((double) cellSizePixels)), (float) (0.5d * ((double) cellSizePixels)), (float) (4.5d * ((double) cellSizePixels)), (float) (1.5d * ((double) cellSizePixels)), paint);
        // Everything drawn after this switch is only outlined.
        paint.setStyle(Paint.Style.STROKE);
        // Middle row, outlined left to right: the x bounds vary while y stays at 2 to 3 units.
        canvas.drawRect((float) (0.5d * ((double) cellSizePixels)), middleStart * cellSizePixels, (float) (1.5d * ((double) cellSizePixels)), middleEnd * cellSizePixels, paint);
        canvas.drawRect(middleStart * cellSizePixels, middleStart * cellSizePixels, middleEnd * cellSizePixels, middleEnd * cellSizePixels, paint);
        canvas.drawRect((float) (3.5d * ((double) cellSizePixels)), middleStart * cellSizePixels, (float) (4.5d * ((double) cellSizePixels)), middleEnd * cellSizePixels, paint);
        // Bottom row at 3.5 to 4.5 units, left and middle; the right corner reuses the corner
        // variables.
        canvas.drawRect((float) (0.5d * ((double) cellSizePixels)), (float) (3.5d * ((double) cellSizePixels)), (float) (1.5d * ((double) cellSizePixels)), (float) (4.5d * ((double) cellSizePixels)), paint);
        canvas.drawRect(middleStart * cellSizePixels, (float) (3.5d * ((double) cellSizePixels)), middleEnd * cellSizePixels, (float) (4.5d * ((double) cellSizePixels)), paint);
        // Reassigned to the bottom-right square, which, being on the diagonal, again shares its
        // bounds on both axes.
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
        // The view is forced square. onDraw scales from the height alone, so a view taller than it
        // is wide would push the right column past the edge.
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(min, min);
    }

    /**
     * onDraw overwrites this from the height on every pass.
     */
    public final void setCellSizePixels(float size) {
        cellSizePixels = size;
    }

    public final void setFirst(boolean value) {
        first = value;
    }

    /**
     * The new paint is used from the next draw, with stroke width and style set again by onDraw
     * itself.
     */
    public final void setPaint(Paint paint2) {
        paint = paint2;
    }

    public easy(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        first = true;
        Paint paint2 = new Paint();
        // Default colour until a caller changes the paint.
        paint2.setColor(Color.parseColor("#ef0d9b"));
        // onDraw uses the paint without a null check, so setPaint(null) makes the next draw throw.
        paint = paint2;
    }
}
