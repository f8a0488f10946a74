/*
 * Draws a fixed example board on a square Android view: a 6x6 lattice of dots, the clues "0" and
 * "3", and a small cross at the middle of each of four edges. Sizes all derive from the view
 * width, which onDraw divides into six cells. The edge coordinates are computed and stored in the
 * two FourTuple lists only on the first draw, guarded by the first flag, and every later draw
 * re-reads them. The remaining public fields are plain state exposed through getters and setters.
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

public final class Eg3 extends View {

    /**
     * Recomputed at the start of every onDraw as width / 6, so a value set through the setter
     * lasts only until the next draw.
     */
    public float cellSizePixels;
    public float endX0, endY0, endX1, endY1, endX2, endY2, endX3, endY3;
    public float vendX0, vendY0, vendX1, vendY1, vendX2, vendY2, vendX3, vendY3;
    public boolean odd;
    public boolean first;
    public boolean recent_horizontal;
    public int prev_index, vprev_index;
    public boolean second1, second2, second3, second4;

    public Paint paint;
    public Vector<FourTuple> sol_hLines_;
    public Vector<FourTuple> sol_vLines_;

    /**
     * Starts with empty segment lists, first set so the next draw fills them, both index fields at
     * -1 and the four second flags true. The one Paint, dark with a 2px stroke, is shared by dots,
     * digits and crosses.
     */
    public Eg3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint();
        paint.setColor(Color.parseColor("#101b31"));
        paint.setStrokeWidth(2f);
        sol_hLines_ = new Vector<>();
        sol_vLines_ = new Vector<>();
        odd = true;
        first = true;
        second1 = true;
        second2 = true;
        second3 = true;
        second4 = true;
        prev_index = -1;
        vprev_index = -1;

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Need to make sure the view is always a square
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from MeasureSpec.getSize regardless of mode, and the smaller one is used for
        // both sides, so a 1080 by 1920 spec yields a 1080 square.
        int measurementsize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(measurementsize, measurementsize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: a 600px width gives 100px cells and 60px digits.
        cellSizePixels = getWidth() / 6f;
        paint.setTextSize(0.6f * cellSizePixels);
        int cols = 6;
        int rows = 6;
        // Draw the board
        int boardWidth = getWidth();
        int boardHeight = getHeight();

        // With this style and a radius of 2, each dot is drawn as a small filled circle.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        for (int r = 0; r < rows; ++r)
            for (int c = 0; c < cols; ++c) {
                // Dot centres sit at half a cell plus whole cells, e.g. 50, 150, ..., 550 for
                // 100px cells; x uses r and y uses c, which still covers the whole grid since both
                // loops run over 0..5.
                canvas.drawCircle((float) (r * cellSizePixels + 0.5 * cellSizePixels), (float) (c * cellSizePixels + 0.5 * cellSizePixels), 2f, paint);
            }
        Rect rect = new Rect();

        // The bounds of "0" are used to centre both digits, so "3" is placed as if it had the same
        // glyph size.
        paint.getTextBounds("0", 0, 1, rect);
        float textWidth = paint.measureText("0");
        int textHeight = rect.height();

        // Draw the board values
        for (int r = 0; r < rows; ++r)
            for (int c = 0; c < cols; ++c) {
                    if (r == 1 && c == 2) {
                        // The text is centred on the point ((c+1)*cell, (r+1)*cell), midway
                        // between four dots; with 100px cells "0" centres at (300, 200) and "3" at
                        // (300, 300).
                        canvas.drawText("0", c * cellSizePixels + cellSizePixels - textWidth / 2, r * cellSizePixels + cellSizePixels + textHeight / 2f, paint);
                    }
                    if (r == 2 && c == 2) {
                        canvas.drawText("3", c * cellSizePixels + cellSizePixels - textWidth / 2, r * cellSizePixels + cellSizePixels + textHeight / 2f, paint);
                    }
            }

        // Fill in the solution lines once, on the first draw
        if (first == true) {
            // The cross loops read each tuple as (y, x, y, x). With 100px cells these four give
            // midpoints (250, 200), (350, 200), (300, 150) and (300, 250): the left, right, top
            // and bottom edges of the square holding "0". Values are truncated to int and fixed at
            // this draw's cell size, so a later resize moves dots and digits but not the crosses.
            sol_vLines_.add(new FourTuple((int) (cellSizePixels + 0.5 * cellSizePixels), (int) (2 * cellSizePixels + 0.5 * cellSizePixels), (int) (2 * cellSizePixels + 0.5 * cellSizePixels), (int) (2 * cellSizePixels + 0.5 * cellSizePixels)));
            sol_vLines_.add(new FourTuple((int) (cellSizePixels + 0.5 * cellSizePixels), (int) (3 * cellSizePixels + 0.5 * cellSizePixels), (int) (2 * cellSizePixels + 0.5 * cellSizePixels), (int) (3 * cellSizePixels + 0.5 * cellSizePixels)));
            sol_hLines_.add(new FourTuple((int) (cellSizePixels + 0.5 * cellSizePixels), (int) (2 * cellSizePixels + 0.5 * cellSizePixels), (int) (cellSizePixels + 0.5 * cellSizePixels), (int) (3 * cellSizePixels + 0.5 * cellSizePixels)));
            sol_hLines_.add(new FourTuple((int) (2 * cellSizePixels + 0.5 * cellSizePixels), (int) (2 * cellSizePixels + 0.5 * cellSizePixels), (int) (2 * cellSizePixels + 0.5 * cellSizePixels), (int) (3 * cellSizePixels + 0.5 * cellSizePixels)));
            // Clearing the flag stops each later draw from appending four more tuples; setting it
            // true again through setFirst adds another four to whatever the lists already hold.
            first = false;
        }

        // Draw a small cross at the midpoint of each solution line
        for (int index = 0; index < sol_hLines_.size(); index++) {
            // first and third are averaged into y, second and fourth into x.
            float midY = (sol_hLines_.get(index).first + sol_hLines_.get(index).third) / 2f;
            float midX = (sol_hLines_.get(index).second + sol_hLines_.get(index).fourth) / 2f;

            // Two 10px diagonals centred on the midpoint form the cross.
            canvas.drawLine(midX - 5f, midY - 5f, midX + 5f, midY + 5f, paint);
            canvas.drawLine(midX - 5f, midY + 5f, midX + 5f, midY - 5f, paint);
        }

        // Drawn exactly like the list above; the two lists differ only in which edges they hold.
        for (int index = 0; index < sol_vLines_.size(); index++) {
            float midY = (sol_vLines_.get(index).first + sol_vLines_.get(index).third) / 2f;
            float midX = (sol_vLines_.get(index).second + sol_vLines_.get(index).fourth) / 2f;

            canvas.drawLine(midX - 5f, midY - 5f, midX + 5f, midY + 5f, paint);
            canvas.drawLine(midX - 5f, midY + 5f, midX + 5f, midY - 5f, paint);
        }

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

    /**
     * Returns the instance onDraw draws with, so changes to it show on later draws, though onDraw
     * resets text size and style each time.
     */
    public final Paint getPaint() {
        return paint;
    }

    public final int getPrev_index() {
        return prev_index;
    }

    public final boolean getRecent_horizontal() {
        return recent_horizontal;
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

    /**
     * Returns the list onDraw reads, so entries added to it are drawn on the next draw.
     */
    public final Vector<FourTuple> getSol_hLines_() {
        return sol_hLines_;
    }

    public final Vector<FourTuple> getSol_vLines_() {
        return sol_vLines_;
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
        return vprev_index;
    }

    public final void setCellSizePixels(float cellSizePixels) {
        this.cellSizePixels = cellSizePixels;
    }

    public final void setEndX0(float endX0) {
        this.endX0 = endX0;
    }

    public final void setEndX1(float endX1) {
        this.endX1 = endX1;
    }

    public final void setEndX2(float endX2) {
        this.endX2 = endX2;
    }

    public final void setEndX3(float endX3) {
        this.endX3 = endX3;
    }

    public final void setEndY0(float endY0) {
        this.endY0 = endY0;
    }

    public final void setEndY1(float endY1) {
        this.endY1 = endY1;
    }

    public final void setEndY2(float endY2) {
        this.endY2 = endY2;
    }

    public final void setEndY3(float endY3) {
        this.endY3 = endY3;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final void setOdd(boolean odd) {
        this.odd = odd;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setPrev_index(int prev_index) {
        this.prev_index = prev_index;
    }

    public final void setRecent_horizontal(boolean recent_horizontal) {
        this.recent_horizontal = recent_horizontal;
    }

    public final void setSecond1(boolean second1) {
        this.second1 = second1;
    }

    public final void setSecond2(boolean second2) {
        this.second2 = second2;
    }

    public final void setSecond3(boolean second3) {
        this.second3 = second3;
    }

    public final void setSecond4(boolean second4) {
        this.second4 = second4;
    }

    /**
     * If first is still true, the first draw appends its four tuples to the list given here.
     */
    public final void setSol_hLines_(Vector<FourTuple> sol_hLines_) {
        this.sol_hLines_ = sol_hLines_;
    }

    public final void setSol_vLines_(Vector<FourTuple> sol_vLines_) {
        this.sol_vLines_ = sol_vLines_;
    }

    public final void setVendX0(float vendX0) {
        this.vendX0 = vendX0;
    }

    public final void setVendX1(float vendX1) {
        this.vendX1 = vendX1;
    }

    public final void setVendX2(float vendX2) {
        this.vendX2 = vendX2;
    }

    public final void setVendX3(float vendX3) {
        this.vendX3 = vendX3;
    }

    public final void setVendY0(float vendY0) {
        this.vendY0 = vendY0;
    }

    public final void setVendY1(float vendY1) {
        this.vendY1 = vendY1;
    }

    public final void setVendY2(float vendY2) {
        this.vendY2 = vendY2;
    }

    public final void setVendY3(float vendY3) {
        this.vendY3 = vendY3;
    }

    public final void setVprev_index(int vprev_index) {
        this.vprev_index = vprev_index;
    }
}
