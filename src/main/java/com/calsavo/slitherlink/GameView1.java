/*
 * Paints a square dot grid and edits its edges from touch input, keeping each edge's state in two
 * forms that must change together: pixel segments in sol_*Lines_ and crossed_*Lines_, and integer
 * grids hLines_ and vLines_. onDraw builds the grids on its first call. On every call it redraws,
 * compares the grids with the solution and, once per solve, runs the win actions. onTouchEvent
 * maps a short tap back through zoom and scroll to board pixels, snaps it to one edge and steps
 * that edge to its next state. When no stored-puzzle flag is set, updateBlackNumbers then
 * refreshes the faint flag of the clues on either side.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.OverScroller;

import androidx.core.view.GestureDetectorCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.slither.FourTuple;

import java.util.Objects;
import java.util.Vector;

import kotlin.Pair;

/**
 * Board view for a dot-grid loop puzzle. It draws dots, clue digits, player lines and crosses, and
 * turns taps into edge changes. It also compares the player's edges with the solution and handles
 * zoom, scroll and pause. Clues and solution come from native-lib or from numbers_ and
 * solved_*Lines_, depending on the activity's dailyPuzzle, levelPuzzle and savedGame flags.
 */
public final class GameView1 extends View {
    public float endY;
    public float vendX;
    public float vendY;
    /**
     * Set by each edge tap: true after a horizontal edge, false after a vertical one.
     */
    public boolean recentHorizontal;
    /**
     * Previous MOVE position. The pair (0, 0) means there is no previous point, and it is restored
     * after every DOWN and UP.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Last move step, as previous minus current position; both gesture listeners scroll by this
     * amount rather than by their own arguments.
     */
    public float scrollDx;
    public float scrollDy;
    /**
     * Copied into sol_dotted_*LinesInfo_ for each new line; a true entry makes onDraw draw that
     * line with dottedPaint.
     */
    public boolean dottedLine;
    /**
     * When true, onDraw hides the board content, and the next tap resumes the game instead of
     * editing an edge.
     */
    public boolean paused;
    /**
     * Same shapes as hLines_ and vLines_, created on the first draw with (0, 0) in every slot.
     */
    public Vector<Vector<Pair<Integer, Integer>>> redoHLines;
    public Vector<Vector<Pair<Integer, Integer>>> redoVLines;
    /**
     * View width divided by size, recomputed on every draw; tap snapping and new segment
     * coordinates use the value from the last draw.
     */
    public float cellSizePixels;
    public MainActivity activity;
    /**
     * For each edge, the (state before, state after) of the latest tap on it, e.g. (solidState,
     * crossState) when a line became a cross.
     */
    public Vector<Vector<Pair<Integer, Integer>>> undoHLines;
    public Vector<Vector<Pair<Integer, Integer>>> undoVLines;
    public int measuredHeight;
    /**
     * Smaller of the two spec sizes in onMeasure; the measured width of the view is 20 px less.
     */
    public int sizePixels;
    /**
     * Set when the win actions first run, so later draws of a solved board repeat only the button
     * hiding.
     */
    public boolean checkFirst;
    public boolean bScaled;
    /**
     * Result of the comparison in the latest onDraw; while true, the next DOWN opens the win
     * screen.
     */
    public boolean check;
    public float endX;
    /**
     * Tap history as three parallel lists with one entry per tap: column, row, and whether the
     * edge was vertical.
     */
    public Vector<Boolean> bLastFilledVertical = new Vector<>();
    public Vector<Integer> lastFilledCol = new Vector<>();
    public Vector<Integer> lastFilledRow = new Vector<>();
    /**
     * Pinch zoom, 1.0 meaning none; ScaleListener keeps it between 0.1 and 5.
     */
    public float mScaleFactor = 1.0F;
    public ScaleGestureDetector mScaleDetector;
    /**
     * Edge state codes, with 0 meaning an empty edge.
     */
    public final int solidState;
    public final int crossState;
    /**
     * Clue codes are the digit plus one, so 0 in a clue slot means there is no clue.
     */
    public final int clueZero;
    public final int clueOne;
    public final int clueTwo;
    public final int clueThree;
    public int prevIndex;
    public int vprevIndex;
    /**
     * Redo counterparts of the lastFilled* lists; every edge tap empties all three.
     */
    public Vector<Boolean> bLastFilledVerticalRedo;
    public Vector<Integer> lastFilledColRedo;
    public Vector<Integer> lastFilledRowRedo;
    /**
     * Dots per side, default 6, which gives 5 x 5 clue cells.
     */
    public int size;
    /**
     * Pixel y of each dot row and pixel x of each dot column, rebuilt on every draw and read by
     * tap snapping.
     */
    public Vector<Integer> row_points_;
    public Vector<Integer> col_points_;
    public boolean first;
    /**
     * Player's solid lines as pixel segments in (y1, x1, y2, x2) order; onDraw draws from these
     * lists, not from the grids.
     */
    public Vector<FourTuple> sol_hLines_;
    public Vector<FourTuple> sol_vLines_;
    /**
     * Per-edge states (0, solidState, crossState), indexed by the edge's top or left dot: hLines_
     * has size+1 rows of size, vLines_ has size rows of size+1.
     */
    public Vector<Vector<Integer>> hLines_;
    public Vector<Vector<Integer>> vLines_;
    /**
     * Dotted flags kept parallel to sol_hLines_ and sol_vLines_, with the same index and length.
     */
    public Vector<Boolean> sol_dotted_hLinesInfo_;
    public Vector<Boolean> sol_dotted_vLinesInfo_;
    /**
     * Crossed edges as pixel segments in the same (y1, x1, y2, x2) order.
     */
    public Vector<FourTuple> crossed_vLines_;
    public Vector<FourTuple> crossed_hLines_;
    /**
     * Clue codes for stored puzzles; onDraw reads clue (i, j) from numbers_[i-1][j-1].
     */
    public Vector<Vector<Integer>> numbers_;
    /**
     * Solution states for stored puzzles, compared slot by slot with vLines_ and hLines_ in
     * onDraw.
     */
    public Vector<Vector<Integer>> solved_vLines_;
    public Vector<Vector<Integer>> solved_hLines_;
    public boolean firstMeasure;
    /**
     * One flag per clue cell, size x size; a true flag draws that clue with faintTextPaint.
     */
    public Vector<Vector<Boolean>> bBlack_numbers_;
    public Paint linePaint;
    public Paint crosslinePaint;
    public Paint pauseCirclePaint;
    public Paint circlePaint;
    public Paint textPaint;
    public Paint faintTextPaint;
    public Paint dottedPaint;
    public Paint dashedPaint;
    public Bitmap bufferBitmap;
    public GestureDetectorCompat mgd;
    /**
     * Detector for drag scrolling and flings, fed only from the MOVE branch of onTouchEvent.
     */
    public final GestureDetector gestureDetector;
    /**
     * Runs fling animations; onDraw applies its current position while one is running.
     */
    public OverScroller scroller;

    static {
        // Loads the native puzzle library.
        System.loadLibrary("native-lib");
    }

