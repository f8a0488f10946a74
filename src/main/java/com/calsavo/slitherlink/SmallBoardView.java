/*
 * Draws a fixed three-by-three dot board with three clue digits inside a custom View, and animates
 * eight solution segments growing across it. Each onDraw call recomputes the cell size from the
 * width and redraws the dots and digits. It builds the segment lists on its first pass only, then
 * moves each segment's end 4 px further and posts another draw 100 ms later while any end is still
 * short of its target. The first, second1 and second2 flags, the two segment vectors and the
 * moving end coordinates are state kept between draws. onMeasure asks for a square size.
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

public final class SmallBoardView extends View {
    /**
     * One white paint with a 4 px stroke serves for dots, digits and segments; onDraw changes its
     * text size and style on every pass.
     */
    public Paint paint;
    /**
     * Width divided by 6, recomputed at the start of every onDraw; a 600 px wide view gives 100 px
     * cells, and the two-cell-wide board then spans the middle third of the width.
     */
    public float cellSizePixels;
    /**
     * Horizontal segments stored as FourTuple(startY, startX, endY, endX) in pixels; onDraw
     * appends them while first is true and afterwards reads only indices 0 to 3.
     */
    public Vector<FourTuple> sol_hLines_;
    /**
     * Vertical segments in the same (startY, startX, endY, endX) layout, appended and read the
     * same way as the horizontal ones.
     */
    public Vector<FourTuple> sol_vLines_;
    public boolean recent_horizontal;
    public boolean odd;
    /**
     * True until onDraw has built the segment vectors; if it is set true again, eight more
     * segments are appended, but drawing still reads only indices 0 to 3.
     */
    public boolean first;
    /**
     * While true, onDraw resets every vertical moving end to its segment start; the first growth
     * step clears it, so later draws keep the grown ends.
     */
    public boolean second1;
    /**
     * Same role as second1, for the horizontal moving ends.
     */
    public boolean second2;
    public boolean second3;
    public boolean second4;
    /**
     * Moving end of vertical segment n, as the pair vendXn, vendYn; only the Y grows, by 4 px per
     * frame, up to that segment's endY.
     */
    public float vendX0;
    public float vendY0;
    public float vendX1;
    public float vendY1;
    public float vendX2;
    public float vendY2;
    public float vendX3;
    public float vendY3;
    /**
     * Moving end of horizontal segment n, as the pair endXn, endYn; only the X grows, by 4 px per
     * frame, up to that segment's endX.
     */
    public float endX0;
    public float endY0;
    public float endX1;
    public float endY1;
    public float endX2;
    public float endY2;
    public float endX3;
    public float endY3;
    public int prev_index;
    public int vprev_index;

    @Override
    public void onDraw(Canvas canvas) {
        // The width is an int, and width/2 and height/3 below are integer divisions; every dot,
        // digit and segment position is derived from this cell size. A zero width (before layout)
        // gives zero-size cells.
        cellSizePixels = (float) this.getWidth()/6;
        // Digits are 60% of a cell, so 60 px text for 100 px cells.
        paint.setTextSize(0.6f*cellSizePixels);
        int canvasWidth = this.getWidth();
        int canvasHeight = this.getHeight();
        // FILL_AND_STROKE fills the dots and digit glyphs instead of outlining them.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // 3x3 grid of dots
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Dot at column i, row j sits at x = W/2 - cell + i*cell and y = H/3 + cell/4 +
                // j*cell. For a 600 by 600 view the columns fall at 200, 300 and 400, and the rows
                // at 225, 325 and 425.
                canvas.drawCircle(i * cellSizePixels + this.getWidth() / 2 - cellSizePixels, (float) (j * cellSizePixels + this.getHeight() / 3 + 0.25 * cellSizePixels), 5.0F, paint);
            }
        }

        Rect rect = new Rect();
        paint.getTextBounds("0", 0, 1, rect);
        // The advance width of "0" and its bounding-box height centre every digit in its cell.
        float textWidth = paint.measureText("0");
        int textHeight = rect.height();

        // clue numbers: "3" in the top-left and bottom-right cells, "2" in the top-right cell
        for (int i = 0; i < 2; ++i) {
            for (int j = 0; j < 2; ++j) {
                // Row i, column j: x is the cell centre W/2 - cell/2 + j*cell minus half the text
                // width. y is the cell centre H/3 + 3*cell/4 + i*cell plus half the text height,
                // because drawText places the baseline. For 100 px cells the top-left digit is
                // centred on (250, 275).
                if (i == 0 && j == 0) {
                    canvas.drawText("3", (float) (this.getWidth() / 2 - cellSizePixels * 0.5 + j * cellSizePixels - textWidth / 2.0F), (float) (this.getHeight() / 3 + 0.75 * cellSizePixels + i * cellSizePixels + textHeight / 2.0F), paint);
                }

                if (i == 1 && j == 1) {
                    canvas.drawText("3", (float) (this.getWidth() / 2 - cellSizePixels * 0.5 + j * cellSizePixels - textWidth / 2.0F), (float) (this.getHeight() / 3 + 0.75 * cellSizePixels + i * cellSizePixels + textHeight / 2.0F), paint);
                }

                if (i == 0 && j == 1) {
                    canvas.drawText("2", (float) (this.getWidth() / 2 - cellSizePixels * 0.5 + j * cellSizePixels - textWidth / 2.0F), (float) (this.getHeight() / 3 + 0.75 * cellSizePixels + i * cellSizePixels + textHeight / 2.0F), paint);
                }
            }
        }

        // on the first draw, build the solution segments as (startY, startX, endY, endX)
        if (first) {
            // vl1 runs down the left side of the top-left cell: (225, 200, 325, 200) for a 600 px
            // view. The (int) casts truncate each coordinate separately.
            FourTuple vl1 = new FourTuple((int) (cellSizePixels * 0 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 0 + this.getWidth() / 2 - cellSizePixels), (int) (cellSizePixels * 1 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 0 + this.getWidth() / 2 - cellSizePixels));
            sol_vLines_.add(vl1);
            FourTuple vl2 = new FourTuple((int) (cellSizePixels * 1 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 1 + this.getWidth() / 2 - cellSizePixels), (int) (cellSizePixels * 2 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 1 + this.getWidth() / 2 - cellSizePixels));
            sol_vLines_.add(vl2);
            FourTuple vl3 = new FourTuple((int) (cellSizePixels * 0 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 2 + this.getWidth() / 2 - cellSizePixels), (int) (cellSizePixels * 1 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 2 + this.getWidth() / 2 - cellSizePixels));
            sol_vLines_.add(vl3);
            FourTuple vl4 = new FourTuple((int) (cellSizePixels * 1 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 2 + this.getWidth() / 2 - cellSizePixels), (int) (cellSizePixels * 2 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 2 + this.getWidth() / 2 - cellSizePixels));
            sol_vLines_.add(vl4);
            // Horizontal segments keep startY equal to endY; hl1 is the top of the top-left cell,
            // (225, 200, 225, 300) for 100 px cells. With the verticals, the eight segments close
            // one loop that covers three sides of each cell marked 3 and two sides of the cell
            // marked 2.
            FourTuple hl1 = new FourTuple((int) (cellSizePixels * 0 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 0 + this.getWidth() / 2 - cellSizePixels), (int) (cellSizePixels * 0 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 1 + this.getWidth() / 2 - cellSizePixels));
            sol_hLines_.add(hl1);
            FourTuple hl2 = new FourTuple((int) (cellSizePixels * 1 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 0 + this.getWidth() / 2 - cellSizePixels), (int) (cellSizePixels * 1 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 1 + this.getWidth() / 2 - cellSizePixels));
            sol_hLines_.add(hl2);
            FourTuple hl3 = new FourTuple((int) (cellSizePixels * 0 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 1 + this.getWidth() / 2 - cellSizePixels), (int) (cellSizePixels * 0 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 2 + this.getWidth() / 2 - cellSizePixels));
            sol_hLines_.add(hl3);
            FourTuple hl4 = new FourTuple((int) (cellSizePixels * 2 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 1 + this.getWidth() / 2 - cellSizePixels), (int) (cellSizePixels * 2 + this.getHeight() / 3 + 0.25 * cellSizePixels), (int) (cellSizePixels * 2 + this.getWidth() / 2 - cellSizePixels));
            sol_hLines_.add(hl4);
            // This is the only place first is cleared, so stored coordinates keep the size of the
            // first draw even if the view is later resized.
            first = false;
        }

        // vertical segments grow downwards until they reach their end Y
        if (second1) {
            // On this pass every moving end equals its segment start, so the lines below are first
            // drawn with zero length.
            vendX0 = sol_vLines_.get(0).second.intValue();
            vendY0 = sol_vLines_.get(0).first.intValue();
            vendX1 = sol_vLines_.get(1).second.intValue();
            vendY1 = sol_vLines_.get(1).first.intValue();
            vendX2 = sol_vLines_.get(2).second.intValue();
            vendY2 = sol_vLines_.get(2).first.intValue();
            vendX3 = sol_vLines_.get(3).second.intValue();
            vendY3 = sol_vLines_.get(3).first.intValue();
        }

        // Each vertical is drawn from its fixed start to its current moving end before that end
        // advances, so a frame shows the length reached by the previous frame.
        canvas.drawLine(sol_vLines_.get(0).second.intValue(), sol_vLines_.get(0).first.intValue(), vendX0, vendY0, paint);
        canvas.drawLine(sol_vLines_.get(1).second.intValue(), sol_vLines_.get(1).first.intValue(), vendX1, vendY1, paint);
        canvas.drawLine(sol_vLines_.get(2).second.intValue(), sol_vLines_.get(2).first.intValue(), vendX2, vendY2, paint);
        canvas.drawLine(sol_vLines_.get(3).second.intValue(), sol_vLines_.get(3).first.intValue(), vendX3, vendY3, paint);
        // The end grows 4 px per frame while it is short of endY; a 100 px segment takes 25 steps,
        // posted 100 ms apart. Clearing second1 stops the next draw from resetting the ends. Once
        // every end has reached its target, nothing more is posted and the animation stops.
        if (vendY0 < sol_vLines_.get(0).third.intValue()) {
            vendY0 += (float)4;
            second1 = false;
            this.postInvalidateDelayed(100L);
        }

        // The other verticals follow the same rule with their own targets; all four grow in the
        // same frames.
        if (vendY1 < sol_vLines_.get(1).third.intValue()) {
            vendY1 += (float)4;
            second1 = false;
            this.postInvalidateDelayed(100L);
        }

        if (vendY2 < sol_vLines_.get(2).third.intValue()) {
            vendY2 += (float)4;
            second1 = false;
            this.postInvalidateDelayed(100L);
        }

        if (vendY3 < sol_vLines_.get(3).third.intValue()) {
            vendY3 += (float)4;
            second1 = false;
            this.postInvalidateDelayed(100L);
        }

        // horizontal segments grow to the right until they reach their end X
        if (second2) {
            // This is the same reset as for the verticals: each endX starts at its segment's
            // startX, and endY stays at startY for the whole animation.
            endX0 = sol_hLines_.get(0).second.intValue();
            endY0 = sol_hLines_.get(0).first.intValue();
            endX1 = sol_hLines_.get(1).second.intValue();
            endY1 = sol_hLines_.get(1).first.intValue();
            endX2 = sol_hLines_.get(2).second.intValue();
            endY2 = sol_hLines_.get(2).first.intValue();
            endX3 = sol_hLines_.get(3).second.intValue();
            endY3 = sol_hLines_.get(3).first.intValue();
        }

        // Horizontal segments are drawn and grown in the same frame as the verticals, so both sets
        // animate at once.
        canvas.drawLine(sol_hLines_.get(0).second.intValue(), sol_hLines_.get(0).first.intValue(), endX0, endY0, paint);
        canvas.drawLine(sol_hLines_.get(1).second.intValue(), sol_hLines_.get(1).first.intValue(), endX1, endY1, paint);
        canvas.drawLine(sol_hLines_.get(2).second.intValue(), sol_hLines_.get(2).first.intValue(), endX2, endY2, paint);
        canvas.drawLine(sol_hLines_.get(3).second.intValue(), sol_hLines_.get(3).first.intValue(), endX3, endY3, paint);
        // Only the X end moves, 4 px per frame toward endX; any segment that grows clears second2
        // and posts the next draw.
        if (endX0 < sol_hLines_.get(0).fourth.intValue()) {
            endX0 += (float)4;
            second2 = false;
            this.postInvalidateDelayed(100L);
        }

        if (endX1 < sol_hLines_.get(1).fourth.intValue()) {
            endX1 += (float)4;
            second2 = false;
            this.postInvalidateDelayed(100L);
        }

        if (endX2 < sol_hLines_.get(2).fourth.intValue()) {
            endX2 += (float)4;
            second2 = false;
            this.postInvalidateDelayed(100L);
        }

        if (endX3 < sol_hLines_.get(3).fourth.intValue()) {
            endX3 += (float)4;
            second2 = false;
            this.postInvalidateDelayed(100L);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller of the two offered sizes is used for both sides, so an offer of 1080 by 1500
        // measures 1080 by 1080. The size set by super.onMeasure is replaced here.
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        this.setMeasuredDimension(min, min);
    }

    public SmallBoardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(4.0F);
        this.paint = paint;
        this.sol_hLines_ = new Vector<>();
        this.sol_vLines_ = new Vector<>();
        this.odd = true;
        // These three flags start true, so the first draw builds the segments and places every
        // moving end at its start.
        this.first = true;
        this.second1 = true;
        this.second2 = true;
        this.second3 = true;
        this.second4 = true;
        this.prev_index = -1;
        this.vprev_index = -1;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final float getCellSizePixels() {
        return this.cellSizePixels;
    }

    public final Vector<FourTuple> getSol_hLines_() {
        return this.sol_hLines_;
    }

    public final Vector<FourTuple> getSol_vLines_() {
        return this.sol_vLines_;
    }

    public final boolean getOdd() {
        return this.odd;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final boolean getSecond1() {
        return this.second1;
    }

    public final boolean getSecond2() {
        return this.second2;
    }

    public final boolean getSecond3() {
        return this.second3;
    }

    public final boolean getSecond4() {
        return this.second4;
    }

    public final float getVendX0() {
        return this.vendX0;
    }

    public final float getVendY0() {
        return this.vendY0;
    }

    public final float getVendX1() {
        return this.vendX1;
    }

    public final float getVendY1() {
        return this.vendY1;
    }

    public final float getVendX2() {
        return this.vendX2;
    }

    public final float getVendY2() {
        return this.vendY2;
    }

    public final float getVendX3() {
        return this.vendX3;
    }

    public final float getVendY3() {
        return this.vendY3;
    }

    public final float getEndX0() {
        return this.endX0;
    }

    public final float getEndY0() {
        return this.endY0;
    }

    public final float getEndX1() {
        return this.endX1;
    }

    public final float getEndY1() {
        return this.endY1;
    }

    public final float getEndX2() {
        return this.endX2;
    }

    public final float getEndY2() {
        return this.endY2;
    }

    public final float getEndX3() {
        return this.endX3;
    }

    public final float getEndY3() {
        return this.endY3;
    }

    public final int getPrev_index() {
        return this.prev_index;
    }

    public final int getVprev_index() {
        return this.vprev_index;
    }

    /**
     * onDraw overwrites cellSizePixels at the start of every pass, so a value set here lasts only
     * until the next draw.
     */
    public final void setCellSizePixels(float value) {
        this.cellSizePixels = value;
    }

    public final void setPaint(Paint value) {
        this.paint = value;
    }

    /**
     * onDraw appends to whichever vector is installed and reads indices 0 to 3. A vector set after
     * the first draw must therefore already hold at least four segments, or get throws.
     */
    public final void setSol_hLines_(Vector<FourTuple> sol_hLines_) {
        this.sol_hLines_ = sol_hLines_;
    }

    public final void setSol_vLines_(Vector<FourTuple> sol_vLines_) {
        this.sol_vLines_ = sol_vLines_;
    }

    public final void setOdd(boolean value) {
        this.odd = value;
    }

    public final void setFirst(boolean value) {
        this.first = value;
    }

    /**
     * Setting this true makes the next draw restart the vertical segments from zero length.
     */
    public final void setSecond1(boolean value) {
        this.second1 = value;
    }

    /**
     * Setting this true makes the next draw restart the horizontal segments from zero length.
     */
    public final void setSecond2(boolean value) {
        this.second2 = value;
    }

    public final void setSecond3(boolean value) {
        this.second3 = value;
    }

    public final void setSecond4(boolean value) {
        this.second4 = value;
    }

    public final void setVendX0(float value) {
        this.vendX0 = value;
    }

    public final void setVendY0(float value) {
        this.vendY0 = value;
    }

    public final void setVendX1(float value) {
        this.vendX1 = value;
    }

    public final void setVendY1(float value) {
        this.vendY1 = value;
    }

    public final void setVendX2(float value) {
        this.vendX2 = value;
    }

    public final void setVendY2(float value) {
        this.vendY2 = value;
    }

    public final void setVendX3(float value) {
        this.vendX3 = value;
    }

    public final void setVendY3(float value) {
        this.vendY3 = value;
    }

    public final void setEndX0(float value) {
        this.endX0 = value;
    }

    public final void setEndY0(float value) {
        this.endY0 = value;
    }

    public final void setEndX1(float value) {
        this.endX1 = value;
    }

    public final void setEndY1(float value) {
        this.endY1 = value;
    }

    public final void setEndX2(float value) {
        this.endX2 = value;
    }

    public final void setEndY2(float value) {
        this.endY2 = value;
    }

    public final void setEndX3(float value) {
        this.endX3 = value;
    }

    public final void setEndY3(float value) {
        this.endY3 = value;
    }

    public final void setPrev_index(int value) {
        this.prev_index = value;
    }

    public final void setVprev_index(int value) {
        this.vprev_index = value;
    }

    public final void setRecent_horizontal(boolean value) {
        this.recent_horizontal = value;
    }

    public final boolean getRecent_horizontal() {
        return this.recent_horizontal;
    }
}
