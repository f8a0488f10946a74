/*
 * Renders a square dot grid puzzle board, turns the player's taps into edge states, and detects
 * when the board matches its solution. onDraw builds the edge grids on its first run and rebuilds
 * the dot pixel positions on every run. It then draws clues, lines and crosses, and compares each
 * edge against the solution: the native library's for generated puzzles, or the solved_ grids for
 * daily, level and saved puzzles. onTouchEvent maps a short tap to one edge and cycles it through
 * empty, line and crossed, keeping the pixel tuple lists, state grids, undo pairs and history
 * stacks in step. On the first solved draw it applies a theme, saves progress in shared
 * preferences and stops the activity's timer, and the next touch down opens the winning page.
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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import app.slither.FourTuple;

import kotlin.Pair;

import java.util.Objects;
import java.util.Vector;

/**
 * A custom View whose size, zoom and scroll come from onMeasure, the scale detector and the
 * gesture handler; it reads its MainActivity through the activity field, which must be set before
 * it draws or receives touches.
 */
public final class GameView extends View {
    /**
     * Pointer position from the previous down or move event; move handling treats an exact (0, 0)
     * as not yet set and reseeds it from the current event.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Pixel delta from the latest move event, previous minus current, so dragging left gives a
     * positive x; the gesture handler passes these to scrollBy instead of the detector's own
     * distances.
     */
    public float scrollDx;
    public float scrollDy;
    /**
     * Copied into the sol_dotted_ lists for each newly drawn line; a true entry makes onDraw draw
     * that line as a dashed dottedPaint path instead of a solid stroke.
     */
    public boolean dottedLine;
    /**
     * While true, onDraw skips clues and lines and draws the play overlay, and a short tap resumes
     * the timer instead of toggling an edge.
     */
    public boolean paused;
    /**
     * Per-edge (from, to) pairs with the same shape as the undo grids; this class only creates
     * them, filled with (0, 0), on the first draw.
     */
    public Vector<Vector<Pair<Integer, Integer>>> redo_hLines_;
    public Vector<Vector<Pair<Integer, Integer>>> redo_vLines_;
    /**
     * Width of one grid step in pixels, width divided by size, recomputed on each draw and used by
     * touch handling to map taps back to edges.
     */
    public float cellSizePixels;
    public MainActivity activity;
    /**
     * Height from the last measure spec, before the square and 20-pixel reduction; exposed as
     * getHeight1.
     */
    public int measuredHeight;
    public int sizePixels;
    /**
     * Set true by every pinch step; only setBScaled clears it.
     */
    public boolean bScaled;
    /**
     * Per-edge (from, to) state pair of the latest tap on each horizontal edge: (0, 1) when drawn,
     * (1, 2) when crossed, (2, 0) when cleared. Shape is size + 1 rows by size columns, matching
     * hLines_.
     */
    public Vector<Vector<Pair<Integer, Integer>>> undo_hLines_;
    public Vector<Vector<Pair<Integer, Integer>>> undo_vLines_;
    /**
     * Latch so the solve actions (sound, progress save, timer stop) run once, even though every
     * later draw finds the board solved again.
     */
    public boolean check_first;
    /**
     * Result of the last draw's comparison with the solution; a touch down while it is true leaves
     * for the winning page.
     */
    public boolean check;
    public float endX;
    public float endY;
    public float vendX;
    public float vendY;
    /**
     * Whether the latest edge tap hit a horizontal edge; set before that tap's toggle.
     */
    public boolean recent_horizontal;
    /**
     * History of tapped edges as three parallel stacks; index k of b_last_filled_vertical,
     * last_filled_col and last_filled_row describes the same tap, so the three must grow and
     * shrink together.
     */
    public Vector<Boolean> b_last_filled_vertical = new Vector<>();
    public Vector<Integer> last_filled_col = new Vector<>();
    public Vector<Integer> last_filled_row = new Vector<>();
    /**
     * Zoom applied around the pinch focus in onDraw; onScale keeps it within 0.1 to 5.
     */
    public float mScaleFactor = 1.0f;
    public ScaleGestureDetector mScaleDetector;
    public int prev_index;
    public int vprev_index;
    /**
     * Redo stacks parallel to the history stacks above; each edge tap empties all three.
     */
    public Vector<Boolean> b_last_filled_vertical_redo;
    public Vector<Integer> last_filled_col_redo;
    public Vector<Integer> last_filled_row_redo;
    /**
     * Dots per side; the default 6 gives 5 by 5 cells, with clues read for 1-based cell indices 1
     * to size - 1.
     */
    public int size;
    /**
     * Pixel y of each dot row and x of each dot column, rebuilt every draw and searched by taps
     * for a row or column within 30 pixels.
     */
    public Vector<Integer> row_points_;
    public Vector<Integer> col_points_;
    /**
     * True until the end of the first draw, which builds the edge grids, the undo and redo pairs
     * and the clue flags, and runs the native check for generated puzzles.
     */
    public boolean first;
    /**
     * Drawn lines as pixel tuples (startY, startX, endY, endX) in tap order; onDraw reads second
     * and fourth as x and first and third as y.
     */
    public Vector<FourTuple> sol_hLines_;
    public Vector<FourTuple> sol_vLines_;
    /**
     * Edge states by grid position: 0 empty, 1 line, 2 crossed, as set by taps. hLines_ has size +
     * 1 rows of size entries and vLines_ has size rows of size + 1 entries, both built on the
     * first draw.
     */
    public Vector<Vector<Integer>> hLines_;
    public Vector<Vector<Integer>> vLines_;
    /**
     * Dotted flag per entry of sol_hLines_ and sol_vLines_, kept index aligned: each add or
     * removeElementAt on a line list is matched at the same index here.
     */
    public Vector<Boolean> sol_dotted_hLinesInfo_;
    public Vector<Boolean> sol_dotted_vLinesInfo_;
    /**
     * Crossed edges as pixel tuples in the same layout as the line lists; onDraw marks each with a
     * small X at its midpoint.
     */
    public Vector<FourTuple> crossed_vLines_;
    public Vector<FourTuple> crossed_hLines_;
    /**
     * Clue codes for daily, level and saved puzzles, indexed from 0 and used by onDraw instead of
     * the native getNumber; code k draws the digit k - 1.
     */
    public Vector<Vector<Integer>> numbers_;
    /**
     * Solution edge states for daily, level and saved puzzles, compared with hLines_ and vLines_
     * on each draw.
     */
    public Vector<Vector<Integer>> solved_vLines_;
    public Vector<Vector<Integer>> solved_hLines_;
    public boolean first_measure;
    /**
     * Per-cell flag choosing faintTextPaint for a clue; updateNumbers sets it when the lines
     * around the cell reach the clue's digit.
     */
    public Vector<Vector<Boolean>> black_numbers;
    /**
     * linePaint strokes solid lines and fills the play triangle; the other paints draw crosses,
     * the pause ring, dots, clue text and dashed lines. applyTheme recolors most of them on a
     * solve.
     */
    public Paint linePaint;
    public Paint crosslinePaint;
    public Paint pauseCirclePaint;
    public Paint circlePaint;
    public Paint textPaint;
    public Paint faintTextPaint;
    public Paint dottedPaint;
    public Paint dashedPaint;
    public Bitmap bufferBitmap;
    // gestureDetector used for scrolling board.
    public GestureDetectorCompat mGD;

    static {
        // Loads the native library once when the class is initialized, before any native method
        // below can run.
        System.loadLibrary("native-lib");
    }

    /**
     * Clue code of a generated puzzle at 1-based cell (i, j); callers here use it only when the
     * activity is not showing a daily, level or saved puzzle.
     */
    public final native int getNumber(int i, int j);

    /**
     * Solution state of a generated puzzle's edges, called with grid indices plus one and compared
     * the same way as solved_hLines_ and solved_vLines_.
     */
    public final native int getHLine(int i, int j);

    public final native int getVLine(int i, int j);

    /**
     * Native check run on the first draw, for generated puzzles only.
     */
    public final native boolean checkIfSolved();

    /**
     * Forces a square view: the side is the smaller of the offered width and height, less 20
     * pixels, so a 1080 by 1920 spec measures 1060 by 1060.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        sizePixels = Math.min(MeasureSpec.getSize(widthMeasureSpec), measuredHeight);
        setMeasuredDimension(sizePixels - 20, sizePixels - 20);
    }

    // get scale gesture from scale detector class and using it here . according to that view will be scaled.
    public final class ScaleHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Multiplies the running zoom by this step's factor and clamps it, so a 1.5 step at zoom 4
         * gives 6 and is cut to 5; the redraw picks up the new scale.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector){
            bScaled = true;
            mScaleFactor *= mScaleDetector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 5.0f));
            invalidate();
            return true;
        }

    }

    /**
     * Pans the board; onDown returns true so the detector keeps tracking the gesture through later
     * events.
     */
    public final class GestureHandler implements GestureDetector.OnGestureListener{
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
        @Override
        public void onShowPress(MotionEvent e) {

        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolls only when zoomed in past 1.05 or zoomed out to between 0.8 and 0.99, so near
            // zoom 1 or below 0.8 the board stays put; the amount is the delta stored by the
            // latest move event.
            if(mScaleFactor > 1.05 || mScaleFactor < 0.99 && mScaleFactor > 0.8)
                scrollBy((int)scrollDx, (int)scrollDy);
            return true;
        }
        @Override
        public void onLongPress(MotionEvent e) {

        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
            // Uses the same zoom window and stored delta as onScroll; the fling velocity plays no
            // part in the distance.
            if(mScaleFactor > 1.05 || mScaleFactor < 0.99 && mScaleFactor > 0.8)
                scrollBy((int)scrollDx, (int)scrollDy);

            return true;
        }
    }