    /**
     * Draws the board and also runs game logic, so every invalidate() re-runs the solution
     * comparison. Step order matters: pixel positions are rebuilt before anything is drawn, the
     * grids exist before the comparison reads them, and first is cleared only after both the grid
     * building and the first-draw native check have run.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Zooms about the last pinch focus; onTouchEvent inverts this same transform when mapping
        // taps, so both must use the same factor and focus.
        canvas.scale(mScaleFactor, mScaleFactor, mScaleDetector.getFocusX(), mScaleDetector.getFocusY());
        canvas.save();

        // Moves the view to the scroller's current position while a fling animation is running.
        if (scroller != null && scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
        }

        // Cells span the view width. With a 1060 px width and size 6, a cell is about 176.7 px;
        // dot i sits at 0.5 + i cells, so the last dot is half a cell from the right edge.
        cellSizePixels = (float) getWidth() / size;

        // Digits are 60% of a cell high; both paints get the same size, which the bounds below
        // rely on.
        textPaint.setTextSize(cellSizePixels * 0.6F);
        faintTextPaint.setTextSize(cellSizePixels * 0.6F);

        // Draws the circles
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                // Dot (i, j) is a 5 px circle at x = 0.5 + i cells and y = 0.25 + j cells plus a
                // quarter of the view height (integer division). With 100 px cells and an 800 px
                // view, dot (0, 0) is at (50, 225).
                canvas.drawCircle(
                        (float) (0.5 * cellSizePixels + i * cellSizePixels),
                        (float) (0.25 * cellSizePixels + j * cellSizePixels + getHeight() / 4),
                        5.0F,
                        circlePaint);
            }
        }

        // Both lists are emptied and refilled with the same formulas as the dots, so tap snapping
        // always uses the layout of the most recent draw.
        if (!row_points_.isEmpty())
            row_points_.removeAllElements();
        if (!col_points_.isEmpty())
            col_points_.removeAllElements();
        for (int i = 0; i < size; i++)
            col_points_.add((int) (0.5 * cellSizePixels + i * cellSizePixels));
        for (int i = 0; i < size; i++)
            row_points_.add((int) (0.25 * cellSizePixels + i * cellSizePixels + getHeight() / 4));

        // Runs on the first draw only, or after setFirst(true). With size 6 it appends 6 rows of 7
        // zeros to vLines_, 7 rows of 6 zeros to hLines_ and 6 x 6 false flags to bBlack_numbers_,
        // and creates undo and redo grids of the same shapes. Rows are appended to whatever the
        // three lists already hold.
        if (first) {
            undoVLines = new Vector<>();
            undoHLines = new Vector<>();
            redoVLines = new Vector<>();
            redoHLines = new Vector<>();
            for (int i = 0; i < size; i++) {
                Vector<Integer> rowRef = new Vector<>();
                Vector<Pair<Integer, Integer>> undoRow = new Vector<>();
                Vector<Pair<Integer, Integer>> redoRow = new Vector<>();
                for (int j = 0; j < size + 1; j++) {
                    rowRef.add(0);
                    undoRow.add(new Pair<>(0, 0));
                    redoRow.add(new Pair<>(0, 0));
                }
                vLines_.add(rowRef);
                undoVLines.add(undoRow);
                redoVLines.add(redoRow);
            }
            for (int i = 0; i < size; i++) {
                Vector<Boolean> rowRefVB = new Vector<>();
                for (int j = 0; j < size; j++)
                    rowRefVB.add(false);
                bBlack_numbers_.add(rowRefVB);
            }
            for (int i = 0; i < size + 1; i++) {
                Vector<Integer> rowRef = new Vector<>();
                Vector<Pair<Integer, Integer>> undoRow = new Vector<>();
                Vector<Pair<Integer, Integer>> redoRow = new Vector<>();
                for (int j = 0; j < size; j++) {
                    rowRef.add(0);
                    undoRow.add(new Pair<>(0, 0));
                    redoRow.add(new Pair<>(0, 0));
                }
                hLines_.add(rowRef);
                undoHLines.add(undoRow);
                redoHLines.add(redoRow);
            }
        }

        // While paused, clues, lines and crosses are skipped so only the dots and the play icon
        // show; the solution check below still runs.
        if (!paused) {
            Rect bounds = new Rect();
            // The width and height of the glyph "0" are used to centre every digit, which works
            // because both paints have the same size.
            textPaint.getTextBounds("0", 0, 1, bounds);
            faintTextPaint.getTextBounds("0", 0, 1, bounds);
            float bWidth = textPaint.measureText("0");
            int bHeight = bounds.height();

            // Clue (i, j), with i and j from 1 to size-1, is the cell between dot rows i-1 and i
            // and dot columns j-1 and j. A code of 0 draws nothing, and clueZero to clueThree draw
            // the digits 0 to 3.
            for (int i = 1; i < size; i++) {
                for (int j = 1; j < size; j++) {
                    int nNumber;
                    Paint paint = textPaint;
                    // When none of dailyPuzzle, levelPuzzle and savedGame is set, clues come from
                    // native-lib. Otherwise they come from numbers_.
                    if (!activity.dailyPuzzle && !activity.levelPuzzle && !activity.savedGame) {
                        nNumber = getNumber(i, j);
                    } else {
                        nNumber = numbers_.get(i - 1).get(j - 1);
                    }

                    // A flagged clue is drawn with the lighter faintTextPaint instead of
                    // textPaint.
                    if (Boolean.TRUE.equals(bBlack_numbers_.get(i - 1).get(j - 1)))
                        paint = faintTextPaint;
                    float x;
                    float y;
                    if (nNumber == clueZero) {
                        // The midpoint between dots j-1 and j is 0.5 + (j-1) + 0.5 = j cells, less
                        // half the glyph width. The baseline sits at the vertical midpoint 0.75 +
                        // (i-1) cells plus the quarter-height offset, lowered by half the glyph
                        // height. With 100 px cells and an 800 px view, clue (1, 1) centres on
                        // (100, 275).
                        x = (j - 1) * cellSizePixels + cellSizePixels - bWidth / 2.0F;
                        // Here getHeight() / 4 is added outside the cast and in the other branches
                        // inside it; either way the same integer is added.
                        y = (float) (0.75 * cellSizePixels + (i - 1) * cellSizePixels + bHeight / 2.0F) + getHeight() / 4;
                        canvas.drawText("0", x, y, paint);
                    } else if (nNumber == clueOne) {
                        x = (j - 1) * cellSizePixels + cellSizePixels - bWidth / 2.0F;
                        y = (float) (0.75 * cellSizePixels + (i - 1) * cellSizePixels + bHeight / 2.0F + getHeight() / 4);
                        canvas.drawText("1", x, y, paint);
                    } else if (nNumber == clueTwo) {
                        x = (j - 1) * cellSizePixels + cellSizePixels - bWidth / 2.0F;
                        y = (float) (0.75 * cellSizePixels + (i - 1) * cellSizePixels + bHeight / 2.0F + getHeight() / 4);
                        canvas.drawText("2", x, y, paint);
                    } else if (nNumber == clueThree) {
                        x = (j - 1) * cellSizePixels + cellSizePixels - bWidth / 2.0F;
                        y = (float) (0.75 * cellSizePixels + (i - 1) * cellSizePixels + bHeight / 2.0F + getHeight() / 4);
                        canvas.drawText("3", x, y, paint);
                    }
                }
            }

            // Load solved horizontal lines
            for (int i = 0; i < sol_hLines_.size(); i++) {
                // Entry i of sol_dotted_hLinesInfo_ picks the dashed paint for segment i, which is
                // why onTouchEvent removes the same index from both lists. A FourTuple is (y1, x1,
                // y2, x2), so second and fourth are the x values.
                if (sol_dotted_hLinesInfo_.get(i)) {
                    Path path = new Path();
                    path.moveTo(sol_hLines_.get(i).second.intValue(), sol_hLines_.get(i).first.intValue());
                    path.lineTo(sol_hLines_.get(i).fourth.intValue(), sol_hLines_.get(i).third.intValue());
                    canvas.drawPath(path, dottedPaint);
                } else {
                    canvas.drawLine(
                            sol_hLines_.get(i).second.intValue(),
                            sol_hLines_.get(i).first.intValue(),
                            sol_hLines_.get(i).fourth.intValue(),
                            sol_hLines_.get(i).third.intValue(),
                            linePaint);
                }
            }
            // Load solved vertical lines
            for (int i = 0; i < sol_vLines_.size(); i++) {
                // Same drawing rule as for horizontal lines, reading the vertical lists.
                if (sol_dotted_vLinesInfo_.get(i)) {
                    Path path = new Path();
                    path.moveTo(sol_vLines_.get(i).second.intValue(), sol_vLines_.get(i).first.intValue());
                    path.lineTo(sol_vLines_.get(i).fourth.intValue(), sol_vLines_.get(i).third.intValue());
                    canvas.drawPath(path, dottedPaint);
                } else {
                    canvas.drawLine(
                            sol_vLines_.get(i).second.intValue(),
                            sol_vLines_.get(i).first.intValue(),
                            sol_vLines_.get(i).fourth.intValue(),
                            sol_vLines_.get(i).third.intValue(),
                            linePaint);
                }
            }

            // Load crossed horizontal lines
            for (int i = 0; i < crossed_hLines_.size(); i++) {
                // A cross is a 10 px X centred on its edge's midpoint; for an edge from (150, 225)
                // to (150, 325) the X is centred on (150, 275).
                float y = ((float) crossed_hLines_.get(i).first.intValue() + crossed_hLines_.get(i).third.intValue()) / 2;
                float x = ((float) crossed_hLines_.get(i).second.intValue() + crossed_hLines_.get(i).fourth.intValue()) / 2;
                canvas.drawLine(x - 5.0F, y - 5.0F, x + 5.0F, y + 5.0F, crosslinePaint);
                canvas.drawLine(x - 5.0F, y + 5.0F, x + 5.0F, y - 5.0F, crosslinePaint);
            }

            // Load crossed vertical lines
            for (int i = 0; i < crossed_vLines_.size(); i++) {
                // Same X shape for crossed vertical edges.
                float y = ((float) crossed_vLines_.get(i).first.intValue() + crossed_vLines_.get(i).third.intValue()) / 2;
                float x = ((float) crossed_vLines_.get(i).second.intValue() + crossed_vLines_.get(i).fourth.intValue()) / 2;
                canvas.drawLine(x - 5.0F, y - 5.0F, x + 5.0F, y + 5.0F, crosslinePaint);
                canvas.drawLine(x - 5.0F, y + 5.0F, x + 5.0F, y - 5.0F, crosslinePaint);
            }
        }
        // Starts true on every draw, and any mismatching edge below clears it, so it always
        // reflects the grids as they are now.
        check = true;
        // The native checkIfSolved runs once, on the first draw, and only when no stored-puzzle
        // flag is set; its boolean result is not used here.
        if (first) {
            if (!activity.dailyPuzzle && !activity.levelPuzzle && !activity.savedGame) {
                checkIfSolved();
            }
        }

        // Compares the player's lines with the solution
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                boolean l1;
                boolean l2;
                // Stored puzzles compare against solved_hLines_ and solved_vLines_, which use the
                // same indexes as the player's grids.
                if (activity.dailyPuzzle || activity.levelPuzzle || activity.savedGame) {
                    l1 = solved_hLines_.get(i).get(j) == 0 || solved_hLines_.get(i).get(j) == 2;
                    if (!((l1 && hLines_.get(i).get(j) == 0) || (l1 && hLines_.get(i).get(j) == crossState))
                            && !(solved_hLines_.get(i).get(j) == 1 && hLines_.get(i).get(j) == 1)) {
                        check = false;
                        // break leaves only the inner loop; later rows are still scanned, but
                        // nothing sets check back to true.
                        break;
                    }
                    l2 = solved_vLines_.get(i).get(j) == 0 || solved_vLines_.get(i).get(j) == crossState;
                    if (!((l2 && vLines_.get(i).get(j) == 0) || (l2 && vLines_.get(i).get(j) == crossState))
                            && !(solved_vLines_.get(i).get(j) == solidState && vLines_.get(i).get(j) == solidState)) {
                        check = false;
                        break;
                    }
                } else {
                    // Native puzzles read the solution through getHLine and getVLine with both
                    // indexes shifted by one, so hLines_[i][j] is compared with getHLine(i + 1, j
                    // + 1).
                    l1 = getHLine(i + 1, j + 1) == 0 || getHLine(i + 1, j + 1) == crossState;
                    if (!((l1 && hLines_.get(i).get(j) == 0) || (l1 && hLines_.get(i).get(j) == crossState))
                            && !(getHLine(i + 1, j + 1) == solidState && hLines_.get(i).get(j) == solidState)) {
                        check = false;
                        break;
                    }
                    l2 = getVLine(i + 1, j + 1) == 0 || getVLine(i + 1, j + 1) == crossState;
                    if (!((l2 && vLines_.get(i).get(j) == 0) || (l2 && vLines_.get(i).get(j) == crossState))
                            && !(getVLine(i + 1, j + 1) == solidState && vLines_.get(i).get(j) == solidState)) {
                        check = false;
                        break;
                    }
                }
            }
        }

        // The six edit buttons are hidden on every draw of a solved board; the sound, the saved
        // progress and the timer stop inside the checkFirst block run only once.
        if (check) {
            ((FloatingActionButton) activity._$_findCachedViewById(R.id.Back1)).setVisibility(View.GONE);
            ((FloatingActionButton) activity._$_findCachedViewById(R.id.Hint1)).setVisibility(View.GONE);
            ((FloatingActionButton) activity._$_findCachedViewById(R.id.Erase1)).setVisibility(View.GONE);
            ((FloatingActionButton) activity._$_findCachedViewById(R.id.Notes1)).setVisibility(View.GONE);
            ((FloatingActionButton) activity._$_findCachedViewById(R.id.Redo1)).setVisibility(View.GONE);
            ((FloatingActionButton) activity._$_findCachedViewById(R.id.Undo1)).setVisibility(View.GONE);

            if (!checkFirst) {
                if (activity.soundEnabled) {
                    activity.h_play.start();
                }
                checkFirst = true;
                if (activity.levelPuzzle) {
                    // Progress goes to the "prefs" store; apply() saves the change without
                    // blocking the draw.
                    SharedPreferences prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    int selectedLevel = activity.selectedLevel;
                    int currentLevel = activity.currentLevel;
                    // current_level advances only when selectedLevel equals currentLevel, so solving
                    // any other level leaves it unchanged.
                    if (selectedLevel == currentLevel) {
                        // Example: selectedLevel 4 with currentLevel 4 stores 5; selectedLevel 2
                        // with currentLevel 4 writes nothing.
                        editor.putInt("current_level", currentLevel + 1);
                        editor.apply();
                    }
                }
                if (activity.dailyPuzzle) {
                    // Moves the stored puzzles after the solved slot one place down
                    SharedPreferences prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    int slot = activity.dailyIndex;
                    // Slots are the keys xyz and xyz1 to xyz4, each with date_ and mode_
                    // companions, and an empty date marks an empty slot. When the slot after the
                    // solved one is already empty, the solved slot itself is cleared.
                    if (slot == 0) {
                        // Reads go to prefs and writes go to the editor, so every getString still
                        // sees the values from before this shift, and copying slot n+1 into n
                        // cannot overwrite a value that is still to be read. Example with slots 0,
                        // 1 and 2 filled and slot 0 solved: 1 moves to 0, 2 moves to 1, and since
                        // date_xyz3 is empty slot 2 is cleared, leaving two filled slots.
                        String todayDate = prefs.getString("date_xyz1", "");
                        if (!"".equals(todayDate)) {
                            String todayString = prefs.getString("mode_xyz1", "");
                            editor.putString("xyz", prefs.getString("xyz1", ""));
                            editor.putString("date_xyz", todayDate);
                            editor.putString("mode_xyz", todayString);

                            String todayString3 = prefs.getString("date_xyz2", "");
                            // Each nested level repeats the test one slot further on: an empty
                            // next date clears the slot that was just copied from and stops the
                            // shift.
                            if ("".equals(todayString3)) {
                                editor.putString("xyz1", "");
                                editor.putString("date_xyz1", "");
                                editor.putString("mode_xyz1", "");
                            } else {
                                String todayString2 = prefs.getString("mode_xyz2", "");
                                editor.putString("xyz1", prefs.getString("xyz2", ""));
                                editor.putString("date_xyz1", todayString3);
                                editor.putString("mode_xyz1", todayString2);
                                String todayString1 = prefs.getString("date_xyz3", "");
                                if ("".equals(todayString1)) {
                                    editor.putString("xyz2", "");
                                    editor.putString("date_xyz2", "");
                                    editor.putString("mode_xyz2", "");
                                } else {
                                    String todayString4 = prefs.getString("xyz3", "");
                                    String todayString5 = prefs.getString("mode_xyz3", "");
                                    editor.putString("xyz2", todayString4);
                                    editor.putString("date_xyz2", todayString1);
                                    editor.putString("mode_xyz2", todayString5);
                                    String todayString6 = prefs.getString("date_xyz4", "");
                                    if ("".equals(todayString6)) {
                                        editor.putString("xyz3", "");
                                        editor.putString("date_xyz3", "");
                                        editor.putString("mode_xyz3", "");
                                    } else {
                                        // Slot 4 is the last one, so once it moves up it is always
                                        // cleared behind itself.
                                        String todayString7 = prefs.getString("mode_xyz4", "");
                                        editor.putString("xyz3", prefs.getString("xyz4", ""));
                                        editor.putString("date_xyz3", todayString6);
                                        editor.putString("mode_xyz3", todayString7);
                                        editor.putString("xyz4", "");
                                        editor.putString("date_xyz4", "");
                                        editor.putString("mode_xyz4", "");
                                    }
                                }
                            }
                            // A single apply() commits every put of the shift together.
                            editor.apply();
                        } else {
                            // date_xyz1 is empty, so nothing moves up and slot 0 is simply
                            // cleared.
                            editor.putString("xyz", "");
                            editor.putString("date_xyz", "");
                            editor.putString("mode_xyz", "");
                            editor.apply();
                        }
                    } else if (slot == 1) {
                        // Same shift starting one slot later: slot 2 moves into 1, and so on down
                        // the line.
                        String todayDate = prefs.getString("date_xyz2", "");
                        if (!"".equals(todayDate)) {
                            String todayString = prefs.getString("mode_xyz2", "");
                            editor.putString("xyz1", prefs.getString("xyz2", ""));
                            editor.putString("date_xyz1", todayDate);
                            editor.putString("mode_xyz1", todayString);
                            String todayString1 = prefs.getString("date_xyz3", "");
                            if ("".equals(todayString1)) {
                                editor.putString("xyz2", "");
                                editor.putString("date_xyz2", "");
                                editor.putString("mode_xyz2", "");
                            } else {
                                String todayString2 = prefs.getString("mode_xyz3", "");
                                editor.putString("xyz2", prefs.getString("xyz3", ""));
                                editor.putString("date_xyz2", todayString1);
                                editor.putString("mode_xyz2", todayString2);
                                String todayString3 = prefs.getString("date_xyz4", "");
                                if ("".equals(todayString3)) {
                                    editor.putString("xyz3", "");
                                    editor.putString("date_xyz3", "");
                                    editor.putString("mode_xyz3", "");
                                } else {
                                    String todayString4 = prefs.getString("xyz4", "");
                                    String todayString5 = prefs.getString("mode_xyz4", "");
                                    editor.putString("xyz3", todayString4);
                                    editor.putString("date_xyz3", todayString3);
                                    editor.putString("mode_xyz3", todayString5);
                                    editor.putString("xyz4", "");
                                    editor.putString("date_xyz4", "");
                                    editor.putString("mode_xyz4", "");
                                }
                            }
                            editor.apply();
                        } else {
                            editor.putString("xyz1", "");
                            editor.putString("date_xyz1", "");
                            editor.putString("mode_xyz1", "");
                            editor.apply();
                        }
                    } else if (slot == 2) {
                        // Same shift starting at slot 3 moving into slot 2.
                        String todayDate = prefs.getString("date_xyz3", "");
                        if (!"".equals(todayDate)) {
                            String todayString = prefs.getString("mode_xyz3", "");
                            editor.putString("xyz2", prefs.getString("xyz3", ""));
                            editor.putString("date_xyz2", todayDate);
                            editor.putString("mode_xyz2", todayString);
                            String todayString1 = prefs.getString("date_xyz4", "");
                            if ("".equals(todayString1)) {
                                editor.putString("xyz3", "");
                                editor.putString("date_xyz3", "");
                                editor.putString("mode_xyz3", "");
                                editor.apply();
                            } else {
                                String todayString2 = prefs.getString("mode_xyz4", "");
                                editor.putString("xyz3", prefs.getString("xyz4", ""));
                                editor.putString("date_xyz3", todayString1);
                                editor.putString("mode_xyz3", todayString2);
                                editor.putString("xyz4", "");
                                editor.putString("date_xyz4", "");
                                editor.putString("mode_xyz4", "");
                                editor.apply();
                            }
                        } else {
                            editor.putString("xyz2", "");
                            editor.putString("date_xyz2", "");
                            editor.putString("mode_xyz2", "");
                            editor.apply();
                        }
                    } else if (slot == 3) {
                        // Only slot 4 can move up into slot 3.
                        String todayDate = prefs.getString("date_xyz4", "");
                        if (!"".equals(todayDate)) {
                            String todayString = prefs.getString("mode_xyz4", "");
                            editor.putString("xyz3", prefs.getString("xyz4", ""));
                            editor.putString("date_xyz3", todayDate);
                            editor.putString("mode_xyz3", todayString);
                            editor.putString("xyz4", "");
                            editor.putString("date_xyz4", "");
                            editor.putString("mode_xyz4", "");
                            editor.apply();
                        } else {
                            editor.putString("xyz3", "");
                            editor.putString("date_xyz3", "");
                            editor.putString("mode_xyz3", "");
                            editor.apply();
                        }
                    } else if (slot == 4) {
                        // Nothing follows slot 4, so solving it only clears it.
                        editor.putString("xyz4", "");
                        editor.putString("date_xyz4", "");
                        editor.putString("mode_xyz4", "");
                        editor.apply();
                    }
                }
                // Removes pending posts of the activity's timerRunnable from timerHandler.
                activity.timerHandler.removeCallbacks(activity.timerRunnable);
            }
        }
        // Cleared after the first full draw, so the grid building and the native check above run
        // once.
        first = false;

        // Load pause button if paused
        if (paused) {
            // Play icon on the scaled canvas: a triangle with corners at the view centre, 50 px
            // below it, and 44 px right and 25 px down, inside a 40 px ring centred near the
            // triangle's middle. linePaint is FILL_AND_STROKE, so the triangle is filled.
            Point p1 = new Point(getWidth() / 2, getHeight() / 2);
            Point p2 = new Point(getWidth() / 2, getHeight() / 2 + 50);
            Point p3 = new Point(getWidth() / 2 + 44, getHeight() / 2 + 25);
            Path path = new Path();
            path.moveTo(p3.x, p3.y);
            path.lineTo(p1.x, p1.y);
            path.lineTo(p2.x, p2.y);
            path.lineTo(p3.x, p3.y);
            path.close();
            canvas.drawCircle(
                    getWidth() / 2 + 16,
                    getHeight() / 2 + 25,
                    40,
                    pauseCirclePaint);
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * A DOWN after a solved draw opens the win screen. An UP within 200 ms of its DOWN is a tap:
     * it edits one edge, or resumes the game if paused. MOVE feeds the zoom and scroll detectors.
     * DOWN and UP end by resetting lastTouchX and lastTouchY to 0.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // check comes from the latest onDraw. Before leaving, activity.elapsedMillis is saved
            // under "millis" in the "prefs" store.
            if (check) {
                Intent intent = new Intent(activity, winning_page.class);
                SharedPreferences prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("millis", activity.elapsedMillis);
                editor.apply();
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                activity.finish();
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Only taps count: an UP 200 ms or more after its DOWN, such as the end of a drag or a
            // long press, changes nothing.
            if (event.getEventTime() - event.getDownTime() < 200) {
                float x = event.getX();
                float y = event.getY();
                if (!paused) {
                    // The tap sound plays when either the sound or the effects flag is on.
                    if (activity.soundEnabled || activity.sfxEnabled) {
                        activity.bubble_play.start();
                    }

                    // Undoes the transform from onDraw. canvas.scale(s, s, fx, fy) shows board
                    // point p at fx + s(p - fx), so p = (screen - fx) / s + fx, with the scroll
                    // offset added to the screen value first. Example: s = 2, fx = 500, screen x
                    // 700 and no scroll give (700 - 500) / 2 + 500 = 600.
                    float touchX = (getScrollX() + x - mScaleDetector.getFocusX()) / mScaleFactor
                            + mScaleDetector.getFocusX();
                    float touchY = (getScrollY() + y - mScaleDetector.getFocusY()) / mScaleFactor
                            + mScaleDetector.getFocusY();

                    // First guess of the dot row above and the dot column left of the tap, by
                    // division. The int cast truncates toward zero, so a point less than a cell
                    // above the top row still gives 0.
                    int row = (int) ((touchY - (0.25 * cellSizePixels + getHeight() / 4)) / cellSizePixels);
                    int col = (int) ((touchX - 0.5 * cellSizePixels) / cellSizePixels);

                    // Snaps to the first row of dots within 30 pixels
                    int least_index = 0;
                    float min_value = y;
                    // layer and least_index make row equal the loop index of the first dot row
                    // within 30 px: layer is 1 only at j = 0, after which least_index trails j by
                    // one and the +1 makes up for it. For a tap 25 px from row 2, j = 0 and 1
                    // fail, least_index becomes 1, and j = 2 gives row 2. With no match, row keeps
                    // its guess and min_value holds the distance to the last row.
                    int layer = 1;
                    for (int j = 0; j < size; j++) {
                        min_value = Math.abs(touchY - row_points_.get(j));
                        if (!(min_value > 30)) {
                            row = layer == 0 ? least_index + 1 : least_index;
                            break;
                        }
                        if (layer == 0)
                            least_index++;
                        layer = 0;
                    }

                    // Snaps to the first column of dots within 30 pixels
                    layer = 1;
                    least_index = 0;
                    // Same scheme for columns; c_minValue ends as the distance to the matched
                    // column, or to the last column when none is within 30 px.
                    float c_minValue = x;
                    for (int i = 0; i < size; i++) {
                        if (Math.abs(touchX - col_points_.get(i)) > 30) {
                            if (layer == 0)
                                least_index++;
                            c_minValue = Math.abs(touchX - col_points_.get(i));
                            layer = 0;
                            continue;
                        }
                        col = layer == 0 ? least_index + 1 : least_index;
                        c_minValue = Math.abs(touchX - col_points_.get(i));
                        break;
                    }

                    // A vertical edge is chosen when the tap is within 30 px of a dot column and
                    // closer to it than min_value, and a horizontal edge in the mirror case. Equal
                    // distances, as on a dot itself, or no line within 30 px change nothing,
                    // though the view still redraws.
                    if (c_minValue <= 30 && min_value > c_minValue) {
                        recentHorizontal = false;
                        // Example with 100 px cells, an 800 px view and size 6: a tap at board
                        // point (152, 275) is 2 px from column 1 and 50 px from the nearest rows,
                        // so row keeps its guess (275 - 225) / 100 = 0, and the edge runs from
                        // (150, 225) to (150, 325) in vLines_[0][1]. A row outside 0 to size-2
                        // matches no i, and the tap changes nothing.
                        for (int i = 0; i < size - 1; i++) {
                            if (row == i) {
                                Point start = new Point(
                                        (int) (0.5 * cellSizePixels + col * cellSizePixels),
                                        (int) (0.25 * cellSizePixels + i * cellSizePixels + getHeight() / 4));
                                Point end = new Point(
                                        (int) (0.5 * cellSizePixels + col * cellSizePixels),
                                        (int) (0.25 * cellSizePixels + (i + 1) * cellSizePixels + getHeight() / 4));
                                // Looks up whether a line or a cross already sits on this edge.
                                FourTuple cV = new FourTuple(start.y, start.x, end.y, end.x);
                                // Segments are matched by exact pixel coordinates, so a lookup
                                // finds one only while the cell size and view height are the same
                                // as when it was added.
                                int index = findLineIndex(sol_vLines_, cV);
                                int crossedIndex = findLineIndex(crossed_vLines_, cV);
                                // Every tap adds one entry to each of the three parallel
                                // lastFilled* lists, whatever the outcome, so they always stay the
                                // same length.
                                lastFilledCol.add(col);
                                lastFilledRow.add(i);
                                bLastFilledVertical.add(true);
                                // A new tap ends what Redo could replay.
                                lastFilledColRedo.clear();
                                lastFilledRowRedo.clear();
                                bLastFilledVerticalRedo.clear();
                                // Edge cycle: nothing becomes a solid line, a line alone becomes a
                                // cross, and a cross alone becomes empty. undoVLines records
                                // (before, after) for this edge, e.g. (0, solidState) for a new
                                // line. The dotted list gains and loses entries at the same index
                                // as sol_vLines_ so the two stay parallel.
                                if (index == -1 && crossedIndex == -1) {
                                    sol_vLines_.add(cV);
                                    sol_dotted_vLinesInfo_.add(dottedLine);
                                    vLines_.get(i).set(col, solidState);
                                    undoVLines.get(i).set(col, new Pair<>(0, solidState));
                                    if (!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame) {
                                        // Vertical edges pass true as the third argument; the last
                                        // argument says whether a solid line was added.
                                        updateBlackNumbers(i, col, true, true);
                                    }
                                    break;
                                } else if (index > -1 && crossedIndex > -1) {
                                    sol_vLines_.removeElementAt(index);
                                    crossed_vLines_.removeElementAt(crossedIndex);
                                    sol_dotted_vLinesInfo_.removeElementAt(index);
                                    vLines_.get(i).set(col, 0);
                                    undoVLines.get(i).set(col, new Pair<>(crossState, 0));
                                    if (!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame) {
                                        updateBlackNumbers(i, col, true, false);
                                    }
                                    break;
                                } else if (index > -1 && crossedIndex == -1) {
                                    sol_vLines_.removeElementAt(index);
                                    crossed_vLines_.add(cV);
                                    sol_dotted_vLinesInfo_.removeElementAt(index);
                                    vLines_.get(i).set(col, crossState);
                                    undoVLines.get(i).set(col, new Pair<>(solidState, crossState));
                                    if (!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame) {
                                        updateBlackNumbers(i, col, true, false);
                                    }
                                    break;
                                } else if (index == -1 && crossedIndex > -1) {
                                    // Clearing a cross calls no clue update, because the count of
                                    // solid lines around any clue does not change.
                                    crossed_vLines_.removeElementAt(crossedIndex);
                                    vLines_.get(i).set(col, 0);
                                    undoVLines.get(i).set(col, new Pair<>(crossState, 0));
                                    break;
                                }
                                break;
                            }
                        }
                    } else if (min_value <= 30 && c_minValue > min_value) {
                        recentHorizontal = true;
                        // Mirror of the vertical case: the segment runs from dot column j to j+1
                        // on dot row row and is stored in hLines_[row][j]. A col outside 0 to
                        // size-2 matches no j, and the tap changes nothing.
                        for (int j = 0; j < size - 1; j++) {
                            if (col == j) {
                                Point start = new Point(
                                        (int) (0.5 * cellSizePixels + j * cellSizePixels),
                                        (int) (0.25 * cellSizePixels + row * cellSizePixels + getHeight() / 4));
                                Point end = new Point(
                                        (int) (0.5 * cellSizePixels + (j + 1) * cellSizePixels),
                                        (int) (0.25 * cellSizePixels + row * cellSizePixels + getHeight() / 4));
                                // Looks up whether a line or a cross already sits on this edge.
                                FourTuple cH = new FourTuple(start.y, start.x, end.y, end.x);
                                int index = findLineIndex(sol_hLines_, cH);
                                int crossedIndex = findLineIndex(crossed_hLines_, cH);
                                lastFilledCol.add(j);
                                lastFilledRow.add(row);
                                bLastFilledVertical.add(false);
                                lastFilledColRedo.clear();
                                lastFilledRowRedo.clear();
                                bLastFilledVerticalRedo.clear();
                                if (index == -1 && crossedIndex == -1) {
                                    sol_hLines_.add(cH);
                                    sol_dotted_hLinesInfo_.add(dottedLine);
                                    hLines_.get(row).set(j, solidState);
                                    undoHLines.get(row).set(j, new Pair<>(0, solidState));
                                    if (!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame) {
                                        // Horizontal edges pass false as the third argument.
                                        updateBlackNumbers(row, j, false, true);
                                    }
                                    break;
                                } else if (index > -1 && crossedIndex > -1) {
                                    sol_hLines_.removeElementAt(index);
                                    crossed_hLines_.removeElementAt(crossedIndex);
                                    sol_dotted_hLinesInfo_.removeElementAt(index);
                                    hLines_.get(row).set(j, 0);
                                    undoHLines.get(row).set(j, new Pair<>(crossState, 0));
                                    if (!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame) {
                                        updateBlackNumbers(row, j, false, false);
                                    }
                                    break;
                                } else if (index > -1 && crossedIndex == -1) {
                                    sol_hLines_.removeElementAt(index);
                                    crossed_hLines_.add(cH);
                                    sol_dotted_hLinesInfo_.removeElementAt(index);
                                    hLines_.get(row).set(j, crossState);
                                    undoHLines.get(row).set(j, new Pair<>(solidState, crossState));
                                    if (!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame) {
                                        updateBlackNumbers(row, j, false, false);
                                    }
                                    break;
                                } else if (index == -1 && crossedIndex > -1) {
                                    crossed_hLines_.removeElementAt(crossedIndex);
                                    hLines_.get(row).set(j, 0);
                                    undoHLines.get(row).set(j, new Pair<>(crossState, 0));
                                    break;
                                }
                                break;
                            }
                        }
                    }
                    // The redraw also re-runs the solution comparison, so a winning tap sets check
                    // at once.
                    invalidate();
                } else {
                    // Any short tap while paused resumes. startTime is set elapsedMillis before
                    // now, e.g. now - 42000 after 42000 ms, and the timer runnable is posted with
                    // no delay.
                    paused = false;
                    activity.startTime = System.currentTimeMillis() - activity.elapsedMillis;
                    activity.timerHandler.postDelayed(activity.timerRunnable, 0L);
                    invalidate();
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // (0, 0) means there is no previous point, so the first MOVE of a drag takes itself as
            // the previous point and yields zero deltas.
            if (lastTouchX == 0.0F && lastTouchY == 0.0F) {
                lastTouchX = event.getX();
                lastTouchY = event.getY();
            }
            float dx = Math.abs(event.getX() - lastTouchX);
            float dy = Math.abs(event.getY() - lastTouchY);

            // Previous minus current: moving the finger 30 px left gives +30, and scrollBy(+30)
            // moves the content left with the finger.
            scrollDx = lastTouchX - event.getX();
            scrollDy = lastTouchY - event.getY();

            lastTouchX = event.getX();
            lastTouchY = event.getY();

            // The scale detector receives only MOVE events here; its focus and the resulting
            // factor feed the transform in onDraw and the tap mapping.
            mScaleDetector.onTouchEvent(event);

            // Moves of 5 px or less on both axes are not passed on, so they never scroll.
            if (dx > 5 || dy > 5) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        } else {
            // Any other action returns false and leaves lastTouchX and lastTouchY as they are.
            return false;
        }

        lastTouchX = 0.0F;
        lastTouchY = 0.0F;
        return true;
    }

    /**
     * Sets the state and clue codes, a default of 6 dots per side, the paints, the detectors and
     * the scroller. activity is not set here: onDraw and onTouchEvent read its flags, so
     * setActivity has to be called before the first draw or touch.
     */
    public GameView1(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        solidState = 1;
        crossState = 2;
        clueZero = 1;
        clueOne = 2;
        clueTwo = 3;
        clueThree = 4;
        prevIndex = -1;
        vprevIndex = -1;
        bLastFilledVerticalRedo = new Vector<>();
        lastFilledColRedo = new Vector<>();
        lastFilledRowRedo = new Vector<>();
        size = 6;
        row_points_ = new Vector<>();
        col_points_ = new Vector<>();
        first = true;
        sol_hLines_ = new Vector<>();
        sol_vLines_ = new Vector<>();
        hLines_ = new Vector<>();
        vLines_ = new Vector<>();
        sol_dotted_hLinesInfo_ = new Vector<>();
        sol_dotted_vLinesInfo_ = new Vector<>();
        crossed_vLines_ = new Vector<>();
        crossed_hLines_ = new Vector<>();
        numbers_ = new Vector<>();
        solved_vLines_ = new Vector<>();
        solved_hLines_ = new Vector<>();
        firstMeasure = true;
        bBlack_numbers_ = new Vector<>();

        // Line, cross, ring, dot and dash paints share one colour and differ in style and width;
        // linePaint is 8 px wide.
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        p.setColor(Color.parseColor("#ef0d9b"));
        p.setStrokeWidth(8.0F);
        linePaint = p;

        Paint cp = new Paint();
        cp.setStyle(Paint.Style.STROKE);
        cp.setColor(Color.parseColor("#ef0d9b"));
        cp.setStrokeWidth(2.0F);
        crosslinePaint = cp;

        Paint pc = new Paint();
        pc.setStyle(Paint.Style.STROKE);
        pc.setColor(Color.parseColor("#ef0d9b"));
        pc.setStrokeWidth(8.0F);
        pauseCirclePaint = pc;

        Paint p2 = new Paint();
        p2.setStyle(Paint.Style.FILL_AND_STROKE);
        p2.setColor(Color.parseColor("#ef0d9b"));
        p2.setStrokeWidth(4.0F);
        circlePaint = p2;

        Paint p3 = new Paint();
        p3.setStyle(Paint.Style.FILL);
        p3.setColor(Color.parseColor("#000000"));
        textPaint = p3;

        Paint p4 = new Paint();
        p4.setStyle(Paint.Style.FILL);
        p4.setColor(Color.parseColor("#424242"));
        faintTextPaint = p4;

        // Dashes of 16 px on and 16 px off, at 8 px width; dashedPaint below uses 4 px on and 4 px
        // off at 4 px width.
        Paint p5 = new Paint();
        p5.setStyle(Paint.Style.STROKE);
        p5.setColor(Color.parseColor("#ef0d9b"));
        float[] intervals = new float[] {16.0F, 16.0F};
        float phase = 0.0F;
        DashPathEffect effect = new DashPathEffect(intervals, phase);
        p5.setPathEffect(effect);
        p5.setStrokeWidth(8.0F);
        dottedPaint = p5;

        Paint pS = new Paint();
        pS.setStyle(Paint.Style.STROKE);
        pS.setColor(Color.parseColor("#ef0d9b"));
        float[] intervals1 = new float[] {4.0F, 4.0F};
        float phase1 = 0.0F;
        DashPathEffect effect1 = new DashPathEffect(intervals1, phase1);
        pS.setPathEffect(effect1);
        pS.setStrokeWidth(4.0F);
        dashedPaint = pS;

        // A 1000 x 1000 ARGB_8888 bitmap takes 4 bytes per pixel, 4,000,000 bytes, allocated for
        // each view.
        bufferBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);

