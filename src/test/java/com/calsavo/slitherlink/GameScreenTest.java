/*
 * Tests the game screen through real touch dispatch and reads back the boards' edge grids and the
 * Game's solution, with static helpers that GameToolbarTest imports. Each start builds a fresh
 * MainActivity that reads the stored "mode"; board draws once so the grids exist before any tap. A
 * small brute-force solver numbers the 60 edges of the 6x6 dot grid, checks that a solution is one
 * closed loop and counts the loops that fit the clues, so generated puzzles are checked
 * independently of the game.
 */
package com.calsavo.slitherlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * The game screen as New Game / Medium opens it: portrait shows GameView, landscape GameView1.
 * The timer reads the wall clock, so the timer checks wait for real.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameScreenTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Every media source gets a 200 ms duration and no preparation delay, so sounds the screen
        // loads have media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Mode 3 is the Medium setting the first test expects; it is stored before any start so
        // the activity reads it.
        prefs.edit().putInt("mode", 3).apply();
    }

    static MainActivity start() {
        // setup runs the activity up to resumed and visible, so its views are laid out; each call
        // builds a new screen that reads the stored prefs.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // The layout's board, drawn once as the screen would: it builds its grids on the first draw.
    static View board(MainActivity a) {
        View board = a.findViewById(R.id.gameView) != null ? a.findViewById(R.id.gameView) : a.findViewById(R.id.gameView1);
        draw(board);
        return board;
    }

    static void draw(View board) {
        // The view must be laid out: a zero width or height makes createBitmap throw.
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    // As a parent with a fixed width and a taller limit measures a view: exactly 300 wide, at most
    // 900 high.
    static View measure(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
        return view;
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Both events share one down time; an up is stamped 50 ms after it.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + (action == MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0));
    }

    // A tap in the middle of a horizontal edge (dot row r, dot columns c and c+1) or a vertical one
    // (dot rows r and r+1, dot column c).
    static void tapEdge(View board, boolean vertical, int r, int c) {
        // Dot columns sit at (0.5 + c) cells and dot rows at (0.25 + r) cells, on GameView1 below
        // a quarter of the height. With a cell of 100 on GameView, horizontal r 2, c 3 is tapped
        // at (400, 225) and vertical r 2, c 3 at (350, 275).
        float cell = board.getWidth() / 6f;
        float top = board instanceof GameView1 ? board.getHeight() / 4 : 0;
        float x = vertical ? cell * (0.5f + c) : cell * (1 + c);
        float y = top + cell * (vertical ? 0.75f + r : 0.25f + r);
        touch(board, MotionEvent.ACTION_DOWN, x, y);
        touch(board, MotionEvent.ACTION_UP, x, y);
    }

    static int edge(View board, boolean vertical, int r, int c) {
        // Edge values are 0 empty, 1 line and 2 cross, as the tap cycle in the first test shows.
        Vector<Vector<Integer>> lines = board instanceof GameView
                ? (vertical ? ((GameView) board).vLines_ : ((GameView) board).hLines_)
                : (vertical ? ((GameView1) board).vLines_ : ((GameView1) board).hLines_);
        return lines.get(r).get(c);
    }

    // The solution is the game's: native-lib's for a new puzzle, else a level's or a slot's.
    static void playSolution(MainActivity a, View board) {
        for (int r = 0; r < 6; r++)
            for (int c = 0; c < 6; c++) {
                // A tap turns an empty edge into a line, so on an empty board this draws exactly
                // the solution; an edge already marked would move on to a cross instead.
                if (a.game.hLines.get(r).get(c) == 1) tapEdge(board, false, r, c);
                if (a.game.vLines.get(r).get(c) == 1) tapEdge(board, true, r, c);
            }
    }

    // Edges where the board and the solution differ on having a line.
    static int wrongEdges(MainActivity a, View board) {
        int n = 0;
        for (int r = 0; r < 6; r++)
            for (int c = 0; c < 6; c++) {
                // Only lines count: a cross on an edge with no solution line is right, a cross on
                // a solution line is wrong.
                if ((a.game.hLines.get(r).get(c) == 1) != (edge(board, false, r, c) == 1)) n++;
                if ((a.game.vLines.get(r).get(c) == 1) != (edge(board, true, r, c) == 1)) n++;
            }
        return n;
    }

    static String puzzle(MainActivity a, GameView gv) {
        StringBuilder s = new StringBuilder();
        // Indices run 1 to 6; a clue, a horizontal and a vertical value are joined for each
        // position in turn, so equal strings mean equal puzzles as these getters report them.
        for (int i = 1; i <= 6; i++)
            for (int j = 1; j <= 6; j++) s.append(gv.getNumber(i, j)).append(a.getHLine(i, j)).append(a.getVLine(i, j));
        return s.toString();
    }

    @Test
    public void boardCyclesEdgesZoomsAndTimesWithPause() throws InterruptedException {
        MainActivity a = start();
        GameView gv = (GameView) board(a);
        // Mode 3 is turned into 45 numbers to delete.
        assertEquals(45, prefs.getInt("numbers_to_delete", 0));
        assertEquals("Medium", ((TextView) a.findViewById(R.id.level)).getText().toString());
        String first = puzzle(a, gv);
        int clues = 0;
        // Cells 1 to 5 hold the clues; a Medium puzzle must keep at least one.
        for (int i = 1; i <= 5; i++)
            for (int j = 1; j <= 5; j++) if (gv.getNumber(i, j) > 0) clues++;
        assertTrue(clues > 0);

        // Each tap moves the edge on: empty to line, line to cross, cross back to empty.
        int[] cycle = {1, 2, 0};
        for (int state : cycle) {
            tapEdge(gv, false, 2, 3);
            assertEquals(state, edge(gv, false, 2, 3));
        }
        // Back at empty, nothing is left in the drawn line or cross lists.
        assertEquals(0, gv.sol_hLines_.size() + gv.crossed_hLines_.size());

        // Over a second of wall clock, so once the looper runs the timer tick the display has left
        // 00:00.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals("00:00", ((TextView) a.findViewById(R.id.timer)).getText().toString());
        // Pause acts on touch down, not on a click.
        touch(a.findViewById(R.id.Pause), MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(gv.paused);
        long paused = a.elapsedMillis;
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(paused, a.elapsedMillis);
        // A tap on a paused board resumes it and leaves the edge untouched.
        tapEdge(gv, false, 0, 0);
        assertFalse(gv.paused);
        assertEquals(0, edge(gv, false, 0, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The paused second isn't counted: time resumes from where it stopped.
        assertTrue(a.elapsedMillis >= paused && a.elapsedMillis < paused + 1100);

        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        for (int k = 0; k < 5; k++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = at[1].x = 350;
            // Two pointers on one column spread apart: their gap grows 400, 520, 640, 760, 880 px,
            // 2.2 times the first, and the scale factor must follow it past 1.5.
            at[0].y = 150 - 60 * k;
            at[1].y = 550 + 60 * k;
            gv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(gv.mScaleFactor > 1.5f);

        assertNotEquals(first, puzzle(start(), gv));
    }

    @Test
    public void playingTheSolutionWinsOnEachBoard() throws InterruptedException {
        for (String orientation : new String[]{"+port", "+land"}) {
            // Appends the orientation to the qualifiers, so the next start picks the matching
            // layout and board.
            RuntimeEnvironment.setQualifiers(orientation);
            MainActivity a = start();
            View board = board(a);
            playSolution(a, board);
            // Drawn once more before check is read; the asserts rely on the state the finished
            // board's draw leaves.
            draw(board);
            if (board instanceof GameView) {
                assertTrue(((GameView) board).check);
                assertEquals(a.getColor(R.color.original_pink), ((ColorDrawable) board.getBackground()).getColor());
            } else {
                assertTrue(((GameView1) board).check);
                assertEquals(View.GONE, a.findViewById(R.id.Hint1).getVisibility());
            }
            // After the win the timer stays put: neither 50 ms of wall clock nor 2 s of looper
            // time moves it.
            long won = a.elapsedMillis;
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(won, a.elapsedMillis);
            // Any touch on the won board opens winning_page, stores the time as "millis" and
            // finishes the screen.
            touch(board, MotionEvent.ACTION_DOWN, 10, 10);
            assertEquals(winning_page.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(won, prefs.getLong("millis", -1));
            assertTrue(a.isFinishing());
        }
    }

    /**
     * Each new puzzle's solution is one closed loop whose clues match it, and the clues admit no
     * other loop. Fast keeps at least 14 clues; Expert thins them while the solution stays unique.
     */
    @Test
    public void generatedPuzzlesHaveOneLoopAndTheClueCountOfTheirDifficulty() {
        // least starts at 25, the most clues a 5x5 board can hold, and most at 0; both are indexed
        // by mode, so slots 0, 2 and 3 go unused.
        int[] least = {25, 25, 25, 25, 25, 25}, most = new int[6];
        for (int mode : new int[]{1, 4, 5}) {
            prefs.edit().putInt("mode", mode).apply();
            for (int n = 0; n < 20; n++) {
                Game game = start().game;
                int clues = 0;
                int[] clue = new int[25];
                boolean[] on = new boolean[60];
                // Flattens the grids: e below 30 is horizontal at row e / 5, column e % 5; from 30
                // it is vertical, so e 37 is row 1, column 1.
                for (int e = 0; e < 60; e++) on[e] = (e < 30 ? game.hLines.get(e / 5).get(e % 5) : game.vLines.get((e - 30) / 6).get((e - 30) % 6)) == 1;
                for (int c = 0; c < 25; c++) {
                    // A stored clue is one above the count of sides it asks for: 0 means no clue,
                    // 3 means two sides.
                    clue[c] = game.numbers.get(c / 5).get(c % 5);
                    if (clue[c] > 0) {
                        assertEquals(clue[c] - 1, around(on, c));
                        clues++;
                    }
                }
                assertTrue(oneLoop(on));
                // Starting with no edge decided, the clues must admit this loop and no other.
                assertEquals(1, solutions(clue, new int[60], 0));
                least[mode] = Math.min(least[mode], clues);
                most[mode] = Math.max(most[mode], clues);
            }
        }
        // Fast keeps its floor of 14; every Expert puzzle is thinner than every Hard one.
        assertTrue(least[1] >= 14 && most[5] < least[4]);
    }

    @Test
    public void boardsTakeTheWidthTheyAreGiven() {
        // gameView is square, 20 px inside the width; gameView1 keeps the height it may take
        assertEquals(280, measure(start().findViewById(R.id.gameView)).getMeasuredHeight());
        RuntimeEnvironment.setQualifiers("+land");
        View board = measure(start().findViewById(R.id.gameView1));
        assertEquals(280, board.getMeasuredWidth());
        assertEquals(900, board.getMeasuredHeight());
    }

    // Edges: horizontal r*5+c (dot row r, 0..5), vertical 30+r*6+c (dot column c, 0..5).
    private static int[] cellEdges(int cell) {
        int r = cell / 5, c = cell % 5;
        // Cell 7 is row 1, column 2: top 7, bottom 12, left 38, right 39.
        return new int[]{r * 5 + c, (r + 1) * 5 + c, 30 + r * 6 + c, 30 + r * 6 + c + 1};
    }

    private static int[] dotEdges(int r, int c) {
        // Left, right, up and down from the dot, -1 past the border: dot (0, 0) gives -1, 0, -1,
        // 30.
        return new int[]{c > 0 ? r * 5 + c - 1 : -1, c < 5 ? r * 5 + c : -1, r > 0 ? 30 + (r - 1) * 6 + c : -1, r < 5 ? 30 + r * 6 + c : -1};
    }

    private static int around(boolean[] on, int cell) {
        int k = 0;
        for (int e : cellEdges(cell)) if (on[e]) k++;
        return k;
    }

    // Every dot has 0 or 2 lines, and walking from one line covers all of them.
    private static boolean oneLoop(boolean[] on) {
        // lines adds up every dot's count, so it ends at twice the number of lines.
        int lines = 0, start = -1;
        for (int d = 0; d < 36; d++) {
            int k = 0;
            for (int e : dotEdges(d / 6, d % 6)) if (e >= 0 && on[e]) k++;
            if (k != 0 && k != 2) return false;
            if (k == 2 && start < 0) start = d;
            lines += k;
        }
        // A board with no lines has no loop.
        if (start < 0) return false;
        int prev = -1, d = start, walked = 0;
        do {
            // Skipping the edge just arrived by keeps the walk moving forward; on the first step
            // prev is -1, so any line will do.
            for (int e : dotEdges(d / 6, d % 6))
                if (e >= 0 && on[e] && e != prev) {
                    prev = e;
                    // A horizontal edge leads right when its column is the dot's, else left; a
                    // vertical one leads down when its row is the dot's, else up. From dot 7 (row
                    // 1, column 1) along edge 6, 7 % 6 = 6 % 5 = 1, so the walk moves to dot 8.
                    d = e < 30 ? (d % 6 == e % 5 ? d + 1 : d - 1) : (d / 6 == (e - 30) / 6 ? d + 6 : d - 6);
                    break;
                }
            walked++;
        } while (d != start);
        // The walk returns to start around one loop only; a second loop leaves lines unwalked and
        // the counts differ.
        return walked == lines / 2;
    }

    // Edges in reading order: a dot row's horizontal edges, then the vertical edges below it.
    private static final int[] ORDER = new int[60];

    static {
        int k = 0;
        for (int r = 0; r < 6; r++) {
            // Each dot row gives its 5 horizontal edges and, except the last, the 6 vertical edges
            // below it: ORDER starts 0 to 4, 30 to 35, then 5.
            for (int c = 0; c < 5; c++) ORDER[k++] = r * 5 + c;
            for (int c = 0; r < 5 && c < 6; c++) ORDER[k++] = 30 + r * 6 + c;
        }
    }

    // Counts the loops that fit the clues, stopping once more than one is found. Edges are
    // decided in ORDER: 1 off, 2 on.
    private static int solutions(int[] clue, int[] edge, int next) {
        for (int cell = 0; cell < 25; cell++) {
            if (clue[cell] == 0) continue;
            int onCount = 0, open = 0;
            for (int e : cellEdges(cell)) {
                if (edge[e] == 2) onCount++;
                if (edge[e] == 0) open++;
            }
            // Prunes a clue that already has too many lines, or too few open edges left to reach
            // its count.
            if (onCount > clue[cell] - 1 || onCount + open < clue[cell] - 1) return 0;
        }
        for (int d = 0; d < 36; d++) {
            int onCount = 0, open = 0;
            for (int e : dotEdges(d / 6, d % 6)) {
                if (e >= 0 && edge[e] == 2) onCount++;
                if (e >= 0 && edge[e] == 0) open++;
            }
            // Prunes a dot with three or more lines, or with every edge decided and just one line,
            // which can't be on a loop.
            if (onCount > 2 || (open == 0 && onCount == 1)) return 0;
        }
        // The local checks allow several loops, so a full assignment must still pass oneLoop.
        if (next == 60) {
            boolean[] on = new boolean[60];
            for (int e = 0; e < 60; e++) on[e] = edge[e] == 2;
            return oneLoop(on) ? 1 : 0;
        }
        int found = 0;
        // Tries off, then on, and stops once two are found, which already shows the answer isn't
        // unique.
        for (int v = 1; v <= 2 && found < 2; v++) {
            edge[ORDER[next]] = v;
            found += solutions(clue, edge, next + 1);
        }
        // Undecided edges must read 0, since the checks above treat 0 as open; resetting restores
        // the caller's array.
        edge[ORDER[next]] = 0;
        return found;
    }
}