    // to initialise variables and declare them .

    public GameView(Context context, AttributeSet attributeSet) {
        // Only allocates state and paints; the edge grids are sized later, on the first draw, from
        // the size in effect then.
        super(context, attributeSet);
        // The scale detector reports the pinch focus that onDraw scales around and that touch
        // handling inverts.
        mScaleDetector = new ScaleGestureDetector(context, new GameView.ScaleHandler());
        prev_index = -1;
        vprev_index = -1;
        b_last_filled_vertical_redo = new Vector<>();
        last_filled_col_redo = new Vector<>();
        last_filled_row_redo = new Vector<>();
        // Default board of 6 dots per side; setSize can change it before the first draw builds the
        // grids.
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
        first_measure = true;
        black_numbers = new Vector<>();
        // Every drawing paint starts from one shared accent color while the two text paints get
        // their own; applyTheme swaps them when the puzzle is solved.
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(Color.parseColor("#ef0d9b"));
        linePaint.setStrokeWidth(8);

        crosslinePaint = new Paint();
        crosslinePaint.setStyle(Paint.Style.STROKE);
        crosslinePaint.setColor(Color.parseColor("#ef0d9b"));
        crosslinePaint.setStrokeWidth(2);

        pauseCirclePaint = new Paint();
        pauseCirclePaint.setStyle(Paint.Style.STROKE);
        pauseCirclePaint.setColor(Color.parseColor("#ef0d9b"));
        pauseCirclePaint.setStrokeWidth(8);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(Color.parseColor("#ef0d9b"));
        circlePaint.setStrokeWidth(4);



        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#000000"));
        faintTextPaint = new Paint();
        faintTextPaint.setStyle(Paint.Style.FILL);
        faintTextPaint.setColor(Color.parseColor("#424242"));


        dottedPaint = new Paint();
        dottedPaint.setStyle(Paint.Style.STROKE);
        dottedPaint.setColor(Color.parseColor("#ef0d9b"));
        // Equal 16-pixel on and off intervals with no phase offset give the dashed look of lines
        // drawn while dottedLine is set.
        float[] distance = new float[2];
        for(int i=0;i<2;i++){
            distance[i] = 16.0f;
        }
        dottedPaint.setPathEffect(new DashPathEffect(distance, 0));
        dottedPaint.setStrokeWidth(8);

        dashedPaint = new Paint();
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setColor(Color.parseColor("#ef0d9b"));
        float[] distance_ = new float[2];
        for(int i=0;i<2;i++){
            distance_[i] = 4.0f;
        }
        dashedPaint.setPathEffect(new DashPathEffect(distance_, 0));
        dashedPaint.setStrokeWidth(4);

        bufferBitmap = Bitmap.createBitmap(1000,1000, Bitmap.Config.ARGB_8888);
        // Fed from move events only when the pointer moved more than 5 pixels; see onTouchEvent.
        mGD = new GestureDetectorCompat(getContext(), new GestureHandler());
    }

    /**
     * Matches by comparing the four fields with Objects.equals, so a newly built value
     * finds an equal stored one. Returns the first match, or -1 when there is none or v is empty.
     */
    public final <T extends FourTuple> int indexOfLine(Vector<T> v, T x) {
        // -1 doubles as not found, which onTouchEvent tests with index == -1 and index > -1.
        int k = -1;
        for (int i = 0; i < v.size(); i++) {
            if (Objects.equals(x.first, v.get(i).first) &&
                    Objects.equals(x.third, v.get(i).third) &&
                    Objects.equals(x.second, v.get(i).second) &&
                    Objects.equals(x.fourth, v.get(i).fourth)) {
                k = i;
                break;
            }
        }
        return k;
    }

