/*
 * Renders a square board of 36 dots with four fixed clue digits, then marks eight edges with small
 * crosses. onMeasure keeps the view square. onDraw derives the cell size from the width and draws
 * the dots and digits. On its first call only, it also turns eight edges into pixel tuples stored
 * in sol_vLines_ and sol_hLines_, which every later call reads back to place the crosses. The
 * eight edges are the four sides of each "0" clue's square. The first flag links those two steps,
 * and the getters and setters expose every field, including the live vectors and the shared Paint.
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
 * Draws a 6 by 6 board of dots with four fixed clues, and marks each solution segment with a small
 * cross at its midpoint.
 */
public final class Eg5 extends View {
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
    public boolean recent_horizontal;
    /**
     * Written from the width at the start of every draw, and 0 before the first one.
     */
    public float cellSizePixels;
    public float endX0;
    public float endY0;
    public float endX1;
    public float endY1;
    public float endX2;
    public float endY2;
    /**
     * Shared by every shape this view draws, so the colour and 2 px stroke set in the constructor
     * apply to dots, digits and crosses alike.
     */
    public Paint paint;
    /**
     * Holds the four horizontal edges in pixels, added by the first draw and read by every draw;
     * with 100 px cells they run along y 150 and y 250.
     */
    public Vector<FourTuple> sol_hLines_;
    /**
     * Holds the four vertical edges, at x 50, 150, 350 and 450 with 100 px cells, each from y 150
     * to y 250.
     */
    public Vector<FourTuple> sol_vLines_;
    public boolean odd;
    /**
     * True until the first draw has filled the two vectors; onDraw clears it right after, so the
     * edges keep the cell size of that draw.
     */
    public boolean first;
    public boolean second1;
    public boolean second2;
    public boolean second3;
    public boolean second4;
    public int prev_index;
    public int vprev_index;

