/*
 * Draws a fixed six-by-six dot grid with four clue digits and a preset set of edge marks, in a
 * square view sized to fit the space the parent offers. onMeasure makes the view square. onDraw
 * derives the cell size from the width, draws 36 dots and then the digits between them. On the
 * first draw only, it fills four shared vectors with segment endpoints in pixels. Every draw then
 * replays those vectors, stroking the two solution vectors as lines and putting a small X at the
 * midpoint of each entry in the two cross vectors.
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

public final class Eg6 extends View {

    /**
     * Shared by every draw call: the constructor sets colour and stroke width once, while onDraw
     * resets text size and style on each frame.
     */
    public Paint paint;
    /**
     * Each FourTuple holds (y1, x1, y2, x2) in pixels, as onDraw passes second, first, fourth,
     * third to drawLine. These two vectors are stroked as full segments; solVLines entries run
     * vertically and solHLines entries run horizontally.
     */
    public Vector<FourTuple> solHLines;
    public Vector<FourTuple> solVLines;
    /**
     * Only the midpoint of each entry in the two cross vectors is used, as the centre of an X
     * mark.
     */
    public Vector<FourTuple> cHLines;
    public Vector<FourTuple> cVLines;
    /**
     * Rewritten at the start of each onDraw as width / 6.
     */
    public float cellSizePixels;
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
    public boolean odd;
    /**
     * Stays true until the first draw fills the four vectors. Setting it back to true makes the
     * next draw append the same entries again, so they are painted twice.
     */
    public boolean first;
    public boolean second1;
    public boolean second2;
    public boolean second3;
    public boolean second4;

    /**
     * Both indexes start at -1 in the constructor.
     */
    public int horizontalPrevIndex;
    public int verticalPrevIndex;
    public boolean recentHorizontal;

    public Eg6(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);


        paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        // The 2 px stroke sets the thickness of lines and X marks; the dots use a separate radius
        // of 2 px.
        paint.setStrokeWidth(2);

        solHLines = new Vector<>();
        solVLines = new Vector<>();
        cHLines = new Vector<>();
        cVLines = new Vector<>();

        // The boolean flags all start true.
        odd = true;
        first = true;
        second1 = true;
        second2 = true;
        second3 = true;
        second4 = true;

        horizontalPrevIndex = -1;
        verticalPrevIndex = -1;

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are read without checking their mode. Example: 1080 by 1600 offered gives a
        // 1080 by 1080 view, replacing what super.onMeasure stored.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: width 600 gives 100 px cells and 60 px text. Height is not used, which relies
        // on onMeasure keeping the view square.
        cellSizePixels = (float) getWidth() / 6;
        paint.setTextSize(0.6f * cellSizePixels);
        int left = getWidth();
        int top = getHeight();
        // FILL_AND_STROKE makes the dots solid discs.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        int j;

        // Here i is the column (x) and j the row (y). With 100 px cells the dots sit at 50, 150,
        // …, 550 on both axes.
        for (int i = 0; i < 6; i++) {
            for (j = 0; j < 6; j++) {
                // draw circles
                canvas.drawCircle((float) (i * this.cellSizePixels + 0.5 * this.cellSizePixels),
                        (float) (j * this.cellSizePixels + 0.5 * this.cellSizePixels), 2, paint);
            }
        }

        // Metrics are taken once for "0" and reused for "3", so both digits are centred by the
        // width of "0". Adding half the bound height to the baseline centres the glyph vertically.
        Rect r = new Rect();
        String text = "0";
        this.paint.getTextBounds(text, 0, text.length(), r);
        float textWidth = this.paint.measureText(text);
        int textHeight = r.height();

        // Unlike the dot loop, i is the row here and j the column. A digit at (i, j) is centred at
        // ((j+1)c, (i+1)c), the centre of the square whose corners are the dots in columns j and
        // j+1 and rows i and i+1. With 100 px cells, i=1, j=0 gives (100, 200), inside dots
        // spanning x 50–150 and y 150–250.
        for (int i = 0; i < 6; i++) {
            j = 0;
            // Runs j from 0 to 5 like a for loop; only four (i, j) pairs draw a digit.
            while (true) {
                if (j >= 6) {
                    break;
                }

                if (i == 1 && j == 0) {
                    canvas.drawText(
                            "0",
                            j * this.cellSizePixels + cellSizePixels - textWidth / 2.0f,
                            i * this.cellSizePixels + cellSizePixels + textHeight / 2.0f,
                            this.paint
                    );
                }

                if (i == 2 && j == 1) {
                    canvas.drawText(
                            "3",
                            j * this.cellSizePixels + cellSizePixels - textWidth / 2.0f,
                            i * this.cellSizePixels + cellSizePixels + textHeight / 2.0f,
                            this.paint
                    );
                }

                if (i == 1 && j == 3) {
                    canvas.drawText(
                            "0",
                            j * this.cellSizePixels + cellSizePixels - textWidth / 2.0f,
                            i * this.cellSizePixels + cellSizePixels + textHeight / 2.0f,
                            this.paint
                    );
                }

                if (i == 2 && j == 4) {
                    canvas.drawText(
                            "3",
                            j * this.cellSizePixels + cellSizePixels - textWidth / 2.0f,
                            i * this.cellSizePixels + cellSizePixels + textHeight / 2.0f,
                            this.paint
                    );
                }
                j++;
            }
        }


        // Coordinates are computed once from the first draw's cell size and truncated to int, so a
        // later size change leaves the marks at their old pixel positions.
        if (first) {

            // With 100 px cells this entry is (150, 50, 250, 50): a vertical segment at x 50 from
            // y 150 to 250, the left side of the square around the "0" at (100, 200). The four
            // cVLines entries are the left and right sides of both "0" squares, at x 50, 150, 350
            // and 450.
            this.cVLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 0 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 0 * this.cellSizePixels)));

            this.cVLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels)));

            this.cVLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 3 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 3 * this.cellSizePixels)));

            this.cVLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 4 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 4 * this.cellSizePixels)));



            // The solution verticals are the left sides of the two "3" squares. With 100 px cells
            // they lie at x 150 and x 450, from y 250 to 350.
            this.solVLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 3 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels)));

            this.solVLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 4 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 3 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 4 * this.cellSizePixels)));



            // The horizontal cross entries are the top and bottom sides of both "0" squares. With
            // 100 px cells they lie at y 150 and 250, over x 50–150 and 350–450.
            this.cHLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 0 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels)));

            this.cHLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 0 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels)));

            this.cHLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 3 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 4 * this.cellSizePixels)));

            this.cHLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 3 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 4 * this.cellSizePixels)));



            // The solution horizontals are the top sides of the two "3" squares. With 100 px cells
            // they lie at y 250, over x 150–250 and 450–550.
            this.solHLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 1 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels)));

            this.solHLines.add(new FourTuple(
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 4 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 2 * this.cellSizePixels),
                    (int) (0.5 * this.cellSizePixels + 5 * this.cellSizePixels)));



            // Clearing the flag keeps later draws from appending the entries again.
            this.first = false;
        }

        // draw solution lines
        int solVLinesSize = this.solVLines.size();
        // Each stored entry is swapped back to (x, y) order for drawLine.
        int k = 0;
        while (k < solVLinesSize) {

            canvas.drawLine(
                    solVLines.get(k).second,
                    solVLines.get(k).first,
                    solVLines.get(k).fourth,
                    solVLines.get(k).third,
                    this.paint
            );
            k++;
        }

        int solHLinesSize = this.solHLines.size();
        k = 0;
        while (k < solHLinesSize) {

            canvas.drawLine(
                    solHLines.get(k).second,
                    solHLines.get(k).first,
                    solHLines.get(k).fourth,
                    solHLines.get(k).third,
                    this.paint
            );
            k++;
        }

        // draw cross lines
        int cHLinesSize = this.cHLines.size();
        int i = 0;
        while (i < cHLinesSize) {

            // Because of that order, midY is the vertical midpoint and midX the horizontal one.
            // With 100 px cells the entry (150, 50, 150, 150) gives midY = 150 and midX = 100, a
            // cross centred at x 100, y 150.
            float midY = ((float) this.cHLines.get(i).first + this.cHLines.get(i).third) / 2;
            float midX = ((float) this.cHLines.get(i).second + this.cHLines.get(i).fourth) / 2;

            // Two diagonals with a fixed 5 px half-length form the X, whatever the cell size.
            canvas.drawLine(midX - 5.0f, midY - 5.0f, midX + 5.0f, midY + 5.0f, this.paint);
            canvas.drawLine(midX - 5.0f, midY + 5.0f, midX + 5.0f, midY - 5.0f, this.paint);
            i++;
        }

        int cVLinesSize = this.cVLines.size();
        i = 0;
        while (i < cVLinesSize) {

            // With 100 px cells the entry (150, 50, 250, 50) gives midY 200 and midX 50, an X on
            // the left side of the "0" square.
            float midY = ((float) this.cVLines.get(i).first + this.cVLines.get(i).third) / 2;
            float midX = ((float) this.cVLines.get(i).second + this.cVLines.get(i).fourth) / 2;

            canvas.drawLine(midX - 5.0f, midY - 5.0f, midX + 5.0f, midY + 5.0f, this.paint);
            canvas.drawLine(midX - 5.0f, midY + 5.0f, midX + 5.0f, midY - 5.0f, this.paint);
            i++;
        }

    }

    public final Paint getPaint() {
        return paint;
    }

    /**
     * onDraw overwrites text size and style on whatever paint is set here, on every frame.
     */
    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final Vector<FourTuple> getSol_hLines_() {
        return solHLines;
    }

    /**
     * Each vector setter swaps the reference that onDraw reads on every frame. A vector set before
     * the first draw receives the preset entries appended to it. A null vector makes onDraw throw
     * a NullPointerException.
     */
    public final void setSol_hLines_(Vector<FourTuple> solHLines) {
        this.solHLines = solHLines;
    }

    public final Vector<FourTuple> getSol_vLines_() {
        return solVLines;
    }

    public final void setSol_vLines_(Vector<FourTuple> solVLines) {
        this.solVLines = solVLines;
    }

    public final Vector<FourTuple> getC_hLines_() {
        return cHLines;
    }

    public final void setC_hLines_(Vector<FourTuple> cHLines) {
        this.cHLines = cHLines;
    }

    public final Vector<FourTuple> getC_vLines_() {
        return cVLines;
    }

    public final void setC_vLines_(Vector<FourTuple> cVLines) {
        this.cVLines = cVLines;
    }

    public final float getCellSizePixels() {
        return cellSizePixels;
    }

    /**
     * The value is replaced at the start of the next onDraw, so it does not change what is drawn.
     */
    public final void setCellSizePixels(float cellSizePixels) {
        this.cellSizePixels = cellSizePixels;
    }

    /**
     * These endpoint fields are left at 0f by the constructor.
     */
    public final float getEndX0() {
        return endX0;
    }

    public final void setEndX0(float endX0) {
        this.endX0 = endX0;
    }

    public final float getEndY0() {
        return endY0;
    }

    public final void setEndY0(float endY0) {
        this.endY0 = endY0;
    }

    public final float getEndX1() {
        return endX1;
    }

    public final void setEndX1(float endX1) {
        this.endX1 = endX1;
    }

    public final float getEndY1() {
        return endY1;
    }

    public final void setEndY1(float endY1) {
        this.endY1 = endY1;
    }

    public final float getEndX2() {
        return endX2;
    }

    public final void setEndX2(float endX2) {
        this.endX2 = endX2;
    }

    public final float getEndY2() {
        return endY2;
    }

    public final void setEndY2(float endY2) {
        this.endY2 = endY2;
    }

    public final float getEndX3() {
        return endX3;
    }

    public final void setEndX3(float endX3) {
        this.endX3 = endX3;
    }

    public final float getEndY3() {
        return endY3;
    }

    public final void setEndY3(float endY3) {
        this.endY3 = endY3;
    }

    public final float getVendX0() {
        return vendX0;
    }

    public final void setVendX0(float vendX0) {
        this.vendX0 = vendX0;
    }

    public final float getVendY0() {
        return vendY0;
    }

    public final void setVendY0(float vendY0) {
        this.vendY0 = vendY0;
    }

    public final float getVendX1() {
        return vendX1;
    }

    public final void setVendX1(float vendX1) {
        this.vendX1 = vendX1;
    }

    public final float getVendY1() {
        return vendY1;
    }

    public final void setVendY1(float vendY1) {
        this.vendY1 = vendY1;
    }

    public final float getVendX2() {
        return vendX2;
    }

    public final void setVendX2(float vendX2) {
        this.vendX2 = vendX2;
    }

    public final float getVendY2() {
        return vendY2;
    }

    public final void setVendY2(float vendY2) {
        this.vendY2 = vendY2;
    }

    public final float getVendX3() {
        return vendX3;
    }

    public final void setVendX3(float vendX3) {
        this.vendX3 = vendX3;
    }

    public final float getVendY3() {
        return vendY3;
    }

    public final void setVendY3(float vendY3) {
        this.vendY3 = vendY3;
    }

    /**
     * The odd flag starts true in the constructor.
     */
    public final boolean getOdd() {
        return odd;
    }

    public final void setOdd(boolean odd) {
        this.odd = odd;
    }

    public final boolean getFirst() {
        return first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final boolean getSecond1() {
        return second1;
    }

    public final void setSecond1(boolean second1) {
        this.second1 = second1;
    }

    public final boolean getSecond2() {
        return second2;
    }

    public final void setSecond2(boolean second2) {
        this.second2 = second2;
    }

    public final boolean getSecond3() {
        return second3;
    }

    public final void setSecond3(boolean second3) {
        this.second3 = second3;
    }

    public final boolean getSecond4() {
        return second4;
    }

    public final void setSecond4(boolean second4) {
        this.second4 = second4;
    }

    /**
     * Returns horizontalPrevIndex, which is -1 until set.
     */
    public final int getPrev_index() {
        return horizontalPrevIndex;
    }

    public final void setPrev_index(int horizontalPrevIndex) {
        this.horizontalPrevIndex = horizontalPrevIndex;
    }

    /**
     * Returns verticalPrevIndex, which is -1 until set.
     */
    public final int getVprev_index() {
        return verticalPrevIndex;
    }

    public final void setVprev_index(int verticalPrevIndex) {
        this.verticalPrevIndex = verticalPrevIndex;
    }

    /**
     * recentHorizontal is false until set, since the constructor leaves it at its default.
     */
    public final boolean getRecent_horizontal() {
        return recentHorizontal;
    }

    public final void setRecent_horizontal(boolean recentHorizontal) {
        this.recentHorizontal = recentHorizontal;
    }
}