    // drawing view on screen .
    @Override
    public void onDraw(Canvas canvas) {
        // Zoom is applied about the detector's last focus point, so onTouchEvent maps taps back
        // with the same focus.
        canvas.save();
        canvas.scale(mScaleFactor,mScaleFactor,mScaleDetector.getFocusX(),mScaleDetector.getFocusY());
        canvas.save();


        // Grid step from the current width; with a 600-pixel view and size 6 each step is 100
        // pixels and clue text size is 60.
        cellSizePixels = (float)getWidth() / size;
        textPaint.setTextSize(cellSizePixels * 0.6f);
        faintTextPaint.setTextSize(cellSizePixels * 0.6f);
        for (int m = 0; m < size; ++m) {
            for (int n = 0; n < size; ++n) {

                // Dots sit half a step in from the left and a quarter step down from the top, so
                // with a 100-pixel step they are at x = 50, 150, ..., 550 and y = 25, 125, ...,
                // 525.
                canvas.drawCircle((float)(cellSizePixels * 0.5 + m * cellSizePixels), (float)(cellSizePixels * 0.25 + n * cellSizePixels), 5 , circlePaint);


            }
        }
        // Dot positions are rebuilt on each draw so taps match the latest cell size; col_points_
        // holds x values and row_points_ y values, size entries each.
        if(!row_points_.isEmpty())
            row_points_.removeAllElements();
        if(!col_points_.isEmpty())
            col_points_.removeAllElements();

        for(int i=0; i<size; i++){
            col_points_.add((int)(cellSizePixels * 0.5 + i * cellSizePixels));
        }

        for(int j=0; j<size; j++){
            row_points_.add((int)(cellSizePixels * 0.25 + j * cellSizePixels));
        }

        // Builds the grids once: vLines_ gets size rows of size + 1 zeros, hLines_ size + 1 rows
        // of size zeros, with matching undo and redo pair grids, and black_numbers size by size
        // false. Rows are appended to the existing vectors rather than replacing them.
        if(first){
            undo_vLines_ = new Vector<>();
            undo_hLines_ = new Vector<>();
            redo_hLines_ = new Vector<>();
            redo_vLines_ = new Vector<>();
           for(int i=0;i<size;i++)
           {
               Vector<Integer>t = new Vector<>();
               Vector<Pair<Integer,Integer> >undo_line = new Vector<>();
               Vector<Pair<Integer,Integer> >redo_line = new Vector<>();

               for(int j=0;j<=size;j++)
               {
                   t.add(0);
                   undo_line.add(new Pair<>(0,0));
                   redo_line.add(new Pair<>(0,0));

               }
               vLines_.add(t);
               undo_vLines_.add(undo_line);
               redo_vLines_.add(redo_line);
           }
            for(int i=0;i<size;i++)
            {
                Vector<Boolean>t = new Vector<>();
                for(int j=0;j<size;j++){
                    t.add(false);
                }
                black_numbers.add(t);
            }
            for(int i=0;i<=size;i++)
            {
                Vector<Integer>t = new Vector<>();
                Vector<Pair<Integer,Integer> >undo_line = new Vector<>();
                Vector<Pair<Integer,Integer> >redo_line = new Vector<>();
                for(int j=0;j<size;j++) {
                t.add(0);
                undo_line.add(new Pair<>(0,0));
                redo_line.add(new Pair<>(0,0));
                }

                hLines_.add(t);
                undo_hLines_.add(undo_line);
                redo_hLines_.add(redo_line);
            }

        }

        // draw numbers and lines unless the game is paused.
        if(paused == false) {
            // Measures the digit 0 only to get a text height h and width num_w for centering every
            // clue; both paints share one text size, so either bounds give the same height.
            Rect r = new Rect();
            textPaint.getTextBounds("0", 0, String .valueOf(0).length(), r);
            faintTextPaint.getTextBounds("0", 0, String .valueOf(0).length(), r);
            float num_w = textPaint.measureText("0");
            int h = r.height();
            int i, j;


            /// printing puzzle numbers on screen .

            for (i = 1; i < size; ++i) {
                for (j = 1; j < size; ++j) {
                    // Cell (i, j) is 1-based for getNumber and shifted to 0-based for numbers_.
                    // Code 1 draws 0, 2 draws 1, 3 draws 2 and 4 draws 3; any other code draws
                    // nothing.
                    int number = activity.dailyPuzzle || activity.levelPuzzle || activity.savedGame ? numbers_.get(i - 1).get(j - 1) : getNumber(i, j);
                    Paint p = textPaint;
                    if(Boolean.TRUE.equals(black_numbers.get(i-1).get(j-1))){
                        p = faintTextPaint;
                    }

                    switch (number) {
                        case 1:
                            // The digit is centered between dot columns j - 1 and j at x = j steps
                            // and between dot rows i - 1 and i at y = (i - 0.25) steps, with half
                            // the text height added for the baseline; for i = j = 1 and a
                            // 100-pixel step the center is (100, 75).
                            canvas.drawText("0", cellSizePixels * (j - 1) + cellSizePixels - num_w / 2, (float)((i - 1) * cellSizePixels + cellSizePixels * 0.75 + h / 2.0f), p);
                            break;
                        case 2:
                            canvas.drawText("1", cellSizePixels * (j - 1) + cellSizePixels - num_w / 2, (float)((i - 1) * cellSizePixels + cellSizePixels * 0.75 + h / 2.0f), p);
                            break;
                        case 3:
                            canvas.drawText("2", cellSizePixels * (j - 1) + cellSizePixels - num_w / 2, (float)((i - 1) * cellSizePixels + cellSizePixels * 0.75 + h / 2.0f), p);
                            break;
                        case 4:
                            canvas.drawText("3", cellSizePixels * (j - 1) + cellSizePixels - num_w / 2, (float)((i - 1) * cellSizePixels + cellSizePixels * 0.75 + h / 2.0f), p);
                            break;
                        default:
                            break;
                    }

                }
            }

            // printing line between dots .



            for (int i1 = 0; i1 < sol_hLines_.size(); i1++) {
                // Each drawn line uses dottedPaint through a Path when its flag is set, else a
                // solid linePaint stroke; the flag list must be at least as long as the line list
                // or get throws.
                if(sol_dotted_hLinesInfo_.get(i1) == true) {
                    Path p = new Path();
                    p.moveTo(sol_hLines_.get(i1).second, sol_hLines_.get(i1).first);
                    p.lineTo(sol_hLines_.get(i1).fourth, sol_hLines_.get(i1).third);
                    canvas.drawPath(p, dottedPaint);

                }
                else{
                    canvas.drawLine(sol_hLines_.get(i1).second, sol_hLines_.get(i1).first, sol_hLines_.get(i1).fourth, sol_hLines_.get(i1).third, linePaint);
                }
            }
            for (int k1 = 0; k1 < sol_vLines_.size(); k1++) {
                if(sol_dotted_vLinesInfo_.get(k1) == true) {
                    Path path = new Path();
                    path.moveTo(sol_vLines_.get(k1).second, sol_vLines_.get(k1).first);
                    path.lineTo(sol_vLines_.get(k1).fourth, sol_vLines_.get(k1).third);
                    canvas.drawPath(path, dottedPaint);

                }
                else {
                    canvas.drawLine(sol_vLines_.get(k1).second, sol_vLines_.get(k1).first, sol_vLines_.get(k1).fourth, sol_vLines_.get(k1).third, linePaint);
                }
            }
            // Crossed edges get a 10 by 10 pixel X centered on the edge midpoint; a horizontal
            // edge from x 50 to 150 at y 25 gets its X at (100, 25).
            for (int o1 = 0; o1 < crossed_hLines_.size(); o1++) {

            float y = ((float)(crossed_hLines_.get(o1).first + crossed_hLines_.get(o1).third))/2;
            float x = ((float)(crossed_hLines_.get(o1).second + crossed_hLines_.get(o1).fourth))/2;

            canvas.drawLine(x-5, y-5, x+5, y+5, crosslinePaint);
            canvas.drawLine(x-5, y+5, x+5, y-5, crosslinePaint);
        }
            for (int o2 = 0; o2 < crossed_vLines_.size(); o2++) {

                float y = ((float)(crossed_vLines_.get(o2).first + crossed_vLines_.get(o2).third))/2;
                float x = ((float)(crossed_vLines_.get(o2).second + crossed_vLines_.get(o2).fourth))/2;

                canvas.drawLine(x-5, y-5, x+5, y+5, crosslinePaint);
                canvas.drawLine(x-5, y+5, x+5, y-5, crosslinePaint);
        }
        }
        // check starts true and any mismatching edge clears it; the comparison runs even while
        // paused.
        check = true;
        // Only the first draw runs the native check.
        if(first)
        {
            if(!(activity.dailyPuzzle || activity.levelPuzzle || activity.savedGame)){
                /// calling native algorithm to check if our loop is complete.
                checkIfSolved();
            }

        }
        // An edge matches when solution and player both have it off, with 0 and 2 both counting as
        // off, or both have 1; so a cross over a solution gap matches, while a player line over a
        // gap does not. The break leaves only the inner loop, so later rows are still scanned but
        // check stays false.
        for(int u=0;u<size;u++)
        {
            for(int v=0;v<size;v++)
            {
                // Stored puzzles compare against the solved_ grids at the same row and column;
                // generated ones ask the native solution with both indices shifted by one.
                if(activity.dailyPuzzle || activity.levelPuzzle || activity.savedGame){
                    if(!(((Objects.equals(solved_hLines_.get(u).get(v), 0) || Objects.equals(solved_hLines_.get(u).get(v), 2)) && (Objects.equals(hLines_.get(u).get(v), 0) || Objects.equals(hLines_.get(u).get(v), 2))) ||
                        (Objects.equals(solved_hLines_.get(u).get(v), 1) && Objects.equals(hLines_.get(u).get(v), 1)))){
                        check = false;
                        break;
                }
                    if(!(((Objects.equals(solved_vLines_.get(u).get(v), 0) || Objects.equals(solved_vLines_.get(u).get(v), 2)) && (Objects.equals(vLines_.get(u).get(v), 0) || Objects.equals(vLines_.get(u).get(v), 2))) ||
                        (Objects.equals(solved_vLines_.get(u).get(v), 1) && Objects.equals(vLines_.get(u).get(v), 1)))){
                    check = false;
                    break;
                }
            }

            else{
            if(!(((getHLine(u + 1, v + 1) == 0 || getHLine(u + 1, v + 1) == 2) && (Objects.equals(hLines_.get(u).get(v), 0) || Objects.equals(hLines_.get(u).get(v), 2))) ||
                (getHLine(u + 1, v + 1) == 1 && Objects.equals(hLines_.get(u).get(v), 1)))){
                check = false;
                break;
            }
            if(!(((getVLine(u + 1, v + 1) == 0 || getVLine(u + 1, v + 1) == 2) && (Objects.equals(vLines_.get(u).get(v), 0) || Objects.equals(vLines_.get(u).get(v), 2))) ||
                (getVLine(u + 1, v + 1) == 1 && Objects.equals(vLines_.get(u).get(v), 1)))){
                check = false;
                break;
            }
    }
        }
    }


    // when game is over

    if(check){
        // change background , text color etc. depending on theme selected.
        switch(activity.colorCounter){
            // Each color setting picks a background and accent for applyTheme plus a matching
            // timer box; a colorCounter outside 1 to 8 leaves the look unchanged.
            case 1:
            {
                applyTheme(R.color.original_pink, R.color.white);
                activity._$_findCachedViewById(R.id.timer).setBackground(getResources().getDrawable(R.drawable.box2));
                break;
            }
            case 2:
            {
                applyTheme(R.color.theme1_grey, R.color.theme1_blue);
                activity._$_findCachedViewById(R.id.timer).setBackground(getResources().getDrawable(R.drawable.box2_grey));
                break;
            }
            case 3:
            {
                applyTheme(R.color.theme2_blue, R.color.theme2_pink);

                activity._$_findCachedViewById(R.id.timer).setBackground(getResources().getDrawable(R.drawable.box2_blue));
                break;
            }
            case 4:
            {
                applyTheme(R.color.theme3_blue, R.color.theme3_pink);
                activity._$_findCachedViewById(R.id.timer).setBackground(getResources().getDrawable(R.drawable.box2_pink));
                break;
            }
            case 5:
            {
                applyTheme(R.color.pro_theme1_blue, R.color.pro_theme1_grey);
                activity._$_findCachedViewById(R.id.timer).setBackground(getResources().getDrawable(R.drawable.box2_blue_white));
                break;
            }
            case 6: {
                applyTheme(R.color.pro_theme2_blue, R.color.pro_theme2_yellow);
                activity._$_findCachedViewById(R.id.timer).setBackground(getResources().getDrawable(R.drawable.box2_blue_yellow));
                break;
            }
            case 7:
            {
                applyTheme(R.color.bright_dark_green, R.color.bright_green);
                activity._$_findCachedViewById(R.id.timer).setBackground(getResources().getDrawable(R.drawable.box2_insta_dark_green));

                break;
            }
            case 8: {
                applyTheme(R.color.insta_brown, R.color.insta_yellow);
                activity._$_findCachedViewById(R.id.timer).setBackground(getResources().getDrawable(R.drawable.box2_insta_brown));
                break;
            }


        }


        // Runs once per solve: plays the win sound if enabled, saves level or daily progress, then
        // removes the timer callback so the clock stops.
        if(!check_first){
            if(activity.soundEnabled) activity.h_play.start();

            check_first = true;
            // unlock the next level when the current one is solved.
           if(activity.levelPuzzle){
               SharedPreferences prefs = activity.getSharedPreferences( "prefs", Context.MODE_PRIVATE);
               SharedPreferences.Editor editor = prefs.edit();
               // Only solving the newest unlocked level advances progress; with current and
               // selected both 5, current_level becomes 6, while replaying level 3 changes
               // nothing.
               if(activity.selectedLevel == activity.currentLevel)
               {
                   editor.putInt("current_level", activity.currentLevel + 1);
                   editor.apply();
               }

           }
           // shift the stored daily puzzle queue.
            if(activity.dailyPuzzle) {
               // The daily queue is kept in shared preferences as slots: slot 0 uses the keys xyz,
               // date_xyz and mode_xyz, and slot n appends n to each of those keys.
               SharedPreferences prefs = activity.getSharedPreferences( "prefs", Context.MODE_PRIVATE);
               SharedPreferences.Editor editor = prefs.edit();

                // dailyIndex is the queue slot just solved. Every filled later slot moves down by
                // one and the last filled slot is cleared. An empty date string marks an empty
                // slot, and shifting stops at the first empty one. For example, solving slot 1 with
                // slots 2 and 3 filled and slot 4 empty copies 2 into 1 and 3 into 2, then clears 3.
                switch(activity.dailyIndex){
                    // Solving slot 0 pulls slot 1 down first; each later step runs only if the
                    // earlier one found a filled slot, and every path ends with apply.
                    case 0:
                    {
                            String dateTime = prefs.getString("date_xyz1", "");
                            if (!"".equals(dateTime)) {
                                String features = prefs.getString("mode_xyz1", "");
                                editor.putString("xyz", prefs.getString("xyz1", ""));
                                editor.putString("date_xyz", dateTime);
                                editor.putString("mode_xyz", features);
                            } else {
                                // Slot 1 is empty, so the solved slot 0 is cleared.
                                editor.putString("xyz", "");
                                editor.putString("date_xyz", "");
                                editor.putString("mode_xyz", "");
                                editor.apply();
                                break;
                            }
                            dateTime = prefs.getString("date_xyz2", "");
                            String features;
                            if (!"".equals(dateTime)) {
                                features = prefs.getString("mode_xyz2", "");
                                editor.putString("xyz1", prefs.getString("xyz2", ""));
                                editor.putString("date_xyz1", dateTime);
                                editor.putString("mode_xyz1", features);
                            } else {
                                editor.putString("xyz1", "");
                                editor.putString("date_xyz1", "");
                                editor.putString("mode_xyz1", "");
                                editor.apply();
                                break;
                            }

                            dateTime = prefs.getString("date_xyz3", "");
                            if (!"".equals(dateTime)) {
                                String features1 = prefs.getString("xyz3", "");
                                features = prefs.getString("mode_xyz3", "");
                                editor.putString("xyz2", features1);
                                editor.putString("date_xyz2", dateTime);
                                editor.putString("mode_xyz2", features);
                            } else {
                            editor.putString("xyz2", "");
                            editor.putString("date_xyz2", "");
                            editor.putString("mode_xyz2", "");
                            editor.apply();
                            break;
                        }
                            // A filled slot 4 is copied to slot 3 and then cleared, since nothing
                            // follows it; otherwise slot 3 is cleared.
                            dateTime = prefs.getString("date_xyz4", "");
                            if (!"".equals(dateTime)) {
                                features = prefs.getString("mode_xyz4", "");
                                editor.putString("xyz3", prefs.getString("xyz4", ""));
                                editor.putString("date_xyz3", dateTime);
                                editor.putString("mode_xyz3", features);
                                editor.putString("xyz4", "");
                                editor.putString("date_xyz4", "");
                                editor.putString("mode_xyz4", "");
                            } else {
                            editor.putString("xyz3", "");
                            editor.putString("date_xyz3", "");
                            editor.putString("mode_xyz3", "");
                        }



                            editor.apply();
                            break;
                    }
                    // Slot 0 is left as it is; shifting starts by pulling slot 2 into slot 1.
                    case 1 :
                    {
                            String dateTime = prefs.getString("date_xyz2", "");
                            String features;
                            if (!"".equals(dateTime)) {
                                features = prefs.getString("mode_xyz2", "");
                                editor.putString("xyz1", prefs.getString("xyz2", ""));
                                editor.putString("date_xyz1", dateTime);
                                editor.putString("mode_xyz1", features);
                            } else {
                                editor.putString("xyz1", "");
                                editor.putString("date_xyz1", "");
                                editor.putString("mode_xyz1", "");
                                editor.apply();
                                break;
                            }

                            dateTime = prefs.getString("date_xyz3", "");
                            if (!"".equals(dateTime)) {
                                features = prefs.getString("mode_xyz3", "");
                                editor.putString("xyz2", prefs.getString("xyz3", ""));
                                editor.putString("date_xyz2", dateTime);
                                editor.putString("mode_xyz2", features);
                            } else {
                            editor.putString("xyz2", "");
                            editor.putString("date_xyz2", "");
                            editor.putString("mode_xyz2", "");
                            editor.apply();
                            break;
                        }
                            dateTime = prefs.getString("date_xyz4", "");
                            if (!"".equals(dateTime)) {
                                String features1 = prefs.getString("xyz4", "");
                                features = prefs.getString("mode_xyz4", "");
                                editor.putString("xyz3", features1);
                                editor.putString("date_xyz3", dateTime);
                                editor.putString("mode_xyz3", features);
                                editor.putString("xyz4", "");
                                editor.putString("date_xyz4", "");
                                editor.putString("mode_xyz4", "");
                            } else {
                            editor.putString("xyz3", "");
                            editor.putString("date_xyz3", "");
                            editor.putString("mode_xyz3", "");
                        }
                        editor.apply();
                        break;
                    }
                    // Slots 0 and 1 stay; slot 3 moves into 2, then slot 4 into 3.
                    case 2:
                    {
                        String dateTime = prefs.getString("date_xyz3", "");
                        String features;
                        if (!"".equals(dateTime)) {
                            features = prefs.getString("mode_xyz3", "");
                            editor.putString("xyz2", prefs.getString("xyz3", ""));
                            editor.putString("date_xyz2", dateTime);
                            editor.putString("mode_xyz2", features);
                        } else {
                            editor.putString("xyz2", "");
                            editor.putString("date_xyz2", "");
                            editor.putString("mode_xyz2", "");
                            editor.apply();
                            break;
                        }

                        dateTime = prefs.getString("date_xyz4", "");
                        if (!"".equals(dateTime)) {
                            features = prefs.getString("mode_xyz4", "");
                            editor.putString("xyz3", prefs.getString("xyz4", ""));
                            editor.putString("date_xyz3", dateTime);
                            editor.putString("mode_xyz3", features);

                            editor.putString("xyz4", "");
                            editor.putString("date_xyz4", "");
                            editor.putString("mode_xyz4", "");
                        } else {
                        editor.putString("xyz3", "");
                        editor.putString("date_xyz3", "");
                        editor.putString("mode_xyz3", "");
                    }
                        editor.apply();
                        break;
                    }
                    case 3:
                    {
                            // Slot 3 takes slot 4's entry, or is cleared when slot 4 is empty.
                            String dateTime = prefs.getString("date_xyz4", "");
                            if (!"".equals(dateTime)) {
                                String features = prefs.getString("mode_xyz4", "");
                                editor.putString("xyz3", prefs.getString("xyz4", ""));
                                editor.putString("date_xyz3", dateTime);
                                editor.putString("mode_xyz3", features);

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
                            break;
                    }
                    // The last slot has no successor, so solving it only clears it; any other
                    // dailyIndex edits nothing.
                    case 4:
                    {
                            editor.putString("xyz4", "");
                            editor.putString("date_xyz4", "");
                            editor.putString("mode_xyz4","");
                            editor.apply();
                            break;
                    }

                }

            }



            //stop timer
            activity.timerHandler.removeCallbacks(activity.timerRunnable);
        }
    }


     // Cleared after the first full draw, so grid building and the native check do not repeat
     // unless setFirst(true) is called.
     first = false;
    // do we paused game ?
    if(paused) {
        // The play overlay is drawn over the board: a ring of radius 40 centered 16 right of and
        // 25 below the view center, around a triangle from (cx, cy) and (cx, cy + 50) to a tip at
        // (cx + 44, cy + 25).
        Point playTop = new Point(getWidth() / 2, getHeight() / 2);
        Point playBottom = new Point(getWidth() / 2, getHeight() / 2 + 50);
        Point playTip = new Point(getWidth() / 2 +44, getHeight() / 2 + 25);
        Path trianglePath = new Path();

        trianglePath.moveTo(playTip.x, playTip.y);
        trianglePath.lineTo(playTop.x, playTop.y);
        trianglePath.lineTo(playBottom.x, playBottom.y);
        trianglePath.lineTo(playTip.x, playTip.y);
        trianglePath.close();
        canvas.drawCircle(getWidth() / 2 + 16, getHeight() / 2 + 25, 40, pauseCirclePaint);
        canvas.drawPath(trianglePath, linePaint);

    }

    }

    // marks the clue numbers next to a changed line; vertical tells which way the line runs, filled whether it was drawn.
    public final void updateNumbers(int row, int col, boolean vertical, boolean filled){
        // Keeps each clue flag equal to whether the lines around its cell have reached its digit,
        // for the cells on both sides of the changed edge. Each check reads only that cell's other
        // three sides and takes the changed edge as on when filled and off otherwise. Codes 2, 3
        // and 4, the digits 1 to 3, are handled; other codes leave the flag alone.
        if(vertical){
            // cell left of the line
            int puzzle_number = activity.getDailyPuzzle() || activity.getSavedGame() || activity.getLevelPuzzle() ? numbers_.get(row + 1).get(col) : getNumber(row + 1, col);
            // For a vertical edge at (row, col) the left cell's flag is black_numbers[row][col -
            // 1], its generated clue is getNumber(row + 1, col) in 1-based terms, and the edge is
            // that cell's right side.
            int prevCol = col - 1;
            switch(puzzle_number){
                case 2:
                    // Digit 1: drawing the edge alone reaches it; clearing it leaves the cell
                    // satisfied only if another side is still a line.
                    if(filled){
                        black_numbers.get(row).set(prevCol, filled);
                    }
                    else{
                        black_numbers.get(row).set(prevCol, Objects.equals(hLines_.get(row).get(prevCol), 1)
                                || Objects.equals(hLines_.get(row + 1).get(prevCol), 1)
                                || Objects.equals(vLines_.get(row).get(prevCol), 1));
                    }
                    break;
                // Digit 2: drawing reaches it when at least one other side is already a line,
                // clearing keeps it only when two others are; with only the top line on, drawing
                // the right edge marks the cell and clearing it unmarks it.
                case 3: {
                    boolean top = Objects.equals(hLines_.get(row).get(prevCol), 1);
                    boolean bottom = Objects.equals(hLines_.get(row + 1).get(prevCol), 1);
                    boolean left = Objects.equals(vLines_.get(row).get(prevCol), 1);
                    // When drawing, the flag is only raised, never lowered, since adding a line
                    // cannot reduce the count.
                    if(filled){
                        if(top || bottom || left)
                            black_numbers.get(row).set(prevCol, filled);
                    }
                    else{
                        black_numbers.get(row).set(prevCol, (top && bottom) || (bottom && left) || (top && left));
                    }
                    break;
                }
                // Digit 3: drawing reaches it once two other sides are lines; clearing keeps it
                // only if all three others are.
                case 4: {
                    boolean top = Objects.equals(hLines_.get(row).get(prevCol), 1);
                    boolean bottom = Objects.equals(hLines_.get(row + 1).get(prevCol), 1);
                    boolean left = Objects.equals(vLines_.get(row).get(prevCol), 1);
                    if(filled){
                        if((top && bottom) || (bottom && left) || (top && left))
                            black_numbers.get(row).set(prevCol, filled);
                    }
                    else{
                        black_numbers.get(row).set(prevCol, top && bottom && left);
                    }
                    break;
                }
                default:
                    break;
            }

            // cell right of the line
            puzzle_number = activity.getDailyPuzzle() || activity.getSavedGame() || activity.getLevelPuzzle() ? numbers_.get(row + 1).get(col + 1) : getNumber(row + 1, col + 1);
            // The right cell's flag is black_numbers[row][col], 1-based cell (row + 1, col + 1),
            // and the edge is its left side.
            switch(puzzle_number){
                case 2:
                    if(filled){
                        black_numbers.get(row).set(col, filled);
                    }
                    else{
                        black_numbers.get(row).set(col, Objects.equals(hLines_.get(row).get(col), 1)
                                || Objects.equals(hLines_.get(row + 1).get(col), 1)
                                || Objects.equals(vLines_.get(row).get(col + 1), 1));
                    }
                    break;
                case 3: {
                    boolean top = Objects.equals(hLines_.get(row).get(col), 1);
                    boolean bottom = Objects.equals(hLines_.get(row + 1).get(col), 1);
                    boolean right = Objects.equals(vLines_.get(row).get(col + 1), 1);
                    if(filled){
                        if(top || bottom || right)
                            black_numbers.get(row).set(col, filled);
                    }
                    else{
                        black_numbers.get(row).set(col, (top && bottom) || (bottom && right) || (top && right));
                    }
                    break;
                }
                case 4: {
                    boolean top = Objects.equals(hLines_.get(row).get(col), 1);
                    boolean bottom = Objects.equals(hLines_.get(row + 1).get(col), 1);
                    boolean right = Objects.equals(vLines_.get(row).get(col + 1), 1);
                    if(filled){
                        if((top && bottom) || (bottom && right) || (top && right))
                            black_numbers.get(row).set(col, filled);
                    }
                    else{
                        black_numbers.get(row).set(col, top && bottom && right);
                    }
                    break;
                }
                default:
                    break;
            }

        }
        else{
            // cell above the line
            int puzzle_number = activity.getDailyPuzzle() || activity.getSavedGame() || activity.getLevelPuzzle() ? numbers_.get(row).get(col + 1) : getNumber(row, col + 1);
            // For a horizontal edge at (row, col) the cell above has flag black_numbers[row -
            // 1][col], 1-based cell (row, col + 1), and the edge is its bottom side.
            int prevRow = row - 1;
            switch(puzzle_number){
                case 2:
                    if(filled){
                        black_numbers.get(prevRow).set(col, filled);
                    }
                    else{
                        black_numbers.get(prevRow).set(col, Objects.equals(vLines_.get(prevRow).get(col), 1)
                                || Objects.equals(vLines_.get(prevRow).get(col + 1), 1)
                                || Objects.equals(hLines_.get(prevRow).get(col), 1));
                    }
                    break;
                case 3: {
                    boolean left = Objects.equals(vLines_.get(prevRow).get(col), 1);
                    boolean right = Objects.equals(vLines_.get(prevRow).get(col + 1), 1);
                    boolean top = Objects.equals(hLines_.get(prevRow).get(col), 1);
                    if(filled){
                        if(left || right || top)
                            black_numbers.get(prevRow).set(col, filled);
                    }
                    else{
                        black_numbers.get(prevRow).set(col, (left && right) || (right && top) || (left && top));
                    }
                    break;
                }
                case 4: {
                    boolean left = Objects.equals(vLines_.get(prevRow).get(col), 1);
                    boolean right = Objects.equals(vLines_.get(prevRow).get(col + 1), 1);
                    boolean top = Objects.equals(hLines_.get(prevRow).get(col), 1);
                    if(filled){
                        if((left && right) || (right && top) || (left && top))
                            black_numbers.get(prevRow).set(col, filled);
                    }
                    else{
                        black_numbers.get(prevRow).set(col, left && right && top);
                    }
                    break;
                }
                default:
                    break;
            }

            // cell below the line
            puzzle_number = activity.getDailyPuzzle() || activity.getSavedGame() || activity.getLevelPuzzle() ? numbers_.get(row + 1).get(col + 1) : getNumber(row + 1, col + 1);
            // The cell below has flag black_numbers[row][col], 1-based cell (row + 1, col + 1),
            // and the edge is its top side.
            switch(puzzle_number){
                case 2:
                    if(filled){
                        black_numbers.get(row).set(col, filled);
                    }
                    else{
                        black_numbers.get(row).set(col, Objects.equals(hLines_.get(row + 1).get(col), 1)
                                || Objects.equals(vLines_.get(row).get(col), 1)
                                || Objects.equals(vLines_.get(row).get(col + 1), 1));
                    }
                    break;
                case 3: {
                    boolean bottom = Objects.equals(hLines_.get(row + 1).get(col), 1);
                    boolean left = Objects.equals(vLines_.get(row).get(col), 1);
                    boolean right = Objects.equals(vLines_.get(row).get(col + 1), 1);
                    if(filled){
                        if(bottom || left || right)
                            black_numbers.get(row).set(col, filled);
                    }
                    else{
                        black_numbers.get(row).set(col, (bottom && left) || (left && right) || (bottom && right));
                    }
                    break;
                }
                case 4: {
                    boolean bottom = Objects.equals(hLines_.get(row + 1).get(col), 1);
                    boolean left = Objects.equals(vLines_.get(row).get(col), 1);
                    boolean right = Objects.equals(vLines_.get(row).get(col + 1), 1);
                    if(filled){
                        if((bottom && left) || (left && right) || (bottom && right))
                            black_numbers.get(row).set(col, filled);
                    }
                    else{
                        black_numbers.get(row).set(col, bottom && left && right);
                    }
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * Routes each action: down may leave for the winning page and seeds the last position, pointer
     * changes go to the activity, move feeds panning and pinch, and a short up toggles one edge or
     * resumes from pause.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        int action = event.getActionMasked();
        switch(action){
            case MotionEvent.ACTION_DOWN: {
                // A solved board turns the next touch down into leaving: the elapsed time is saved
                // as millis, the winning page starts with a slide animation, and this activity
                // finishes.
                if (check) {
                    Intent myIntent = new Intent(activity, winning_page.class);
                    SharedPreferences prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("millis", activity.elapsedMillis);
                    editor.apply();
                    activity.startActivity(myIntent);
                    activity.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                    activity.finish();
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            }
            // A second finger going down or up marks multi touch on the activity and lets it
            // react; this view does nothing else with it.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:{
                activity.multiTouch = true;
                activity.handleMultiTouch();
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                // Zero in both coordinates means no earlier position, so the first move gives a
                // delta of 0 rather than a jump from the corner.
                if(lastTouchX == 0.0 && lastTouchY == 0.0){
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }
                float diffX = Math.abs(event.getX() - lastTouchX);
                float diffY = Math.abs(event.getY() - lastTouchY);
                // Previous minus current makes scrollBy move the content along with the finger.
                scrollDx = lastTouchX - event.getX();
                scrollDy = lastTouchY - event.getY();
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // Only move events reach the scale detector, so the focus used by onDraw and tap
                // mapping comes from the latest move.
                mScaleDetector.onTouchEvent(event);
                // Moves of 5 pixels or less on both axes are not passed on for panning, which
                // keeps a shaky tap from scrolling.
                if(diffX > 5 || diffY > 5)
                    mGD.onTouchEvent(event);
                break;

            }case MotionEvent.ACTION_UP:{
                // Only a press shorter than 200 ms counts as a tap; longer presses do nothing on
                // release.
                if(event.getEventTime() - event.getDownTime() < 200){
                    float currX = event.getX();
                    float currY = event.getY();
                    if(!paused){
                        // The tap sound plays for any tap while not paused, even one that lands on
                        // no edge.
                        if(activity.soundEnabled || activity.sfxEnabled) {
                        activity.bubble_play.start();
                        }
                        // touch position on the unscaled board
                        float touchX = mScaleDetector.getFocusX() + (getScrollX() + currX - mScaleDetector.getFocusX()) / mScaleFactor;
                        // Undoes the canvas scale about the focus and adds the scroll offset:
                        // board = focus + (scroll + screen - focus) / zoom. With focus 300, zoom
                        // 2, no scroll and screen x 400, touchX is 350.
                        float touchY = mScaleDetector.getFocusY() + (getScrollY() + currY - mScaleDetector.getFocusY()) / mScaleFactor;
                        // First guess of dot row and column by whole steps from the first dot; the
                        // loops below replace it when a dot row or column lies within 30 pixels.
                        int row_y = (int)((touchY - cellSizePixels * 0.25) / cellSizePixels);
                        int col_x = (int)((touchX - cellSizePixels * 0.5) / cellSizePixels);

                        for(int i=0; i<size; i++){
                            // After each loop currY and currX hold the distance to the matched row
                            // or column, or to the last one when none is within 30 pixels; the
                            // edge choice below relies on this.
                            currY = Math.abs(touchY - row_points_.get(i));
                            if(!(currY > 30)){
                                row_y = i;
                                break;
                            }

                        }

                            for(int i=0; i<size; i++){
                                currX = Math.abs(touchX - col_points_.get(i));
                                if(!(currX > 30)){
                                    col_x = i;
                                    break;
                                }

                            }

                        // A vertical edge is chosen when the tap is within 30 pixels of a dot
                        // column and farther from the rows than from that column. With a 100-pixel
                        // step, a tap at (152, 80) is 2 from column x 150 and 445 from the last
                        // row, since none is within 30, so it picks the edge from row 0 to row 1
                        // in column 1. Taps near neither, or equally near both, change nothing.
                        if(currX <= 30 && currY > currX){
                            recent_horizontal = false;
                            // Only rows 0 to size - 2 start a vertical edge, so a tap whose row_y
                            // is the last dot row or outside the grid is ignored.
                            for(int j = 0;j<size -1;j++)
                            {
                                if(row_y == j){
                                    Integer lineStartY = (int)(cellSizePixels * 0.25 + j * cellSizePixels);

                                    Integer lineStartX = (int)(cellSizePixels * 0.5 + col_x * cellSizePixels);

                                    Integer lineEndY = (int)(cellSizePixels * 0.25 + (j + 1) * cellSizePixels);

                                    Integer lineEndX = lineStartX;
                                    // The tuple is rebuilt from grid indices, and indexOfLine
                                    // finds the stored copy by value.
                                    FourTuple of = new FourTuple(lineStartY, lineStartX, lineEndY, lineEndX);
                                    int index = indexOfLine(sol_vLines_, of);
                                    int crossedIndex = indexOfLine(crossed_vLines_, of);
                                    // Every handled tap is pushed on the history stacks, whatever
                                    // transition it makes.
                                    last_filled_col.add(col_x);
                                    last_filled_row.add(j);
                                    b_last_filled_vertical.add(true);
                                    // A new tap ends what Redo could replay.
                                    last_filled_col_redo.clear();
                                    last_filled_row_redo.clear();
                                    b_last_filled_vertical_redo.clear();
                                    // Empty edge: becomes a line in the current dottedLine style,
                                    // recorded as (0, 1).
                                    if(index == -1 && crossedIndex == -1)
                                    {
                                        sol_vLines_.add(of);
                                        sol_dotted_vLinesInfo_.add(dottedLine);
                                        vLines_.get(j).set(col_x, 1);
                                        undo_vLines_.get(j).set(col_x,new Pair<>(0,1));
                                        if(!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame)
                                        updateNumbers(j,col_x,true, true);
                                    }
                                    else if(index > -1 && crossedIndex > -1)
                                    {
                                        // In both lists: both entries go and the edge returns to
                                        // 0, recorded as (2, 0).
                                        sol_vLines_.removeElementAt(index);
                                        crossed_vLines_.removeElementAt(crossedIndex);
                                        sol_dotted_vLinesInfo_.removeElementAt(index);
                                        vLines_.get(j).set(col_x, 0);
                                        undo_vLines_.get(j).set(col_x,new Pair<>(2,0));
                                        if(!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame)
                                        updateNumbers(j,col_x,true, false);
                                    }
                                    else if(index > -1)
                                    {
                                        // Line only: it becomes a cross, state 2, recorded as (1,
                                        // 2); its flag is removed at the same index as the line to
                                        // keep the lists aligned.
                                        sol_vLines_.removeElementAt(index);
                                        crossed_vLines_.add(of);
                                        sol_dotted_vLinesInfo_.removeElementAt(index);
                                        vLines_.get(j).set(col_x, 2);
                                        undo_vLines_.get(j).set(col_x,new Pair<>(1,2));
                                        if(!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame)
                                        updateNumbers(j,col_x,true, false);
                                    }
                                    else{
                                        // Cross only: it is cleared back to 0, recorded as (2, 0);
                                        // no clue update is needed because a cross never counted
                                        // as a line.
                                        crossed_vLines_.removeElementAt(crossedIndex);
                                        vLines_.get(j).set(col_x, 0);
                                        undo_vLines_.get(j).set(col_x,new Pair<>(2,0));
                                    }
                                    break;
                                }
                            }
                        }
                        else if (currY <= 30 && currX > currY) {
                                // Horizontal edges mirror the vertical case with rows and columns
                                // swapped: col_x must be 0 to size - 2, and the edge runs from dot
                                // column j to j + 1 on dot row row_y.
                                recent_horizontal = true;
                                for (int j = 0; j < size - 1; j++) {
                                    if (col_x == j) {
                                        Integer lineStartY = (int)(cellSizePixels * 0.25 + row_y * cellSizePixels);

                                        Integer lineStartX = (int)(cellSizePixels * 0.5 + j * cellSizePixels);

                                        Integer lineEndY = (int)(cellSizePixels * 0.25 + row_y * cellSizePixels);

                                        Integer lineEndX = (int)(cellSizePixels * 0.5 + (j + 1) * cellSizePixels);

                                        FourTuple of = new FourTuple(lineStartY, lineStartX, lineEndY, lineEndX);
                                        int index = indexOfLine(sol_hLines_, of);
                                        int crossedIndex = indexOfLine(crossed_hLines_, of);

                                        // History entries push column, row and false for
                                        // horizontal, in the same order as the vertical branch.
                                        last_filled_col.add(j);
                                        last_filled_row.add(row_y);
                                        b_last_filled_vertical.add(false);
                                        last_filled_col_redo.clear();
                                        last_filled_row_redo.clear();
                                        b_last_filled_vertical_redo.clear();
                                        // Same three-state cycle as vertical edges: empty to line,
                                        // line to cross, cross to empty.
                                        if (index == -1 && crossedIndex == -1) {
                                            sol_hLines_.add(of);
                                            sol_dotted_hLinesInfo_.add(dottedLine);
                                            hLines_.get(row_y).set(j, 1);
                                            undo_hLines_.get(row_y).set(j,new Pair<>(0,1));
                                            if(!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame)
                                            updateNumbers(row_y, j, false, true);
                                        } else if (index > -1 && crossedIndex > -1) {
                                            sol_hLines_.removeElementAt(index);
                                            crossed_hLines_.removeElementAt(crossedIndex);
                                            sol_dotted_hLinesInfo_.removeElementAt(index);
                                            hLines_.get(row_y).set(j, 0);
                                            undo_hLines_.get(row_y).set(j,new Pair<>(2,0));
                                            if(!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame)
                                            updateNumbers(row_y, j, false, false);
                                        } else if (index > -1) {
                                            sol_hLines_.removeElementAt(index);
                                            crossed_hLines_.add(of);
                                            sol_dotted_hLinesInfo_.removeElementAt(index);
                                            hLines_.get(row_y).set(j, 2);
                                            undo_hLines_.get(row_y).set(j,new Pair<>(1,2));
                                            if(!activity.levelPuzzle && !activity.dailyPuzzle && !activity.savedGame)
                                            updateNumbers(row_y, j, false, false);
                                        } else {
                                            crossed_hLines_.removeElementAt(crossedIndex);
                                            hLines_.get(row_y).set(j, 0);
                                            undo_hLines_.get(row_y).set(j,new Pair<>(2,0));
                                        }
                                        break;
                                    }
                                }

                            }
                    // Returns right after the redraw request for any tap handled while not paused.
                    invalidate();
                    return true;
                    }
                    else{
                        // A tap while paused resumes: startTime is set back by elapsedMillis so
                        // the timer continues from where it stopped, and the runnable is posted
                        // with no delay.
                        paused = false;
                        activity.startTime = System.currentTimeMillis() - activity.elapsedMillis;
                        activity.timerHandler.postDelayed(activity.timerRunnable, 0L);
                        invalidate();
                    }

                }

                break;
            }
            default:
                // Other actions return false, marking them unconsumed by this view.
                return false;
        }
        return true;
    }

    /**
     * Recolors the game screen for the solved state: the board gets the background color, the tool
     * buttons get alpha 0, and their labels, the timer, the level text and the pause and back
     * icons get color 0, which is fully transparent. The accent goes to the line, text, dotted,
     * pause ring and dot paints before the three custom views are invalidated. Both arguments are
     * color resource ids.
     */
    public final void applyTheme(int background , int text){
        ((GameView) activity._$_findCachedViewById(R.id.gameView)).setBackgroundColor(getResources().getColor(background));
        ((ImageButton) activity._$_findCachedViewById(R.id.Undo)).setAlpha(0);
        ((ImageButton) activity._$_findCachedViewById(R.id.Redo)).setAlpha(0);
        ((ImageButton) activity._$_findCachedViewById(R.id.Notes)).setAlpha(0);
        ((ImageButton) activity._$_findCachedViewById(R.id.Erase)).setAlpha(0);
        ((ImageButton) activity._$_findCachedViewById(R.id.Hint)).setAlpha(0);
        ((TextView) activity._$_findCachedViewById(R.id.undo_text)).setTextColor(0);
        ((TextView) activity._$_findCachedViewById(R.id.redo_text)).setTextColor(0);
        ((TextView) activity._$_findCachedViewById(R.id.notes_text)).setTextColor(0);
        ((TextView) activity._$_findCachedViewById(R.id.erase_text)).setTextColor(0);
        ((TextView) activity._$_findCachedViewById(R.id.hint_text)).setTextColor(0);
        ((pause) activity._$_findCachedViewById(R.id.Pause)).getPaint().setColor(0);
        ((TextView) activity._$_findCachedViewById(R.id.timer)).setTextColor(0);
        ((TextView) activity._$_findCachedViewById(R.id.level)).setTextColor(0);
        ((back) activity._$_findCachedViewById(R.id.Back)).getPaint().setColor(0);
        ((ImageButton) activity._$_findCachedViewById(R.id.Paint_specific)).setAlpha(0);
        ((ImageButton) activity._$_findCachedViewById(R.id.Save)).setAlpha(0);
        ((GameView) activity._$_findCachedViewById(R.id.gameView)).linePaint.setColor(getResources().getColor(text));
        ((GameView) activity._$_findCachedViewById(R.id.gameView)).textPaint.setColor(getResources().getColor(text));
        ((GameView) activity._$_findCachedViewById(R.id.gameView)).faintTextPaint.setColor(getResources().getColor(text));
        ((GameView) activity._$_findCachedViewById(R.id.gameView)).dottedPaint.setColor(getResources().getColor(text));
        ((GameView) activity._$_findCachedViewById(R.id.gameView)).pauseCirclePaint.setColor(getResources().getColor(text));
        ((GameView) activity._$_findCachedViewById(R.id.gameView)).circlePaint.setColor(getResources().getColor(text));
        ((pause) activity._$_findCachedViewById(R.id.Pause)).invalidate();
        ((back) activity._$_findCachedViewById(R.id.Back)).invalidate();
        ((GameView) activity._$_findCachedViewById(R.id.gameView)).invalidate();
    }

    /**
     * Reports whether any pinch has happened since the flag was last cleared through setBScaled.
     */
    public final boolean getBScaled() {
        return bScaled;
    }

    public final void setBScaled(boolean z) {
        this.bScaled = z;
    }

    /**
     * Returns the live history stack rather than a copy, so a caller that pops it must pop the
     * column and row stacks at the same time.
     */
    public final Vector<Boolean> getB_last_filled_vertical() {
        return this.b_last_filled_vertical;
    }

    public final void setB_last_filled_vertical(Vector<Boolean> vector) {
        this.b_last_filled_vertical = vector;
    }

    /**
     * Live redo stack; each edge tap empties it.
     */
    public final Vector<Boolean> getB_last_filled_vertical_redo() {
        return this.b_last_filled_vertical_redo;
    }

    public final void setB_last_filled_vertical_redo(Vector<Boolean> vector) {
        this.b_last_filled_vertical_redo = vector;
    }

    /**
     * Live flag grid read by onDraw for every clue; a replacement needs at least size - 1 rows and
     * columns.
     */
    public final Vector<Vector<Boolean>> getBlack_numbers() {
        return this.black_numbers;
    }

    public final void setBlack_numbers(Vector<Vector<Boolean>> vector) {
        this.black_numbers = vector;
    }

    public final Bitmap getBufferBitmap() {
        return this.bufferBitmap;
    }

    public final void setBufferBitmap(Bitmap bitmap) {
        this.bufferBitmap = bitmap;
    }

    /**
     * Overwritten on every draw, so a value set here lasts only until the next onDraw.
     */
    public final float getCellSizePixels() {
        return this.cellSizePixels;
    }

    public final void setCellSizePixels(float f) {
        this.cellSizePixels = f;
    }

    /**
     * Each draw recomputes check, so a value set here only changes what the next touch down does
     * until then.
     */
    public final boolean getCheck() {
        return this.check;
    }

    public final void setCheck(boolean z) {
        this.check = z;
    }

    /**
     * Setting it back to false lets the next solved draw repeat the sound, progress save and timer
     * stop.
     */
    public final boolean getCheck_first() {
        return this.check_first;
    }

    public final void setCheck_first(boolean z) {
        this.check_first = z;
    }

    public final Paint getCirclePaint() {
        return this.circlePaint;
    }

    public final void setCirclePaint(Paint paint) {
        this.circlePaint = paint;
    }

    /**
     * Rebuilt on each draw, so a replaced vector is emptied and refilled by the next onDraw.
     */
    public final Vector<Integer> getCol_points_() {
        return this.col_points_;
    }

    public final void setCol_points_(Vector<Integer> vector) {
        this.col_points_ = vector;
    }

    /**
     * Entries must be built the way onTouchEvent builds its tuples, or indexOfLine will not find
     * them when the edge is tapped.
     */
    public final Vector<FourTuple> getCrossed_hLines_() {
        return this.crossed_hLines_;
    }

    public final void setCrossed_hLines_(Vector<FourTuple> vector) {
        this.crossed_hLines_ = vector;
    }

    public final Vector<FourTuple> getCrossed_vLines_() {
        return this.crossed_vLines_;
    }

    public final void setCrossed_vLines_(Vector<FourTuple> vector) {
        this.crossed_vLines_ = vector;
    }

    public final Paint getCrosslinePaint() {
        return this.crosslinePaint;
    }

    public final void setCrosslinePaint(Paint paint) {
        this.crosslinePaint = paint;
    }

    public final Paint getDashedPaint() {
        return this.dashedPaint;
    }

    public final void setDashedPaint(Paint paint) {
        this.dashedPaint = paint;
    }

    /**
     * Affects only lines drawn after the change; existing lines keep the style stored in the
     * sol_dotted_ lists.
     */
    public final boolean getDottedLine() {
        return this.dottedLine;
    }

    public final void setDottedLine(boolean z) {
        this.dottedLine = z;
    }

    public final Paint getDottedPaint() {
        return this.dottedPaint;
    }

    public final void setDottedPaint(Paint paint) {
        this.dottedPaint = paint;
    }

    public final float getEndX() {
        return this.endX;
    }

    public final void setEndX(float f) {
        this.endX = f;
    }

    public final float getEndY() {
        return this.endY;
    }

    public final void setEndY(float f) {
        this.endY = f;
    }

    public final Paint getFaintTextPaint() {
        return this.faintTextPaint;
    }

    public final void setFaintTextPaint(Paint paint) {
        this.faintTextPaint = paint;
    }

    /**
     * Setting it to true makes the next draw append fresh grid rows and rerun the native check for
     * generated puzzles.
     */
    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean z) {
        this.first = z;
    }

    public final boolean getFirst_measure() {
        return this.first_measure;
    }

    public final void setFirst_measure(boolean z) {
        this.first_measure = z;
    }

    /**
     * States are 0, 1 or 2 and are compared against the solution on every draw.
     */
    public final Vector<Vector<Integer>> getHLines_() {
        return this.hLines_;
    }

    public final void setHLines_(Vector<Vector<Integer>> vector) {
        this.hLines_ = vector;
    }

    /**
     * Returns measuredHeight, the offered height from the last onMeasure.
     */
    public final int getHeight1() {
        return this.measuredHeight;
    }

    public final void setHeight1(int i) {
        this.measuredHeight = i;
    }

    public final Vector<Integer> getLast_filled_col() {
        return this.last_filled_col;
    }

    public final void setLast_filled_col(Vector<Integer> vector) {
        this.last_filled_col = vector;
    }

    public final Vector<Integer> getLast_filled_col_redo() {
        return this.last_filled_col_redo;
    }

    public final void setLast_filled_col_redo(Vector<Integer> vector) {
        this.last_filled_col_redo = vector;
    }

    public final Vector<Integer> getLast_filled_row() {
        return this.last_filled_row;
    }

    public final void setLast_filled_row(Vector<Integer> vector) {
        this.last_filled_row = vector;
    }

    public final Vector<Integer> getLast_filled_row_redo() {
        return this.last_filled_row_redo;
    }

    public final void setLast_filled_row_redo(Vector<Integer> vector) {
        this.last_filled_row_redo = vector;
    }

    public final Paint getLinePaint() {
        return this.linePaint;
    }

    public final void setLinePaint(Paint paint) {
        this.linePaint = paint;
    }

    public final GestureDetectorCompat getMGD() {
        return this.mGD;
    }

    public final void setMGD(GestureDetectorCompat detector) {
        this.mGD = detector;
    }

    public final ScaleGestureDetector getMScaleDetector() {
        return this.mScaleDetector;
    }

    public final void setMScaleDetector(ScaleGestureDetector scaleGestureDetector) {
        this.mScaleDetector = scaleGestureDetector;
    }

    public final float getMScaleFactor() {
        return this.mScaleFactor;
    }

    /**
     * No clamping here, unlike onScale, and no redraw is requested.
     */
    public final void setMScaleFactor(float f) {
        this.mScaleFactor = f;
    }

    public final Vector<Vector<Integer>> getNumbers_() {
        return this.numbers_;
    }

    /**
     * Read only when the activity flags a daily, level or saved puzzle; rows and columns are
     * indexed from 0.
     */
    public final void setNumbers_(Vector<Vector<Integer>> vector) {
        this.numbers_ = vector;
    }

    public final MainActivity getActivity() {
        return this.activity;
    }

    /**
     * Must be called before the view draws or is touched, since both paths read activity flags and
     * fields directly.
     */
    public final void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * No redraw is requested here; the play overlay appears or disappears on the next draw.
     */
    public final void setPause(boolean z) {
        this.paused = z;
    }

    public final Paint getPauseCirclePaint() {
        return this.pauseCirclePaint;
    }

    public final void setPauseCirclePaint(Paint paint) {
        this.pauseCirclePaint = paint;
    }

    public final int getPrev_index() {
        return this.prev_index;
    }

    public final void setPrev_index(int i) {
        this.prev_index = i;
    }

    public final boolean getRecent_horizontal() {
        return this.recent_horizontal;
    }

    public final void setRecent_horizontal(boolean z) {
        this.recent_horizontal = z;
    }

    public final Vector<Vector<Pair<Integer, Integer>>> getRedo_hLines_() {
        return this.redo_hLines_;
    }

    public final void setRedo_hLines_(Vector<Vector<Pair<Integer, Integer>>> vector) {
        this.redo_hLines_ = vector;
    }

    public final Vector<Vector<Pair<Integer, Integer>>> getRedo_vLines_() {
        return this.redo_vLines_;
    }

    public final void setRedo_vLines_(Vector<Vector<Pair<Integer, Integer>>> vector) {
        this.redo_vLines_ = vector;
    }

    public final Vector<Integer> getRow_points_() {
        return this.row_points_;
    }

    public final void setRow_points_(Vector<Integer> vector) {
        this.row_points_ = vector;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Changing size after the first draw changes cell size and dot positions at once, while grids
     * built earlier keep their old shape.
     */
    public final void setSize(int i) {
        this.size = i;
    }

    public final int getSizePixels() {
        return this.sizePixels;
    }

    public final void setSizePixels(int i) {
        this.sizePixels = i;
    }

    /**
     * Must stay as long as sol_hLines_, since onDraw reads one flag per line.
     */
    public final Vector<Boolean> getSol_dotted_hLinesInfo_() {
        return this.sol_dotted_hLinesInfo_;
    }

    public final void setSol_dotted_hLinesInfo_(Vector<Boolean> vector) {
        this.sol_dotted_hLinesInfo_ = vector;
    }

    public final Vector<Boolean> getSol_dotted_vLinesInfo_() {
        return this.sol_dotted_vLinesInfo_;
    }

    public final void setSol_dotted_vLinesInfo_(Vector<Boolean> vector) {
        this.sol_dotted_vLinesInfo_ = vector;
    }

    /**
     * Tuples hold pixel positions from the cell size at tap time, so they match new taps only
     * while the view keeps that size.
     */
    public final Vector<FourTuple> getSol_hLines_() {
        return this.sol_hLines_;
    }

    public final void setSol_hLines_(Vector<FourTuple> vector) {
        this.sol_hLines_ = vector;
    }

    public final Vector<FourTuple> getSol_vLines_() {
        return this.sol_vLines_;
    }

    public final void setSol_vLines_(Vector<FourTuple> vector) {
        this.sol_vLines_ = vector;
    }

    /**
     * Read by the solve check only for daily, level and saved puzzles; needs at least size rows of
     * size entries.
     */
    public final Vector<Vector<Integer>> getSolved_hLines_() {
        return this.solved_hLines_;
    }

    public final void setSolved_hLines_(Vector<Vector<Integer>> vector) {
        this.solved_hLines_ = vector;
    }

    public final Vector<Vector<Integer>> getSolved_vLines_() {
        return this.solved_vLines_;
    }

    public final void setSolved_vLines_(Vector<Vector<Integer>> vector) {
        this.solved_vLines_ = vector;
    }

    public final Paint getTextPaint() {
        return this.textPaint;
    }

    public final void setTextPaint(Paint paint) {
        this.textPaint = paint;
    }

    /**
     * Live per-edge (from, to) grid; onTouchEvent writes each tap's transition into it.
     */
    public final Vector<Vector<Pair<Integer, Integer>>> getUndo_hLines_() {
        return this.undo_hLines_;
    }

    public final void setUndo_hLines_(Vector<Vector<Pair<Integer, Integer>>> vector) {
        this.undo_hLines_ = vector;
    }

    public final Vector<Vector<Pair<Integer, Integer>>> getUndo_vLines_() {
        return this.undo_vLines_;
    }

    public final void setUndo_vLines_(Vector<Vector<Pair<Integer, Integer>>> vector) {
        this.undo_vLines_ = vector;
    }

    public final Vector<Vector<Integer>> getVLines_() {
        return this.vLines_;
    }

    public final void setVLines_(Vector<Vector<Integer>> vector) {
        this.vLines_ = vector;
    }

    public final float getVendX() {
        return this.vendX;
    }

    public final void setVendX(float f) {
        this.vendX = f;
    }

    public final float getVendY() {
        return this.vendY;
    }

    public final void setVendY(float f) {
        this.vendY = f;
    }

    public final int getVprev_index() {
        return this.vprev_index;
    }

    public final void setVprev_index(int i) {
        this.vprev_index = i;
    }
}
