/*
 * Renders a square 36-dot board with sixteen clue digits and no lines or crosses. onDraw derives
 * the cell size from the width and draws a dot at each cell centre. It then walks every (row, col)
 * and prints the digit fixed for that square. onMeasure keeps the view square so the width-based
 * cell also fits the height, and the constructor sets up the one Paint that onDraw reuses.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the clues of ExampleBoardView1's example board on the same 6 by 6 dots, without its
 * solution loop: the puzzle as the player first sees it.
 */
public final class ExampleBoardView extends View {
    public float cellSizePixels;
    /**
     * Created in the constructor and reused by every draw; onDraw overwrites its text size and
     * style each time.
     */
    public Paint paint;

    @Override
    public void onDraw(Canvas canvas) {
        // Six dot columns share the width, one cell each. Example: width 600 gives cell 100.
        this.cellSizePixels = (float) this.getWidth() / 6;
        // Text is 0.6 of a cell, 60 px at 100 px cells, and must be set before the measuring
        // below.
        this.paint.setTextSize(this.cellSizePixels * 0.6f);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        int gridSize = 6;
        float cell = this.cellSizePixels;

        for(int x = 0; x < gridSize; ++x) {
        for(int y = 0; y < gridSize; ++y) {
            // Dot (x, y) sits at ((x + 0.5) * cell, (y + 0.5) * cell), from (50, 50) to (550, 550)
            // at 100 px cells.
            canvas.drawCircle((float) (x * cell + 0.5 * cell), (float) (0.5 * cell + y * cell), 2.0f, this.paint);
        }
        }

        Rect rect = new Rect();
        this.paint.getTextBounds("0", 0, 1, rect);
        float textWidth = this.paint.measureText("0");
        // Every clue is offset by these one-digit measurements, whatever its digit.
        int textHeight = rect.height();

        // Clues by (row, col) of the square, the same as ExampleBoardView1's.
        for(int row = 0; row < gridSize; ++row) {
        // The loops cover 0 to 5, yet clues occupy only rows and columns 0 to 4; a square at index
        // 5 would centre at 6 * cell, on the view's far edge.
        for(int col = 0; col < gridSize; ++col) {
            if (row == 0 && col == 1) {
                canvas.drawText("0", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 0 && col == 2) {
                canvas.drawText("2", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 0 && col == 3) {
                canvas.drawText("3", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 0 && col == 4) {
                // Column 4 is the last square: at 100 px cells this 2 centres at x 500, between
                // the dots at 450 and 550.
                canvas.drawText("2", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 1 && col == 0) {
                canvas.drawText("3", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 1 && col == 1) {
                canvas.drawText("2", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 1 && col == 2) {
                canvas.drawText("2", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 1 && col == 4) {
                canvas.drawText("3", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 2 && col == 1) {
                canvas.drawText("3", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 2 && col == 2) {
                canvas.drawText("2", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 3 && col == 0) {
                // At 100 px cells this 2 centres at (100, 400), between dot rows 3 and 4 on the
                // left side.
                canvas.drawText("2", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 3 && col == 1) {
                canvas.drawText("1", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 3 && col == 4) {
                canvas.drawText("1", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 4 && col == 1) {
                canvas.drawText("2", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 4 && col == 2) {
                canvas.drawText("1", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
            if (row == 4 && col == 4) {
                canvas.drawText("3", col * cell + cell - textWidth / 2, row * cell + cell + textHeight / 2f, this.paint);
            }
        }
        }
    }

    /**
     * Reports equal width and height, as onDraw takes the cell size from the width alone.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        this.setMeasuredDimension(size, size);
    }

    public final Paint getPaint() {
        return this.paint;
    }

    /**
     * The two-argument form lets the view be inflated from a layout, and it must build paint
     * because onDraw uses it without checking for null.
     */
    public ExampleBoardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor("#101b31"));
        this.paint.setStrokeWidth(2.0F);
    }
}
