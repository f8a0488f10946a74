/*
 * Draws one fixed example puzzle board as a square view: a 6 by 6 lattice of dots, clue digits in
 * some of the 5 by 5 cells between the dots, and a fixed set of line segments joining adjacent
 * dots. onMeasure makes the view square. onDraw derives the dot spacing from the width, draws the
 * dots and digits, and then calls drawLines. On its first call, drawLines turns the spacing into
 * pixel segments stored in two vectors, and it draws them on every call. The cellSizePixels,
 * paint, first flag and the two vectors are the only fields the drawing reads; the other fields
 * are only stored and returned through accessors.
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

public final class ExampleBoardView1 extends View {
    /**
     * Distance in pixels between neighbouring dots, which is also the side of one puzzle cell;
     * onDraw overwrites it on every draw as width / 6.
     */
    public float cellSizePixels;
    public boolean recentHorizontal;
    public float vendX0;
    public float vendY0;
    public float vendX1;
    public float vendY1;
    public float vendX2;
    public float vendY2;
    public float vendX3;
    public float vendY3;
    public float endX0;
    public float endY0;
    public float endX1;
    public float endY1;
    public float endX2;
    public float endY2;
    public float endX3;
    public float endY3;
    /**
     * Segments between vertically adjacent dots, as FourTuple values filled by drawLines on its
     * first call; horizontal segments go in solHLines.
     */
    public Vector<FourTuple> solVLines;
    public Vector<FourTuple> solHLines;
    /**
     * One Paint is shared by the dots, the digits and the segments, so a change to it affects all
     * three.
     */
    public Paint paint;
    public boolean odd;
    /**
     * True until drawLines has filled the segment vectors; the constructor sets it true.
     */
    public boolean first;
    public boolean second1;
    public boolean second2;
    public boolean second3;
    public boolean second4;
    /**
     * Both index fields start at -1 in the constructor and are read only through their accessors.
     */
    public int prevIndex;
    public int vprevIndex;

    @Override
    public void onDraw(Canvas canvas) {
        // Six dots per row, each centred in a slot one cell wide, leave half a cell of margin on
        // each side; a 600 px wide view gives a cell of 100 and dot centres at 50, 150, ... 550.
        this.cellSizePixels = (float) this.getWidth() / (float)6;
        // Digits are 60% of a cell tall, so 60 px for a 100 px cell.
        this.paint.setTextSize(this.cellSizePixels * (float)0.6);
        this.getWidth();
        this.getHeight();
        // With FILL_AND_STROKE the dots are drawn as filled discs and the digits get the 2 px
        // stroke width set in the constructor.
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        int gridSize = 6;

        // x is the dot column and y the dot row; the radius stays 2 px whatever the view size.
        for(int x = 0; x < gridSize; ++x) {
        for(int y = 0; y < gridSize; ++y) {
            float cell = this.cellSizePixels;
            float centerX = (float) (x * cell + 0.5 * cell);
            float centerY = (float) (0.5 * cell + y * cell);
            float radius = (float)2;
            canvas.drawCircle(centerX, centerY, radius, this.paint);
        }
        }

        // The bounds of "0" are measured once and used to centre every digit, so all digits are
        // placed with the width and height of "0".
        Rect rect = new Rect();
        String text = "0";
        this.paint.getTextBounds(text, 0, 1, rect);
        float textWidth = this.paint.measureText(text);
        int textHeight = rect.height();

        // Only rows and columns 0 to 4 ever match a branch below, because a clue cell lies between
        // dot index i and i + 1; a cell with no branch is left blank.
        for(int row = 0; row < gridSize; ++row) {
        for(int col = 0; col < gridSize; ++col) {
            float cell;
            if (row == 0 && col == 1) {
                cell = this.cellSizePixels;
                // The x value col*cell + cell - textWidth/2 centres the glyph on (col + 1) * cell,
                // halfway between dot columns col and col + 1; for col 1 and a 100 px cell that is
                // 200 - textWidth/2. The baseline at (row + 1) * cell + textHeight/2 centres the
                // digit vertically in the same way.
                canvas.drawText("0", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 0 && col == 2) {
                cell = this.cellSizePixels;
                canvas.drawText("2", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 0 && col == 3) {
                cell = this.cellSizePixels;
                canvas.drawText("3", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 0 && col == 4) {
                cell = this.cellSizePixels;
                canvas.drawText("2", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 1 && col == 0) {
                cell = this.cellSizePixels;
                canvas.drawText("3", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 1 && col == 1) {
                cell = this.cellSizePixels;
                canvas.drawText("2", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 1 && col == 2) {
                cell = this.cellSizePixels;
                canvas.drawText("2", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 1 && col == 4) {
                cell = this.cellSizePixels;
                canvas.drawText("3", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 2 && col == 1) {
                cell = this.cellSizePixels;
                canvas.drawText("3", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 2 && col == 2) {
                cell = this.cellSizePixels;
                canvas.drawText("2", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 3 && col == 0) {
                cell = this.cellSizePixels;
                canvas.drawText("2", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 3 && col == 1) {
                cell = this.cellSizePixels;
                canvas.drawText("1", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 3 && col == 4) {
                cell = this.cellSizePixels;
                canvas.drawText("1", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 4 && col == 1) {
                cell = this.cellSizePixels;
                canvas.drawText("2", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 4 && col == 2) {
                cell = this.cellSizePixels;
                canvas.drawText("1", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }

            if (row == 4 && col == 4) {
                cell = this.cellSizePixels;
                canvas.drawText("3", (float)col * cell + cell - textWidth / (float)2, (float)row * cell + cell + (float)textHeight / (float)2, this.paint);
            }
        }
        }

        // Segments are drawn last, so they lie on top of the dots and digits.
        this.drawLines(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass call is kept, and setMeasuredDimension then replaces its result with a
        // square whose side is the smaller of the two offered sizes; for example, 1080 by 1500
        // becomes 1080 by 1080.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        this.setMeasuredDimension(size, size);
    }

    /**
     * Must be called after cellSizePixels has been set, which onDraw does, because the first call
     * turns it into pixel coordinates.
     */
    public final void drawLines(Canvas canvas) {
        // The coordinates stay at the cell size from the first call. Setting first back to true
        // appends another full set to the vectors instead of replacing the old one.
        if (this.first) {
            // Solution segments, built once: (startY, startX, endY, endX) at dot centers
            float cell = this.cellSizePixels;
            // Each value is a dot centre, (index + 0.5) * cell, cut to int. With a 100 px cell
            // this tuple is (50, 350, 150, 350), a vertical stroke at x = 350 from y = 50 to y =
            // 150, which joins dot rows 0 and 1 in dot column 3.
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 0F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 3F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 0F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 4F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 0F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 0F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 1F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 2F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 5F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 0F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 0F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 1F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 2F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 3F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 0F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 0F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 3F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 1F * cell)));
            this.solVLines.add(new FourTuple((int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 5F * cell)));
            // Horizontal segments use the same tuple order, so the first and third values are
            // equal; this one runs along dot row 0 from dot column 3 to dot column 4.
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 0F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 0F * cell), (int)(cell * 0.5 + 4F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 0F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 1F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 3F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 5F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 4F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 5F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 2F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 0F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 1F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 4F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 5F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 1F * cell), (int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 2F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 2F * cell), (int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 3F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 3F * cell), (int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 4F * cell)));
            this.solHLines.add(new FourTuple((int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 4F * cell), (int)(cell * 0.5 + 5F * cell), (int)(cell * 0.5 + 5F * cell)));
            // Cleared only after both vectors are filled, so later draws skip the building step.
            this.first = false;
        }

        // There are 14 vertical and 14 horizontal segments in the vectors, unless a setter has
        // replaced them or first was reset.
        int vCount = this.solVLines.size();

        for(int i = 0; i < vCount; ++i) {
            // drawLine takes x before y, so the tuple is read as second, first, fourth, third to
            // turn (startY, startX, endY, endX) into (startX, startY, endX, endY).
            canvas.drawLine(this.solVLines.get(i).second.intValue(), this.solVLines.get(i).first.intValue(), this.solVLines.get(i).fourth.intValue(), this.solVLines.get(i).third.intValue(), this.paint);
        }

        int hCount = this.solHLines.size();

        for(int i = 0; i < hCount; ++i) {
            canvas.drawLine(this.solHLines.get(i).second.intValue(), this.solHLines.get(i).first.intValue(), this.solHLines.get(i).fourth.intValue(), this.solHLines.get(i).third.intValue(), this.paint);
        }

    }

    public final float getCellSizePixels() {
        return this.cellSizePixels;
    }

    /**
     * Only has an effect until the next onDraw, which recomputes the value from the width before
     * drawLines reads it.
     */
    public final void setCellSizePixels(float cellSizePixels) {
        this.cellSizePixels = cellSizePixels;
    }

    public final boolean getRecent_horizontal() {
        return this.recentHorizontal;
    }

    public final void setRecent_horizontal(boolean recentHorizontal) {
        this.recentHorizontal = recentHorizontal;
    }

    public final float getVendX0() {
        return this.vendX0;
    }

    public final void setVendX0(float vendX0) {
        this.vendX0 = vendX0;
    }

    public final float getVendY0() {
        return this.vendY0;
    }

    public final void setVendY0(float vendY0) {
        this.vendY0 = vendY0;
    }

    public final float getVendX1() {
        return this.vendX1;
    }

    public final void setVendX1(float vendX1) {
        this.vendX1 = vendX1;
    }

    public final float getVendY1() {
        return this.vendY1;
    }

    public final void setVendY1(float vendY1) {
        this.vendY1 = vendY1;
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

    public final float getEndX2() {
        return this.endX2;
    }

    public final void setEndX2(float endX2) {
        this.endX2 = endX2;
    }

    public final float getEndY2() {
        return this.endY2;
    }

    public final void setEndY2(float endY2) {
        this.endY2 = endY2;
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

    public final void setEndY3(float endY3) {
        this.endY3 = endY3;
    }

    public final Vector<FourTuple> getSol_vLines_() {
        return this.solVLines;
    }

    /**
     * The given vector is what drawLines draws from. If first is still true, the next drawLines
     * call appends the built segments to it.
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
     * onDraw sets the text size and style on whichever Paint is held here on every draw, so those
     * two settings on a new Paint are overwritten; its colour and stroke width are kept.
     */
    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final boolean getOdd() {
        return this.odd;
    }

    public final void setOdd(boolean odd) {
        this.odd = odd;
    }

    public final boolean getFirst() {
        return this.first;
    }

    /**
     * Setting this true makes the next drawLines call append the segments again at the current
     * cell size.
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

    public final void setPrev_index(int prevIndex) {
        this.prevIndex = prevIndex;
    }

    public final int getVprev_index() {
        return this.vprevIndex;
    }

    public final void setVprev_index(int vprevIndex) {
        this.vprevIndex = vprevIndex;
    }

    /**
     * The two-argument constructor is the one Android uses when the view is inflated from a
     * layout. It creates a white paint with a 2 px stroke and empty segment vectors, and sets
     * every boolean flag to true and both index fields to -1 before the first draw.
     */
    public ExampleBoardView1(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint newPaint = new Paint();
        newPaint.setColor(Color.parseColor("#ffffff"));
        newPaint.setStrokeWidth(2.0F);
        this.paint = newPaint;
        this.solVLines = new Vector<>();
        this.solHLines = new Vector<>();
        this.odd = true;
        this.first = true;
        this.second1 = true;
        this.second2 = true;
        this.second3 = true;
        this.second4 = true;
        this.prevIndex = -1;
        this.vprevIndex = -1;
    }
}