    /**
     * The (Context, AttributeSet) form lets the view be inflated from a layout, and everything
     * onDraw needs (paint, empty vectors, first = true) is ready before the first draw.
     */
    public Eg5(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor("#101b31"));
        this.paint.setStrokeWidth(2.0f);
        this.sol_hLines_ = new Vector<>();
        this.sol_vLines_ = new Vector<>();
        this.odd = true;
        this.first = true;
        this.second1 = true;
        this.second2 = true;
        this.second3 = true;
        this.second4 = true;
        this.prev_index = -1;
        this.vprev_index = -1;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement is replaced right after, and the smaller spec size wins, so a
        // 600 by 900 space yields a 600 by 600 view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions get the same value, so the view is measured square and a cell of width/6
        // also fits the height.
        int dimension = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(dimension, dimension);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With a width of 600 this gives 100 px cells and dots at 50, 150, ..., 550.
        this.cellSizePixels = ((float) getWidth()) / ((float) 6);
        // Text size must be set before getTextBounds and measureText below, which measure at the
        // current size; at 100 px cells the digits are 60 px.
        this.paint.setTextSize(this.cellSizePixels * 0.6f);
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        // This is set before the dots so the radius-2 circles are filled, not just outlined.
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // grid dots, one in the middle of each cell
        for (int column = 0; column < 6; column++) {
            for (int row = 0; row < 6; row++) {
                // Both loops run 0 to 5, giving 36 dots and so 25 squares that clues can sit in.
                canvas.drawCircle((float) ((this.cellSizePixels * 0.5d) + (column * this.cellSizePixels)), (float) ((this.cellSizePixels * 0.5d) + (row * this.cellSizePixels)), 2.0f, this.paint);
            }
        }
        Rect textBounds = new Rect();
        // One digit's bounds serve for every clue, since each clue is a single digit.
        this.paint.getTextBounds("0", 0, 1, textBounds);
        float textWidth = this.paint.measureText("0");
        // This is the inked height of "0" from its bounds, and half of it lowers each baseline so
        // the glyph sits centred.
        int textHeight = textBounds.height();
        // clue numbers of the example puzzle
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 6; column++) {
                if (row == 1 && column == 0) {
                    // Subtracting textWidth/2 from column*cell + cell centres the digit between
                    // dot columns column and column+1. Because drawText takes a baseline, adding
                    // textHeight/2 centres it between dot rows row and row+1. With 100 px cells,
                    // row 1 column 0 centres at (100, 200), midway between dots at x 50/150 and y
                    // 150/250.
                    canvas.drawText("0", column * this.cellSizePixels + this.cellSizePixels - textWidth / 2.0f, textHeight / 2.0f + (row * this.cellSizePixels + this.cellSizePixels), this.paint);
                }
                // This 3 centres at (200, 300) with 100 px cells, so its square shares the corner
                // dot (150, 250) with the first 0's square.
                if (row == 2 && column == 1) {
                    canvas.drawText("3", column * this.cellSizePixels + this.cellSizePixels - textWidth / 2.0f, textHeight / 2.0f + (row * this.cellSizePixels + this.cellSizePixels), this.paint);
                }
                // The second 0 centres at (400, 200); its square spans x 350 to 450 and y 150 to
                // 250.
                if (row == 1 && column == 3) {
                    canvas.drawText("0", column * this.cellSizePixels + this.cellSizePixels - textWidth / 2.0f, textHeight / 2.0f + (row * this.cellSizePixels + this.cellSizePixels), this.paint);
                }
                // This 3 at (500, 300) touches the second 0's square only at the dot (450, 250).
                if (row == 2 && column == 4) {
                    canvas.drawText("3", column * this.cellSizePixels + this.cellSizePixels - textWidth / 2.0f, textHeight / 2.0f + (row * this.cellSizePixels + this.cellSizePixels), this.paint);
                }
            }
        }
        // the solution segments are built once, from the cell size of the first draw
        if (this.first) {
            // The tuple order is (y1, x1, y2, x2), matching how the crosses read it below. With
            // 100 px cells this is (150, 50, 250, 50): a vertical segment at x 50 from dot row 1
            // to dot row 2. The int casts drop fractions, so when cells are not whole pixels an
            // end can sit up to 1 px short of its dot.
            FourTuple vLine0 = new FourTuple(
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (0.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (2.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (0.0f * this.cellSizePixels)));
            // vLine0 is the left side of the first 0's square; vLine1, at x 150, is its right
            // side.
            this.sol_vLines_.add(vLine0);
            FourTuple vLine1 = new FourTuple(
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (2.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)));
            this.sol_vLines_.add(vLine1);
            FourTuple vLine2 = new FourTuple(
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (3.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (2.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (3.0f * this.cellSizePixels)));
            // vLine2 and vLine3, at x 350 and 450 with 100 px cells, are the left and right sides
            // of the second 0's square.
            this.sol_vLines_.add(vLine2);
            FourTuple vLine3 = new FourTuple(
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (4.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (2.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (4.0f * this.cellSizePixels)));
            this.sol_vLines_.add(vLine3);
            // This uses the same order; with 100 px cells (150, 50, 150, 150) joins the dots at
            // (50, 150) and (150, 150) horizontally.
            FourTuple hLine0 = new FourTuple(
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (0.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)));
            this.sol_hLines_.add(hLine0);
            FourTuple hLine1 = new FourTuple(
                    (int) ((this.cellSizePixels * 0.5d) + (2.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (0.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (2.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)));
            // hLine1 at y 250 is the bottom of the first 0's square, below hLine0 on its top.
            this.sol_hLines_.add(hLine1);
            FourTuple hLine2 = new FourTuple(
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (3.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (1.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (4.0f * this.cellSizePixels)));
            // hLine2 and hLine3 are the top (y 150) and bottom (y 250) of the second 0's square,
            // running from x 350 to 450.
            this.sol_hLines_.add(hLine2);
            FourTuple hLine3 = new FourTuple(
                    (int) ((this.cellSizePixels * 0.5d) + (2.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (3.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (2.0f * this.cellSizePixels)),
                    (int) ((this.cellSizePixels * 0.5d) + (4.0f * this.cellSizePixels)));
            this.sol_hLines_.add(hLine3);
            // Nothing here empties the vectors, so setting first back to true makes the next draw
            // append a second set of eight.
            this.first = false;
        }
        // a small cross at the middle of each solution segment
        int size2 = this.sol_hLines_.size();
        // Crosses keep a fixed 5 px reach whatever the cell size, while dots and digits scale with
        // it.
        for (int index = 0; index < size2; index++) {
            // The average of first and third is the midpoint's y, and the average of second and
            // fourth is its x, so midX goes in the x slots. For hLine0 with 100 px cells the
            // cross sits at x 100, y 150.
            float midY = (((float) this.sol_hLines_.get(index).first.intValue()) + this.sol_hLines_.get(index).third.intValue()) / 2.0f;
            float midX = (((float) this.sol_hLines_.get(index).second.intValue()) + this.sol_hLines_.get(index).fourth.intValue()) / 2.0f;
            // Two diagonals reaching 5 px each way from the midpoint form a 10 px X.
            canvas.drawLine(midX - 5.0f, midY - 5.0f, midX + 5.0f, midY + 5.0f, this.paint);
            canvas.drawLine(midX - 5.0f, midY + 5.0f, midX + 5.0f, midY - 5.0f, this.paint);
        }
        // The vertical segments use the same midpoint rule; vLine0 with 100 px cells crosses at
        // (50, 200).
        int size3 = this.sol_vLines_.size();
        for (int index = 0; index < size3; index++) {
            // These midpoints come from pixels stored at the first draw, so after a change of
            // width the crosses stay where they were while dots and digits move.
            float midY = (((float) this.sol_vLines_.get(index).first.intValue()) + this.sol_vLines_.get(index).third.intValue()) / 2.0f;
            float midX = (((float) this.sol_vLines_.get(index).second.intValue()) + this.sol_vLines_.get(index).fourth.intValue()) / 2.0f;
            canvas.drawLine(midX - 5.0f, midY - 5.0f, midX + 5.0f, midY + 5.0f, this.paint);
            canvas.drawLine(midX - 5.0f, midY + 5.0f, midX + 5.0f, midY - 5.0f, this.paint);
        }
    }

    /**
     * 0 until onDraw or setCellSizePixels first assigns it.
     */
    public final float getCellSizePixels() {
        return this.cellSizePixels;
    }

    /**
     * This returns the Paint that onDraw changes on every draw (text size and style).
     */
    public final Paint getPaint() {
        return this.paint;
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

    public final boolean getRecent_horizontal() {
        return this.recent_horizontal;
    }

    /**
     * This returns the field itself, so changes a caller makes to it show on the next draw.
     */
    public final Vector<FourTuple> getSol_vLines_() {
        return this.sol_vLines_;
    }

    /**
     * This is the same live vector the horizontal crosses are drawn from, and it is empty until
     * the first draw.
     */
    public final Vector<FourTuple> getSol_hLines_() {
        return this.sol_hLines_;
    }

    public final boolean getOdd() {
        return this.odd;
    }

    /**
     * Turns false once the first draw has stored the eight edges.
     */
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

    public final int getPrev_index() {
        return this.prev_index;
    }

    public final int getVprev_index() {
        return this.vprev_index;
    }

    /**
     * onDraw recomputes this from the width on every draw, so a value set here lasts only until
     * then.
     */
    public final void setCellSizePixels(float f) {
        this.cellSizePixels = f;
    }

    /**
     * onDraw sets text size and style on whatever Paint is given here, so the caller's Paint is
     * changed too.
     */
    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setEndX0(float f) {
        this.endX0 = f;
    }

    public final void setEndY0(float f) {
        this.endY0 = f;
    }

    public final void setEndX1(float f) {
        this.endX1 = f;
    }

    public final void setEndY1(float f) {
        this.endY1 = f;
    }

    public final void setEndX2(float f) {
        this.endX2 = f;
    }

    public final void setEndY2(float f) {
        this.endY2 = f;
    }

    public final void setEndX3(float f) {
        this.endX3 = f;
    }

    public final void setEndY3(float f) {
        this.endY3 = f;
    }

    public final void setVendX0(float f) {
        this.vendX0 = f;
    }

    public final void setVendY0(float f) {
        this.vendY0 = f;
    }

    public final void setVendX1(float f) {
        this.vendX1 = f;
    }

    public final void setVendY1(float f) {
        this.vendY1 = f;
    }

    public final void setVendX2(float f) {
        this.vendX2 = f;
    }

    public final void setVendY2(float f) {
        this.vendY2 = f;
    }

    public final void setVendX3(float f) {
        this.vendX3 = f;
    }

    public final void setVendY3(float f) {
        this.vendY3 = f;
    }

    public final void setRecent_horizontal(boolean z) {
        this.recent_horizontal = z;
    }

    /**
     * If first is still true at the next draw, the eight solution segments are appended to this
     * vector.
     */
    public final void setSol_hLines_(Vector<FourTuple> vector) {
        this.sol_hLines_ = vector;
    }

    public final void setSol_vLines_(Vector<FourTuple> vector) {
        // If this is replaced after the first draw, nothing is added to the new vector; its
        // tuples, read as (y1, x1, y2, x2) pixels, become the crosses that are drawn.
        this.sol_vLines_ = vector;
    }

    public final void setOdd(boolean z) {
        this.odd = z;
    }

    public final void setFirst(boolean z) {
        // Setting true with both vectors emptied rebuilds the eight edges from the next draw's
        // cell size; setting false before any draw leaves the vectors as they are, so crosses
        // appear only for tuples a caller supplies.
        this.first = z;
    }

    public final void setSecond1(boolean z) {
        this.second1 = z;
    }

    public final void setSecond2(boolean z) {
        this.second2 = z;
    }

    public final void setSecond3(boolean z) {
        this.second3 = z;
    }

    public final void setSecond4(boolean z) {
        this.second4 = z;
    }

    public final void setPrev_index(int i) {
        this.prev_index = i;
    }

    public final void setVprev_index(int i) {
        this.vprev_index = i;
    }
}
