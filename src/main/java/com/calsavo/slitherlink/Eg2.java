/*
 * Draws a fixed six-by-six grid of dots as a square Android view, with the digit 0 in three cells
 * and a small cross at the midpoint of each of sixteen stored segments. onMeasure makes the view
 * square, and onDraw derives the cell step from the width on every pass, then draws dots, digits
 * and crosses in that order with one shared white Paint. The segments are FourTuple values in two
 * vectors, nine in solVLines and seven in solHLines, whose first and third entries are y pixels
 * and second and fourth are x pixels. They are appended only while first is true, and the first
 * draw clears it. Apart from the paint, the step, the two vectors and first, the public fields are
 * not read by onDraw.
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
 * All state is in public fields that are also reachable through getters and setters, so other code
 * can swap the paint or vectors between draws; the only constructor takes a Context and an
 * AttributeSet.
 */
public final class Eg2 extends View {
    /**
     * One grid step in pixels, a sixth of the view width, recomputed at the start of every draw;
     * dot centres sit half a step past each multiple of it.
     */
    public float cellSizePixels;
    public Paint paint;
    /**
     * Segments whose two ends share a y value, stored as (y1, x1, y2, x2) pixel values of dot
     * centres.
     */
    public Vector<FourTuple> solHLines;
    /**
     * Segments whose two ends share an x value, in the same (y1, x1, y2, x2) layout as solHLines.
     */
    public Vector<FourTuple> solVLines;
    public boolean odd;
    /**
     * True until the first draw has filled both vectors; the instance initializer sets it, because
     * a boolean field would otherwise start false and the vectors would stay empty.
     */
    public boolean first;
    public boolean second1;
    public boolean second2;
    public boolean second3;
    public boolean second4;
    public boolean recentHorizontal;
    public int prevIndex;
    public int vprevIndex;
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

