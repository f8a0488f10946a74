/*
 * Draws a fixed six-by-six dot grid with two clue digits, a set of edges drawn as solid lines, and
 * a set of edges marked by small crosses, all scaled to the view's width. onMeasure makes the view
 * square. onDraw derives the cell size from the width on every call, draws the dots and digits,
 * and on its first run fills four FourTuple vectors with pixel coordinates. Later draws read those
 * vectors as they stand, so callers can edit or replace them through the accessors and the change
 * shows at the next redraw. Between calls, onDraw depends only on the first flag and those
 * vectors.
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

public final class Eg4 extends View {
    /**
     * Starts true, and the first onDraw builds the edge vectors and then clears it. Setting it
     * true again makes the next draw append another full set, because the vectors are never
     * emptied.
     */
    public boolean first;
    /**
     * Recomputed as getWidth()/6 at the start of every onDraw, so a value passed to
     * setCellSizePixels lasts only until the next draw; a 600 px view gives 100 px cells.
     */
    public float cellSizePixels;
    /**
     * Vertical edges marked with a cross. Each tuple holds y in first and third and x in second
     * and fourth, in pixels.
     */
    public Vector<FourTuple> cVLines;
    public Vector<FourTuple> cHLines;
    /**
     * Vertical edges drawn as solid lines, in the same tuple layout as the cross vectors.
     */
    public Vector<FourTuple> solVLines;
    public Vector<FourTuple> solHLines;
    public Paint paint;
    public float endX0;

    public float endY0;

    public boolean odd = true;

    public int prevIndex = -1;
    public int vprevIndex = -1;

    public boolean recentHorizontal;

    public float vendX0;

    public float vendY0;

    public float vendX1;

    public float vendY1;

    public float endX1;

    public float endY1;

    public float vendX3;

    public float vendY3;

    public float vendX2;

    public float vendY2;

    public float endX2;

    public float endY2;

    public boolean second1 = true;
    public boolean second2 = true;
    public boolean second3 = true;
    public boolean second4 = true;
    public float endX3;
    public float endY3;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getSize ignores the spec mode, so specs of 1080 by 1920 give a 1080 px square. This call
        // replaces the size the super call measured.
        int minD = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        this.setMeasuredDimension(minD, minD);
    }


    @Override
    public void onDraw(Canvas canvas) {
        this.cellSizePixels = (float)this.getWidth() / (float)6;
        // Text is 0.6 of a cell, so 60 px with 100 px cells; it is reset on every draw, whatever
        // paint is installed.
        this.paint.setTextSize(this.cellSizePixels * (float)0.6);
        this.getWidth();
        this.getHeight();
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        char nxny = 6;

        // Dot k sits at cell*k + cell/2 on each axis, so with 100 px cells the dots fall at 50,
        // 150 … 550, half a cell in from each edge.
        for(int x = 0; x < nxny; ++x) {
            for(int y = 0; y < nxny; ++y) {
                canvas.drawCircle((float)((double)(this.cellSizePixels * x) + (double)this.cellSizePixels * 0.5), (float)((double)this.cellSizePixels * 0.5 + (double)(this.cellSizePixels * y)), 2.0F, this.paint);
            }
        }

        Rect rect = new Rect();
        // The bounds of "0" also serve for "3". Each digit is shifted left by half its width and
        // down by half its height to centre it.
        this.paint.getTextBounds("0", 0, 1, rect);
        float textWidth = this.paint.measureText("0");
        int textHeight = rect.height();

        for(int x = 0; x < nxny; ++x) {
            for(int y = 0; y < nxny; ++y) {
                // x is the row and y the column. A digit is centred on ((y+1)*cell, (x+1)*cell),
                // midway between four dots, so with 100 px cells "0" lands at (300,200) and "3"
                // directly below it at (300,300).
                if ((x == 1) && (y == 2)) {
                    canvas.drawText("0", y * cellSizePixels + cellSizePixels - (textWidth / 2), x * cellSizePixels + cellSizePixels + (textHeight / 2.0F), paint);
                }
                if ((x == 2) && (y == 2)) {
                    canvas.drawText("3", y * cellSizePixels + cellSizePixels - (textWidth / 2), x * cellSizePixels + cellSizePixels + (textHeight / 2.0F), paint);
                }
            }
        }
        int lineLength;
        if (first) {
            // Builds the cross and solution edges once, from the current cell size

            FourTuple el = new FourTuple((int)(cellSizePixels*1+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5));
            // cell*k + cell*0.5 is the centre of dot k, so with 100 px cells k = 2 gives 250.
            // The int cast truncates: a 500 px view has 83.33 px cells, and k = 2 becomes 208
            // against a dot at 208.33.
            cVLines.add(el);
            el = new FourTuple((int)(cellSizePixels*1+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5));
            cVLines.add(el);
            // These two crosses sit on the verticals running down from the lower corners of the
            // "3" cell, x=250 and x=350 over y 350..450. The first two are the left and right
            // sides of the "0" cell.
            el = new FourTuple((int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*4+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5));
            cVLines.add(el);
            el = new FourTuple((int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*4+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5));
            cVLines.add(el);
            // The two solid verticals are the left and right sides of the "3" cell, x=250 and
            // x=350 over y 250..350 with 100 px cells.
            el = new FourTuple((int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5));
            solVLines.add(el);
            el = new FourTuple((int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5));
            solVLines.add(el);
            // The first two crosses cover the top and bottom of the "0" cell (y=150 and y=250, x
            // 250..350). The last two cover the horizontals leading outward from the lower corners
            // of the "3" cell, at y=350.
            el = new FourTuple((int)(cellSizePixels*1+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*1+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5));
            cHLines.add(el);
            el = new FourTuple((int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5));
            cHLines.add(el);
            el = new FourTuple((int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*1+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5));
            cHLines.add(el);
            el = new FourTuple((int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*4+cellSizePixels*0.5));
            cHLines.add(el);
            // The solid horizontals run along y=250 outward from the top corners of the "3" cell
            // (x 150..250 and 350..450), then along its bottom at y=350.
            el = new FourTuple((int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*1+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5));
            solHLines.add(el);
            el = new FourTuple((int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*4+cellSizePixels*0.5));
            solHLines.add(el);
            el = new FourTuple((int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*2+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5), (int)(cellSizePixels*3+cellSizePixels*0.5));
            solHLines.add(el);
            // Cleared only after all thirteen tuples are added. The coordinates keep the cell size
            // of this draw even if the view is later resized.
            first = false;
        }

        int line = 0;

        for(lineLength = this.solVLines.size(); line < lineLength; ++line) {
            // Each tuple is drawn with second and fourth as x, and first and third as y. With 100
            // px cells, the first solVLines entry runs from (250,250) to (250,350), a vertical
            // line.
            canvas.drawLine(this.solVLines.get(line).second.intValue(), this.solVLines.get(line).first.intValue(), this.solVLines.get(line).fourth.intValue(), this.solVLines.get(line).third.intValue(), this.paint);
        }

        line = 0;

        // Uses the same swapped order. With 100 px cells, the first solHLines entry runs from
        // (150,250) to (250,250).
        for(lineLength = this.solHLines.size(); line < lineLength; ++line) {
            canvas.drawLine(this.solHLines.get(line).second.intValue(), this.solHLines.get(line).first.intValue(), this.solHLines.get(line).fourth.intValue(), this.solHLines.get(line).third.intValue(), this.paint);
        }

        line = 0;

        // Each cross edge is marked by a small X at its midpoint
        for(lineLength = this.cHLines.size(); line < lineLength; ++line) {
            // Midpoint of the edge's two ends; the first cHLines entry gives (300,150). Each arm
            // reaches 5 px, so the X spans 10 px at any cell size.
            float midY = ((float)this.cHLines.get(line).first.intValue() + this.cHLines.get(line).third.intValue()) / 2.0F;
            float midX = ((float)this.cHLines.get(line).second.intValue() + this.cHLines.get(line).fourth.intValue()) / 2.0F;
            canvas.drawLine(midX - 5.0F, midY - 5.0F, midX + 5.0F, midY + 5.0F, this.paint);
            canvas.drawLine(midX - 5.0F, midY + 5.0F, midX + 5.0F, midY - 5.0F, this.paint);
        }

        line = 0;

        for(lineLength = this.cVLines.size(); line < lineLength; ++line) {
            // With 100 px cells, the first cVLines entry gives a midpoint of (250,200), halfway
            // down the left side of the "0" cell.
            float midY = ((float)this.cVLines.get(line).first.intValue() + this.cVLines.get(line).third.intValue()) / 2.0F;
            float midX = ((float)this.cVLines.get(line).second.intValue() + this.cVLines.get(line).fourth.intValue()) / 2.0F;
            canvas.drawLine(midX - 5.0F, midY - 5.0F, midX + 5.0F, midY + 5.0F, this.paint);
            canvas.drawLine(midX - 5.0F, midY + 5.0F, midX + 5.0F, midY - 5.0F, this.paint);
        }

    }


    public final void setEndX2(float endX2) {
        this.endX2 = endX2;
    }

    public final void setEndY2(float endY2) {
        this.endY2 = endY2;
    }

    public final void setEndY3(float endY3) {
        this.endY3 = endY3;
    }

    /**
     * The paint starts white with a 2 px stroke, and all four vectors start empty with first set
     * to true, so the first onDraw fills them.
     */
    public Eg4(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint linePaint = this.paint = new Paint();
        linePaint.setColor(Color.parseColor("#ffffff"));
        linePaint.setStrokeWidth(2.0F);
        this.solHLines = new Vector();
        this.solVLines = new Vector();
        this.cHLines = new Vector();
        this.cVLines = new Vector();
        this.odd = true;
        this.first = true;
        this.second1 = true;
        this.second2 = true;
        this.second3 = true;
        this.second4 = true;
        this.prevIndex = -1;
        this.vprevIndex = -1;
    }

    /**
     * Returns the live vector rather than a copy, so adding or removing tuples changes the crosses
     * drawn on the next redraw.
     */
    public final Vector<FourTuple> getC_vLines_() {
        return this.cVLines;
    }

    /**
     * A null vector makes onDraw throw when it reaches size() or add(). If first is still true,
     * the built tuples are appended to the replacement.
     */
    public final void setC_vLines_(Vector<FourTuple> cVLines) {
        this.cVLines = cVLines;
    }

    public final Vector<FourTuple> getC_hLines_() {
        return this.cHLines;
    }

    public final void setC_hLines_(Vector<FourTuple> cHLines) {
        this.cHLines = cHLines;
    }

    /**
     * Returns the live vector, so edits change the solid lines drawn on the next redraw.
     */
    public final Vector<FourTuple> getSol_vLines_() {
        return this.solVLines;
    }

    /**
     * The replacement is drawn as given from the next onDraw on. If first is still true, the two
     * built lines are appended to it.
     */
    public final void setSol_vLines_(Vector<FourTuple> solVLines) {
        this.solVLines = solVLines;
    }

    public final Vector<FourTuple> getSol_hLines_() {
        return this.solHLines;
    }

    public final void setSol_hLines_(Vector<FourTuple> solHLines) {
        this.solHLines = solHLines;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    /**
     * onDraw resets text size and style on this paint each time but keeps its colour and stroke
     * width. A null paint makes onDraw throw.
     */
    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final float getEndX0() {
        return this.endX0;
    }

    public final void setEndX0(float endX0) {
        this.endX0 = endX0;
    }

    public final float getEndY0() {
        return this.endY0;
    }

    public final void setEndY0(float endY0) {
        this.endY0 = endY0;
    }

    public final boolean getOdd() {
        return this.odd;
    }

    public final void setOdd(boolean odd) {
        this.odd = odd;
    }

    public final int getPrev_index() {
        return this.prevIndex;
    }

    public final void setPrev_index(int prevIndex) {
        this.prevIndex = prevIndex;
    }

    public final int getVprev_index() {
        return this.vprevIndex;
    }

    public final void setVprev_index(int vprevIndex) {
        this.vprevIndex = vprevIndex;
    }

    public final boolean getRecent_horizontal() {
        return this.recentHorizontal;
    }

    public final void setRecent_horizontal(boolean recentHorizontal) {
        this.recentHorizontal = recentHorizontal;
    }

    public final float getCellSizePixels() {
        return this.cellSizePixels;
    }

    /**
     * Effective only until the next onDraw, which recomputes the cell size from the width.
     */
    public final void setCellSizePixels(float cellSizePixels) {
        this.cellSizePixels = cellSizePixels;
    }

    public final float getEndX1() {
        return this.endX1;
    }

    public final void setEndX1(float endX1) {
        this.endX1 = endX1;
    }

    public final float getEndY1() {
        return this.endY1;
    }

    public final void setEndY1(float endY1) {
        this.endY1 = endY1;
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

    public final float getEndX2() {
        return this.endX2;
    }

    public final float getEndY2() {
        return this.endY2;
    }

    public final float getVendX2() {
        return this.vendX2;
    }

    public final void setVendX2(float vendX2) {
        this.vendX2 = vendX2;
    }

    public final float getVendY2() {
        return this.vendY2;
    }

    public final void setVendY2(float vendY2) {
        this.vendY2 = vendY2;
    }

    public final float getEndX3() {
        return this.endX3;
    }

    public final void setEndX3(float endX3) {
        this.endX3 = endX3;
    }

    public final float getEndY3() {
        return this.endY3;
    }

    public final float getVendX3() {
        return this.vendX3;
    }

    public final void setVendX3(float vendX3) {
        this.vendX3 = vendX3;
    }

    public final float getVendY3() {
        return this.vendY3;
    }

    public final void setVendY3(float vendY3) {
        this.vendY3 = vendY3;
    }

    public final boolean getSecond1() {
        return this.second1;
    }

    public final void setSecond1(boolean second1) {
        this.second1 = second1;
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

    public final boolean getFirst() {
        return this.first;
    }

    /**
     * Passing true makes the next draw add the thirteen built tuples again, on top of whatever the
     * vectors hold.
     */
    public final void setFirst(boolean first) {
        this.first = first;
    }
}