        // This second detector reports to GestureScrollListener, which scrolls only at some zoom
        // levels.
        mgd = new GestureDetectorCompat(getContext(), new GestureScrollListener());

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // scroller is assigned at the end of the constructor, before any event can reach
                // this listener.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // maxScrollY is always 0, so together with the zero x limits the fling range is
                // the single point (0, 0); the fling starts from the last move deltas, not from
                // the view's scroll position.
                int maxScrollY = getHeight() - getHeight();
                if (scroller != null) {
                    scroller.forceFinished(true);
                }
                if (scroller != null) {
                    scroller.fling(
                            (int) scrollDx,
                            (int) scrollDy,
                            (int) -velocityX,
                            (int) -velocityY,
                            0,
                            0,
                            0,
                            maxScrollY);
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scrolls by the deltas saved in onTouchEvent; distanceX and distanceY are not
                // used.
                scrollBy((int) scrollDx, (int) scrollDy);
                return true;
            }
        });

        // The scroller eases in and out with an AccelerateDecelerateInterpolator.
        scroller = new OverScroller(getContext(), new AccelerateDecelerateInterpolator());
    }

    /*
    Marks a clue as done (faint) once the lines around it satisfy it, after a line at (i, j) changed.
     */
    public final void updateBlackNumbers(int i, int j, boolean bHLine, boolean bAdd) {
        // onTouchEvent passes bHLine as true for the vertical edge from dot (i, j) to dot (i+1,
        // j). That edge lies between clue (i+1, j) on its left and clue (i+1, j+1) on its right,
        // whose flags are bBlack_numbers_[i][j-1] and bBlack_numbers_[i][j]. Each rule looks at a
        // cell's other three sides and counts the changed edge through bAdd.
        if (bHLine) {
            int who;
            if (activity.getSavedGame() || activity.getDailyPuzzle() || activity.getLevelPuzzle()) {
                who = numbers_.get(i + 1).get(j);
            } else {
                who = getNumber(i + 1, j);
            }

            // No clue or clue 0 leaves the flag alone. The left cell's other sides are top
            // hLines_[i][j-1], bottom hLines_[i+1][j-1] and left vLines_[i][j-1].
            if (who != 0 && who != clueZero) {
                // Clue 1: adding the line sets the flag; on removal it stays set only if another
                // side is still solid.
                if (who == clueOne) {
                    if (!bAdd) {
                        if (hLines_.get(i).get(j - 1) == solidState || hLines_.get(i + 1).get(j - 1) == solidState
                                || vLines_.get(i).get(j - 1) == solidState) {
                            bBlack_numbers_.get(i).set(j - 1, true);
                        } else
                            bBlack_numbers_.get(i).set(j - 1, false);
                    } else
                        bBlack_numbers_.get(i).set(j - 1, bAdd);
                } else if (who == clueTwo) {
                    // Clue 2: on removal the flag is set if two other sides are solid; on adding,
                    // one other solid side is enough, making two with the new line. Example: top
                    // solid and right side added gives a faint 2. When no rule applies on adding,
                    // the flag keeps its old value.
                    if (!bAdd) {
                        if (hLines_.get(i).get(j - 1) == solidState && hLines_.get(i + 1).get(j - 1) == solidState
                                || hLines_.get(i + 1).get(j - 1) == solidState && vLines_.get(i).get(j - 1) == solidState
                                || hLines_.get(i).get(j - 1) == solidState && vLines_.get(i).get(j - 1) == solidState) {
                            bBlack_numbers_.get(i).set(j - 1, true);
                        } else
                            bBlack_numbers_.get(i).set(j - 1, false);
                    } else {
                        if (hLines_.get(i).get(j - 1) == solidState || hLines_.get(i + 1).get(j - 1) == solidState
                                || vLines_.get(i).get(j - 1) == solidState) {
                            bBlack_numbers_.get(i).set(j - 1, bAdd);
                        }
                    }
                } else if (who == clueThree) {
                    // Clue 3: on removal all three other sides must be solid; on adding, any two.
                    if (!bAdd) {
                        if (hLines_.get(i).get(j - 1) == solidState && hLines_.get(i + 1).get(j - 1) == solidState
                                && vLines_.get(i).get(j - 1) == solidState) {
                            bBlack_numbers_.get(i).set(j - 1, true);
                        } else
                            bBlack_numbers_.get(i).set(j - 1, false);
                    } else {
                        if (hLines_.get(i).get(j - 1) == solidState && hLines_.get(i + 1).get(j - 1) == solidState
                                || hLines_.get(i + 1).get(j - 1) == solidState && vLines_.get(i).get(j - 1) == solidState
                                || hLines_.get(i).get(j - 1) == solidState && vLines_.get(i).get(j - 1) == solidState) {
                            bBlack_numbers_.get(i).set(j - 1, bAdd);
                        }
                    }
                }
            }

            // Right-hand cell, clue (i+1, j+1), with sides top hLines_[i][j], bottom
            // hLines_[i+1][j] and right vLines_[i][j+1]. An add sets the flag and returns; a
            // removal that still satisfies the clue falls through to the last line of the method,
            // which sets the flag to true.
            if (activity.getSavedGame() || activity.getDailyPuzzle() || activity.getLevelPuzzle()) {
                who = numbers_.get(i + 1).get(j + 1);
            } else {
                who = getNumber(i + 1, j + 1);
            }

            if (who == 0 || who == clueZero) {
                return;
            }
            if (who == clueOne) {
                if (bAdd) {
                    bBlack_numbers_.get(i).set(j, bAdd);
                    return;
                }
                if (hLines_.get(i).get(j) != solidState && hLines_.get(i + 1).get(j) != solidState
                        && vLines_.get(i).get(j + 1) != solidState) {
                    bBlack_numbers_.get(i).set(j, false);
                    return;
                }
            } else if (who == clueTwo) {
                if (bAdd) {
                    if (hLines_.get(i).get(j) == solidState || hLines_.get(i + 1).get(j) == solidState
                            || vLines_.get(i).get(j + 1) == solidState) {
                        bBlack_numbers_.get(i).set(j, bAdd);
                    }
                    return;
                }
                if (!(hLines_.get(i).get(j) == solidState && hLines_.get(i + 1).get(j) == solidState
                        || hLines_.get(i + 1).get(j) == solidState && vLines_.get(i).get(j + 1) == solidState
                        || hLines_.get(i).get(j) == solidState && vLines_.get(i).get(j + 1) == solidState)) {
                    bBlack_numbers_.get(i).set(j, false);
                    return;
                }
            } else if (who == clueThree) {
                if (bAdd) {
                    if (hLines_.get(i).get(j) == solidState && hLines_.get(i + 1).get(j) == solidState
                            || hLines_.get(i + 1).get(j) == solidState && vLines_.get(i).get(j + 1) == solidState
                            || hLines_.get(i).get(j) == solidState && vLines_.get(i).get(j + 1) == solidState) {
                        bBlack_numbers_.get(i).set(j, bAdd);
                    }
                    return;
                }
                if (!(hLines_.get(i).get(j) == solidState && hLines_.get(i + 1).get(j) == solidState
                        && vLines_.get(i).get(j + 1) == solidState)) {
                    bBlack_numbers_.get(i).set(j, false);
                    return;
                }
            } else {
                return;
            }
        } else {
            // Horizontal edge from dot (i, j) to dot (i, j+1). The cell above is clue (i, j+1),
            // flag bBlack_numbers_[i-1][j], with sides left vLines_[i-1][j], right
            // vLines_[i-1][j+1] and top hLines_[i-1][j]. The same 1, 2 and 3 rules apply.
            int who;
            if (activity.getSavedGame() || activity.getDailyPuzzle() || activity.getLevelPuzzle()) {
                who = numbers_.get(i).get(j + 1);
            } else {
                who = getNumber(i, j + 1);
            }

            if (who != 0 && who != clueZero) {
                if (who == clueOne) {
                    if (!bAdd) {
                        if (vLines_.get(i - 1).get(j) == solidState || vLines_.get(i - 1).get(j + 1) == solidState
                                || hLines_.get(i - 1).get(j) == solidState) {
                            bBlack_numbers_.get(i - 1).set(j, true);
                        } else
                            bBlack_numbers_.get(i - 1).set(j, false);
                    } else
                        bBlack_numbers_.get(i - 1).set(j, bAdd);
                } else if (who == clueTwo) {
                    if (!bAdd) {
                        if (vLines_.get(i - 1).get(j) == solidState && vLines_.get(i - 1).get(j + 1) == solidState
                                || vLines_.get(i - 1).get(j + 1) == solidState && hLines_.get(i - 1).get(j) == solidState
                                || vLines_.get(i - 1).get(j) == solidState && hLines_.get(i - 1).get(j) == solidState) {
                            bBlack_numbers_.get(i - 1).set(j, true);
                        } else
                            bBlack_numbers_.get(i - 1).set(j, false);
                    } else {
                        if (vLines_.get(i - 1).get(j) == solidState || vLines_.get(i - 1).get(j + 1) == solidState
                                || hLines_.get(i - 1).get(j) == solidState) {
                            bBlack_numbers_.get(i - 1).set(j, bAdd);
                        }
                    }
                } else if (who == clueThree) {
                    if (!bAdd) {
                        if (vLines_.get(i - 1).get(j) == solidState && vLines_.get(i - 1).get(j + 1) == solidState
                                && hLines_.get(i - 1).get(j) == solidState) {
                            bBlack_numbers_.get(i - 1).set(j, true);
                        } else
                            bBlack_numbers_.get(i - 1).set(j, false);
                    } else {
                        if (vLines_.get(i - 1).get(j) == solidState && vLines_.get(i - 1).get(j + 1) == solidState
                                || vLines_.get(i - 1).get(j + 1) == solidState && hLines_.get(i - 1).get(j) == solidState
                                || vLines_.get(i - 1).get(j) == solidState && hLines_.get(i - 1).get(j) == solidState) {
                            bBlack_numbers_.get(i - 1).set(j, bAdd);
                        }
                    }
                }
            }

            // Cell below, clue (i+1, j+1), flag bBlack_numbers_[i][j], with sides bottom
            // hLines_[i+1][j], left vLines_[i][j] and right vLines_[i][j+1]; returns and
            // fall-through work as in the vertical branch.
            if (activity.getSavedGame() || activity.getDailyPuzzle() || activity.getLevelPuzzle()) {
                who = numbers_.get(i + 1).get(j + 1);
            } else {
                who = getNumber(i + 1, j + 1);
            }

            if (who == 0 || who == clueZero) {
                return;
            }
            if (who == clueOne) {
                if (bAdd) {
                    bBlack_numbers_.get(i).set(j, bAdd);
                    return;
                }
                if (hLines_.get(i + 1).get(j) != solidState && vLines_.get(i).get(j) != solidState
                        && vLines_.get(i).get(j + 1) != solidState) {
                    bBlack_numbers_.get(i).set(j, false);
                    return;
                }
            } else if (who == clueTwo) {
                if (bAdd) {
                    if (hLines_.get(i + 1).get(j) == solidState || vLines_.get(i).get(j) == solidState
                            || vLines_.get(i).get(j + 1) == solidState) {
                        bBlack_numbers_.get(i).set(j, bAdd);
                    }
                    return;
                }
                if (!(hLines_.get(i + 1).get(j) == solidState && vLines_.get(i).get(j) == solidState
                        || vLines_.get(i).get(j) == solidState && vLines_.get(i).get(j + 1) == solidState
                        || hLines_.get(i + 1).get(j) == solidState && vLines_.get(i).get(j + 1) == solidState)) {
                    bBlack_numbers_.get(i).set(j, false);
                    return;
                }
            } else if (who == clueThree) {
                if (bAdd) {
                    if (hLines_.get(i + 1).get(j) == solidState && vLines_.get(i).get(j) == solidState
                            || vLines_.get(i).get(j) == solidState && vLines_.get(i).get(j + 1) == solidState
                            || hLines_.get(i + 1).get(j) == solidState && vLines_.get(i).get(j + 1) == solidState) {
                        bBlack_numbers_.get(i).set(j, bAdd);
                    }
                    return;
                }
                if (!(hLines_.get(i + 1).get(j) == solidState && vLines_.get(i).get(j) == solidState
                        && vLines_.get(i).get(j + 1) == solidState)) {
                    bBlack_numbers_.get(i).set(j, false);
                    return;
                }
            } else {
                return;
            }
        }
        // Reached only by a removal that leaves the second cell's clue satisfied; in both branches
        // that cell's flag is bBlack_numbers_[i][j].
        bBlack_numbers_.get(i).set(j, true);
    }

    /*
    Returns the index of the line in v with the same end points as x, or -1.
     */
    public final <T extends FourTuple> int findLineIndex(Vector<T> v, T x) {
        // Linear scan comparing all four coordinates with Objects.equals, so boxed numbers match
        // by value. With duplicates it returns the earliest index, and the cost grows with the
        // number of lines on the board.
        for (int i = 0; i < v.size(); i++)
            if (Objects.equals(x.first, v.get(i).first) && Objects.equals(x.third, v.get(i).third)
                    && Objects.equals(x.second, v.get(i).second) && Objects.equals(x.fourth, v.get(i).fourth))
                return i;
        return -1;
    }

    /**
     * Implemented in native-lib; onDraw calls it once, on the first draw of a native puzzle.
     */
    public final native boolean checkIfSolved();

    /**
     * Becomes true when ScaleListener sees a pinch; nothing in this class resets it.
     */
    public final boolean getBScaled() {
        return bScaled;
    }

    public final Vector<Boolean> getB_last_filled_vertical() {
        return bLastFilledVertical;
    }

    public final Vector<Boolean> getB_last_filled_vertical_redo() {
        return bLastFilledVerticalRedo;
    }

    public final Vector<Vector<Boolean>> getBlack_numbers() {
        return bBlack_numbers_;
    }

    public final Bitmap getBufferBitmap() {
        return bufferBitmap;
    }

    public final float getCellSizePixels() {
        return cellSizePixels;
    }

    /**
     * Result of the comparison in the latest onDraw.
     */
    public final boolean getCheck() {
        return check;
    }

    public final boolean getCheck_first() {
        return checkFirst;
    }

    public final Paint getCirclePaint() {
        return circlePaint;
    }

    public final Vector<Integer> getCol_points_() {
        return col_points_;
    }

    public final Vector<FourTuple> getCrossed_hLines_() {
        return crossed_hLines_;
    }

    public final Vector<FourTuple> getCrossed_vLines_() {
        return crossed_vLines_;
    }

    public final Paint getCrosslinePaint() {
        return crosslinePaint;
    }

    public final Paint getDashedPaint() {
        return dashedPaint;
    }

    public final boolean getDottedLine() {
        return dottedLine;
    }

    public final Paint getDottedPaint() {
        return dottedPaint;
    }

    public final float getEndX() {
        return endX;
    }

    public final float getEndY() {
        return endY;
    }

    public final Paint getFaintTextPaint() {
        return faintTextPaint;
    }

    /**
     * True until the first onDraw finishes, or after setFirst(true).
     */
    public final boolean getFirst() {
        return first;
    }

    public final boolean getFirst_measure() {
        return firstMeasure;
    }

    /**
     * Solution state from native-lib: onDraw compares hLines_[i][j] with getHLine(i + 1, j + 1),
     * using the codes 0, solidState and crossState.
     */
    public final native int getHLine(int i, int j);

    public final Vector<Vector<Integer>> getHLines_() {
        return hLines_;
    }

    /**
     * Height taken from the height spec in onMeasure.
     */
    public final int getHeight1() {
        return measuredHeight;
    }

    public final Vector<Integer> getLast_filled_col() {
        return lastFilledCol;
    }

    public final Vector<Integer> getLast_filled_col_redo() {
        return lastFilledColRedo;
    }

    public final Vector<Integer> getLast_filled_row() {
        return lastFilledRow;
    }

    public final Vector<Integer> getLast_filled_row_redo() {
        return lastFilledRowRedo;
    }

    public final Paint getLinePaint() {
        return linePaint;
    }

    public final GestureDetectorCompat getMGD() {
        return mgd;
    }

    public final ScaleGestureDetector getMScaleDetector() {
        return mScaleDetector;
    }

    public final float getMScaleFactor() {
        return mScaleFactor;
    }

    /**
     * Clue code from native-lib for clue (i, j), counted from 1 on both axes; 0 means no clue, and
     * clueZero to clueThree mean the digits 0 to 3.
     */
    public final native int getNumber(int i, int j);

    public final Vector<Vector<Integer>> getNumbers_() {
        return numbers_;
    }

    public final MainActivity getActivity() {
        return activity;
    }

    public final Paint getPauseCirclePaint() {
        return pauseCirclePaint;
    }

    public final int getPrev_index() {
        return prevIndex;
    }

    public final boolean getRecent_horizontal() {
        return recentHorizontal;
    }

    public final Vector<Vector<Pair<Integer, Integer>>> getRedo_hLines_() {
        return redoHLines;
    }

    public final Vector<Vector<Pair<Integer, Integer>>> getRedo_vLines_() {
        return redoVLines;
    }

    public final Vector<Integer> getRow_points_() {
        return row_points_;
    }

    public final int getSize() {
        return size;
    }

    public final int getSizePixels() {
        return sizePixels;
    }

    public final Vector<Boolean> getSol_dotted_hLinesInfo_() {
        return sol_dotted_hLinesInfo_;
    }

    public final Vector<Boolean> getSol_dotted_vLinesInfo_() {
        return sol_dotted_vLinesInfo_;
    }

    public final Vector<FourTuple> getSol_hLines_() {
        return sol_hLines_;
    }

    public final Vector<FourTuple> getSol_vLines_() {
        return sol_vLines_;
    }

    public final Vector<Vector<Integer>> getSolved_hLines_() {
        return solved_hLines_;
    }

    public final Vector<Vector<Integer>> getSolved_vLines_() {
        return solved_vLines_;
    }

    public final Paint getTextPaint() {
        return textPaint;
    }

    public final Vector<Vector<Pair<Integer, Integer>>> getUndo_hLines_() {
        return undoHLines;
    }

    public final Vector<Vector<Pair<Integer, Integer>>> getUndo_vLines_() {
        return undoVLines;
    }

    /**
     * Vertical counterpart of getHLine: vLines_[i][j] is compared with getVLine(i + 1, j + 1).
     */
    public final native int getVLine(int i, int j);

    public final Vector<Vector<Integer>> getVLines_() {
        return vLines_;
    }

    public final float getVendX() {
        return vendX;
    }

    public final float getVendY() {
        return vendY;
    }

    public final int getVprev_index() {
        return vprevIndex;
    }

    /**
     * Takes the smaller spec size as sizePixels and reports a width 20 px less than that, with the
     * full height, whatever the spec modes. Example: a 1080 x 1920 spec gives width 1060, and with
     * size 6 onDraw then gets cells of about 176.7 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        sizePixels = Math.min(MeasureSpec.getSize(widthMeasureSpec), measuredHeight);
        setMeasuredDimension(sizePixels - 20, measuredHeight);
    }

    public final void setBScaled(boolean bScaled) {
        this.bScaled = bScaled;
    }

    public final void setB_last_filled_vertical(Vector<Boolean> vector) {
        bLastFilledVertical = vector;
    }

    public final void setB_last_filled_vertical_redo(Vector<Boolean> vector) {
        bLastFilledVerticalRedo = vector;
    }

    public final void setBlack_numbers(Vector<Vector<Boolean>> vector) {
        bBlack_numbers_ = vector;
    }

    public final void setBufferBitmap(Bitmap bitmap) {
        bufferBitmap = bitmap;
    }

    public final void setCellSizePixels(float value) {
        cellSizePixels = value;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    public final void setCheck_first(boolean value) {
        checkFirst = value;
    }

    public final void setCirclePaint(Paint paint) {
        circlePaint = paint;
    }

    public final void setCol_points_(Vector<Integer> vector) {
        col_points_ = vector;
    }

    public final void setCrossed_hLines_(Vector<FourTuple> vector) {
        crossed_hLines_ = vector;
    }

    public final void setCrossed_vLines_(Vector<FourTuple> vector) {
        crossed_vLines_ = vector;
    }

    public final void setCrosslinePaint(Paint paint) {
        crosslinePaint = paint;
    }

    public final void setDashedPaint(Paint paint) {
        dashedPaint = paint;
    }

    public final void setDottedLine(boolean value) {
        dottedLine = value;
    }

    public final void setDottedPaint(Paint paint) {
        dottedPaint = paint;
    }

    public final void setEndX(float value) {
        endX = value;
    }

    public final void setEndY(float value) {
        endY = value;
    }

    public final void setFaintTextPaint(Paint paint) {
        faintTextPaint = paint;
    }

    /**
     * Setting true makes the next onDraw append new rows to hLines_, vLines_ and bBlack_numbers_,
     * replace the undo and redo grids and, for native puzzles, call checkIfSolved again.
     */
    public final void setFirst(boolean value) {
        first = value;
    }

    public final void setFirst_measure(boolean value) {
        firstMeasure = value;
    }

    public final void setHLines_(Vector<Vector<Integer>> vector) {
        hLines_ = vector;
    }

    public final void setHeight1(int h) {
        measuredHeight = h;
    }

    public final void setLast_filled_col(Vector<Integer> vector) {
        lastFilledCol = vector;
    }

    public final void setLast_filled_col_redo(Vector<Integer> vector) {
        lastFilledColRedo = vector;
    }

    public final void setLast_filled_row(Vector<Integer> vector) {
        lastFilledRow = vector;
    }

    public final void setLast_filled_row_redo(Vector<Integer> vector) {
        lastFilledRowRedo = vector;
    }

    public final void setLinePaint(Paint paint) {
        linePaint = paint;
    }

    public final void setMGD(GestureDetectorCompat detector) {
        mgd = detector;
    }

    public final void setMScaleDetector(ScaleGestureDetector detector) {
        mScaleDetector = detector;
    }

    public final void setMScaleFactor(float value) {
        mScaleFactor = value;
    }

    /**
     * For stored puzzles onDraw reads numbers_[0..size-2][0..size-2], so at least size-1 rows of
     * size-1 codes are needed.
     */
    public final void setNumbers_(Vector<Vector<Integer>> vector) {
        numbers_ = vector;
    }

    /**
     * onDraw and onTouchEvent read this activity's flags, buttons, sounds and timer, so it must be
     * set before the first draw or touch.
     */
    public final void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * While true, onDraw hides clues and lines and shows the play icon, and the next short tap
     * resumes instead of editing.
     */
    public final void setPause(boolean value) {
        paused = value;
    }

    public final void setPauseCirclePaint(Paint paint) {
        pauseCirclePaint = paint;
    }

    public final void setPrev_index(int value) {
        prevIndex = value;
    }

    public final void setRecent_horizontal(boolean value) {
        recentHorizontal = value;
    }

    public final void setRedo_hLines_(Vector<Vector<Pair<Integer, Integer>>> vector) {
        redoHLines = vector;
    }

    public final void setRedo_vLines_(Vector<Vector<Pair<Integer, Integer>>> vector) {
        redoVLines = vector;
    }

    public final void setRow_points_(Vector<Integer> vector) {
        row_points_ = vector;
    }

    /**
     * The grids take their shape from size only on the first draw, while the pixel layout follows
     * it on every draw.
     */
    public final void setSize(int value) {
        size = value;
    }

    public final void setSizePixels(int value) {
        sizePixels = value;
    }

    public final void setSol_dotted_hLinesInfo_(Vector<Boolean> vector) {
        sol_dotted_hLinesInfo_ = vector;
    }

    public final void setSol_dotted_vLinesInfo_(Vector<Boolean> vector) {
        sol_dotted_vLinesInfo_ = vector;
    }

    public final void setSol_hLines_(Vector<FourTuple> vector) {
        sol_hLines_ = vector;
    }

    public final void setSol_vLines_(Vector<FourTuple> vector) {
        sol_vLines_ = vector;
    }

    /**
     * Stored-puzzle solution; onDraw reads indexes 0 to size-1 on both axes, so at least size rows
     * of size states are needed.
     */
    public final void setSolved_hLines_(Vector<Vector<Integer>> vector) {
        solved_hLines_ = vector;
    }

    /**
     * Same shape rule as solved_hLines_.
     */
    public final void setSolved_vLines_(Vector<Vector<Integer>> vector) {
        solved_vLines_ = vector;
    }

    public final void setTextPaint(Paint paint) {
        textPaint = paint;
    }

    public final void setUndo_hLines_(Vector<Vector<Pair<Integer, Integer>>> vector) {
        undoHLines = vector;
    }

    public final void setUndo_vLines_(Vector<Vector<Pair<Integer, Integer>>> vector) {
        undoVLines = vector;
    }

    public final void setVLines_(Vector<Vector<Integer>> vector) {
        vLines_ = vector;
    }

    public final void setVendX(float value) {
        vendX = value;
    }

    public final void setVendY(float value) {
        vendY = value;
    }

    public final void setVprev_index(int value) {
        vprevIndex = value;
    }

    /**
     * Scrolls by the deltas saved in onTouchEvent, ignoring its own arguments, and only when the
     * zoom is above 1.05 or between 0.8 and 0.99.
     */
    public final class GestureScrollListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Example: 1.2 scrolls, while 1.0 and 0.5 do not.
            if ((mScaleFactor > 1.05) || ((mScaleFactor < 0.99) && (mScaleFactor > 0.8))) {
                scrollBy((int) scrollDx, (int) scrollDy);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if ((mScaleFactor > 1.05) || ((mScaleFactor < 0.99) && (mScaleFactor > 0.8))) {
                scrollBy((int) scrollDx, (int) scrollDy);
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            bScaled = true;
            // Each scale event multiplies the stored factor by the detector's step factor.
            mScaleFactor = mScaleDetector.getScaleFactor() * mScaleFactor;

            // Clamped to 0.1 to 5: 4.0 x 1.5 = 6.0 becomes 5.0.
            mScaleFactor = Math.max(0.1F, Math.min(mScaleFactor, 5.0F));

            invalidate();
            return true;
        }
    }
}