    /**
     * Builds the single white paint with stroke width 2 that dots, digits and crosses share, plus
     * two empty vectors; the instance initializer has already run by the time this body runs,
     * since initializers run right after the super call.
     */
    public Eg2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(2.0f);
        this.paint = paint;
        this.solHLines = new Vector<>();
        this.solVLines = new Vector<>();
    }

    /**
     * Forces a square whose side is the smaller of the two spec sizes, so a 1080 by 1920 spec
     * gives 1080 by 1080; the spec modes are not checked, so the size values are taken as they
     * are.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by the super call is replaced by the square set below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(min, min);
    }

    /**
     * Draws in three passes that share the paint: dots, then digits, then crosses; the segment
     * vectors are filled between the second and third pass, and only while first is true.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // With a 600-pixel-wide view the step is 100, so dots fall at 50, 150 and so on up to 550
        // on each axis and the grid exactly fills the square.
        this.cellSizePixels = ((float) getWidth()) / 6.0f;
        // Text size is 60 percent of a step, 60 pixels at that width; because it is reset on every
        // draw, it follows size changes.
        this.paint.setTextSize(this.cellSizePixels * 0.6f);
        getWidth();
        getHeight();
        // FILL_AND_STROKE makes the radius-2 circles solid, and the same style also applies to the
        // digits and crosses drawn later with this paint.
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        for (int col = 0; col < 6; col++) {
            for (int row = 0; row < 6; row++) {
                // Column sets x and row sets y; at step 100, column 2 and row 3 give a dot at
                // (250, 350).
                canvas.drawCircle((this.cellSizePixels * ((float) col)) + (this.cellSizePixels * 0.5f), (this.cellSizePixels * ((float) row)) + (this.cellSizePixels * 0.5f), 2.0f, this.paint);
            }
        }
        Rect rect = new Rect();
        // The glyph bounds give the height used to centre the digit vertically around its
        // baseline. textWidth is the advance width used to centre it horizontally.
        this.paint.getTextBounds("0", 0, 1, rect);
        float textWidth = this.paint.measureText("0");
        int textHeight = rect.height();
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 6; col++) {
                // Only three cells get a digit, each a 0: row 1 column 4, row 2 column 2 and row 4
                // column 0, where row is the vertical index.
                if (row == 1 && col == 4) {
                    // Centres the glyph at (col+1, row+1) steps, halfway between dots col and
                    // col+1; for row 1 column 4 at step 100 that is (500, 200), between dot
                    // centres 450 and 550 across and 150 and 250 down.
                    canvas.drawText("0", (col * this.cellSizePixels) + this.cellSizePixels - (textWidth / 2.0f), (row * this.cellSizePixels) + this.cellSizePixels + (textHeight / 2.0f), this.paint);
                }
                if (row == 2 && col == 2) {
                    canvas.drawText("0", (col * this.cellSizePixels) + this.cellSizePixels - (textWidth / 2.0f), (row * this.cellSizePixels) + this.cellSizePixels + (textHeight / 2.0f), this.paint);
                }
                if (row == 4 && col == 0) {
                    canvas.drawText("0", (col * this.cellSizePixels) + this.cellSizePixels - (textWidth / 2.0f), (row * this.cellSizePixels) + this.cellSizePixels + (textHeight / 2.0f), this.paint);
                }
            }
        }
        // The solution lines are built once, on the first draw, from the dot centers
        if (this.first) {
            // Each end is step*0.5 + index*step, truncated to int; this tuple joins dot rows 0 and
            // 1 in dot column 5, which is (50, 550, 150, 550) at step 100, while at step 83.33 the
            // half step of 41.67 becomes 41.
            Vector<FourTuple> vector = this.solVLines;
            vector.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (0 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels)))));
            Vector<FourTuple> vector2 = this.solVLines;
            vector2.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels)))));
            Vector<FourTuple> vector3 = this.solVLines;
            vector3.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (4 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (4 * this.cellSizePixels)))));
            Vector<FourTuple> vector4 = this.solVLines;
            vector4.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels)))));
            Vector<FourTuple> vector5 = this.solVLines;
            vector5.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels)))));
            Vector<FourTuple> vector6 = this.solVLines;
            vector6.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels)))));
            Vector<FourTuple> vector7 = this.solVLines;
            vector7.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (0 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (4 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (0 * this.cellSizePixels)))));
            Vector<FourTuple> vector8 = this.solVLines;
            vector8.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (4 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (0 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (0 * this.cellSizePixels)))));
            Vector<FourTuple> vector9 = this.solVLines;
            vector9.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (4 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels)))));
            // The horizontal segments keep y fixed; (1, 4, 1, 5) runs along dot row 1 from column
            // 4 to column 5, which is (150, 450, 150, 550) at step 100.
            Vector<FourTuple> vector10 = this.solHLines;
            vector10.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (4 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels)))));
            Vector<FourTuple> vector11 = this.solHLines;
            vector11.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels)))));
            Vector<FourTuple> vector12 = this.solHLines;
            vector12.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (4 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels)))));
            Vector<FourTuple> vector13 = this.solHLines;
            vector13.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (3 * this.cellSizePixels)))));
            Vector<FourTuple> vector14 = this.solHLines;
            vector14.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (4 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (0 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (4 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels)))));
            Vector<FourTuple> vector15 = this.solHLines;
            vector15.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (0 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels)))));
            Vector<FourTuple> vector16 = this.solHLines;
            vector16.add(new FourTuple((int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (1 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (5 * this.cellSizePixels))), (int) ((this.cellSizePixels * 0.5d) + ((double) (2 * this.cellSizePixels)))));
            // Clearing first stops later draws from appending the sixteen segments again; their
            // coordinates keep the step of this draw even if the view is resized, and because
            // neither vector is ever cleared, setting first back to true appends another full set.
            this.first = false;
        }
        // Mark the midpoint of each solution line with a small cross
        int size = this.solHLines.size();
        // The loop bound is the size read just before it, so the loop covers every segment
        // currently in the vector.
        for (int index = 0; index < size; index++) {
            float divisor = (float) 2;
            // The first and third entries are the y ends and the second and fourth the x ends; for
            // (150, 450, 150, 550) this gives y 150 and x 500, the middle of that edge.
            float midY = (((float) this.solHLines.get(index).first.intValue()) + ((float) this.solHLines.get(index).third.intValue())) / divisor;
            float midX = (((float) this.solHLines.get(index).second.intValue()) + ((float) this.solHLines.get(index).fourth.intValue())) / divisor;
            // Two diagonals of 10 pixels each cross at the midpoint; for (500, 150) they run from
            // (495, 145) to (505, 155) and from (495, 155) to (505, 145).
            canvas.drawLine(midX - 5.0f, midY - 5.0f, midX + 5.0f, midY + 5.0f, this.paint);
            canvas.drawLine(midX - 5.0f, midY + 5.0f, midX + 5.0f, midY - 5.0f, this.paint);
        }
        int size2 = this.solVLines.size();
        // Vertical segments are marked the same way; (50, 550, 150, 550) puts its cross at x 550,
        // y 100.
        for (int index = 0; index < size2; index++) {
            float divisor = (float) 2;
            float midY = (((float) this.solVLines.get(index).first.intValue()) + ((float) this.solVLines.get(index).third.intValue())) / divisor;
            float midX = (((float) this.solVLines.get(index).second.intValue()) + ((float) this.solVLines.get(index).fourth.intValue())) / divisor;
            canvas.drawLine(midX - 5.0f, midY - 5.0f, midX + 5.0f, midY + 5.0f, this.paint);
            canvas.drawLine(midX - 5.0f, midY + 5.0f, midX + 5.0f, midY - 5.0f, this.paint);
        }
    }

    /**
     * Returns the field itself, so changes made to the returned paint show up on the next draw.
     */
    public final Paint getPaint() {
        return this.paint;
    }

    /**
     * onDraw overwrites text size and style on every pass, so only the new paint's other settings
     * such as colour and stroke width carry through; a null paint fails at the first setTextSize
     * call.
     */
    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final Vector<FourTuple> getSol_hLines_() {
        return this.solHLines;
    }

    /**
     * onDraw appends to and iterates whichever vector is current, so a vector set before the first
     * draw also receives the built segments; a null vector throws NullPointerException on the next
     * draw.
     */
    public final void setSol_hLines_(Vector<FourTuple> solHLines) {
        this.solHLines = solHLines;
    }

    public final Vector<FourTuple> getSol_vLines_() {
        return this.solVLines;
    }

    public final void setSol_vLines_(Vector<FourTuple> solVLines) {
        this.solVLines = solVLines;
    }

    {
        // Sets the flags whose starting value must be true, since boolean fields default to false;
        // first being true is what makes the first draw build the segments.
        this.odd = true;
        this.first = true;
        this.second1 = true;
        this.second2 = true;
        this.second3 = true;
        this.second4 = true;
        // Both indexes start at -1, a value no vector index can take, unlike the default 0.
        this.prevIndex = -1;
        this.vprevIndex = -1;
    }

    public final float getCellSizePixels() {
        return this.cellSizePixels;
    }

    /**
     * onDraw recomputes the step from the width before using it, so a value set here lasts only
     * until the next draw and does not move anything drawn.
     */
    public final void setCellSizePixels(float cellSizePixels) {
        this.cellSizePixels = cellSizePixels;
    }

    public final boolean getFirst() {
        return this.first;
    }

    /**
     * Setting true makes the next draw append all sixteen segments again to the existing vectors,
     * computed from that draw's step.
     */
    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final boolean getSecond1() {
        return this.second1;
    }

    public final void setSecond1(boolean second1) {
        this.second1 = second1;
    }

    public final boolean getRecent_horizontal() {
        return this.recentHorizontal;
    }

    public final void setRecent_horizontal(boolean recentHorizontal) {
        this.recentHorizontal = recentHorizontal;
    }

    public final boolean getOdd() {
        return this.odd;
    }

    public final void setOdd(boolean odd) {
        this.odd = odd;
    }

    public final float getEndX0() {
        return this.endX0;
    }

    public final void setEndX0(float endX0) {
        this.endX0 = endX0;
    }

    public final float getEndX1() {
        return this.endX1;
    }

    public final void setEndX1(float endX1) {
        this.endX1 = endX1;
    }

    public final float getEndX2() {
        return this.endX2;
    }

    public final void setEndX2(float endX2) {
        this.endX2 = endX2;
    }

    public final float getEndX3() {
        return this.endX3;
    }

    public final void setEndX3(float endX3) {
        this.endX3 = endX3;
    }

    public final float getEndY0() {
        return this.endY0;
    }

    public final void setEndY0(float endY0) {
        this.endY0 = endY0;
    }

    public final float getEndY1() {
        return this.endY1;
    }

    public final void setEndY1(float endY1) {
        this.endY1 = endY1;
    }

    public final float getEndY2() {
        return this.endY2;
    }

    public final void setEndY2(float endY2) {
        this.endY2 = endY2;
    }

    public final float getEndY3() {
        return this.endY3;
    }

    public final void setEndY3(float endY3) {
        this.endY3 = endY3;
    }

    public final float getVendX0() {
        return this.vendX0;
    }

    public final void setVendX0(float vendX0) {
        this.vendX0 = vendX0;
    }

    public final float getVendX1() {
        return this.vendX1;
    }

    public final void setVendX1(float vendX1) {
        this.vendX1 = vendX1;
    }

    public final float getVendX2() {
        return this.vendX2;
    }

    public final void setVendX2(float vendX2) {
        this.vendX2 = vendX2;
    }

    public final float getVendX3() {
        return this.vendX3;
    }

    public final void setVendX3(float vendX3) {
        this.vendX3 = vendX3;
    }

    public final float getVendY0() {
        return this.vendY0;
    }

    public final void setVendY0(float vendY0) {
        this.vendY0 = vendY0;
    }

    public final float getVendY1() {
        return this.vendY1;
    }

    public final void setVendY1(float vendY1) {
        this.vendY1 = vendY1;
    }

    public final float getVendY2() {
        return this.vendY2;
    }

    public final void setVendY2(float vendY2) {
        this.vendY2 = vendY2;
    }

    public final float getVendY3() {
        return this.vendY3;
    }

    public final void setVendY3(float vendY3) {
        this.vendY3 = vendY3;
    }

    public final boolean getSecond2() {
        return this.second2;
    }

    public final void setSecond2(boolean second2) {
        this.second2 = second2;
    }

    public final boolean getSecond3() {
        return this.second3;
    }

    public final void setSecond3(boolean second3) {
        this.second3 = second3;
    }

    public final boolean getSecond4() {
        return this.second4;
    }

    public final void setSecond4(boolean second4) {
        this.second4 = second4;
    }

    public final int getPrev_index() {
        return this.prevIndex;
    }

    /**
     * Any int is accepted as is, with no range check against either vector.
     */
    public final void setPrev_index(int prevIndex) {
        this.prevIndex = prevIndex;
    }

    public final int getVprev_index() {
        return this.vprevIndex;
    }

    /**
     * Like setPrev_index, this takes any int, including the starting value of -1.
     */
    public final void setVprev_index(int vprevIndex) {
        this.vprevIndex = vprevIndex;
    }
}
