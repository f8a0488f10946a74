/*
 * Robolectric tests of the How_To_Play screen. start stores the theme, builds the activity and
 * idles it, and page finds a tab's fragment view. drawn paints a laid-out board onto a legacy
 * canvas and turns the recorded text and line calls into a sorted set of short keys, so each test
 * can compare a board against the clues and marks it expects. The tests cover tab switching, theme
 * colours, background drawables, square measuring and the marks of Eg4.
 */
package com.calsavo.slitherlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import app.slither.tutorial.ColorThemeFragment;
import app.slither.tutorial.ColorThemeFragment2;

// The legacy canvas records what each board draws, the same on every CPU.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HowToPlayTest {

    /**
     * The theme goes into preferences before the activity is built, so it is already stored when
     * setup creates the views. Idling the main looper then runs work that was posted during setup,
     * such as fragment commits, before the test looks for any views.
     */
    private How_To_Play start(int theme) {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .edit().putInt("color_counter", theme).apply();
        How_To_Play activity = Robolectric.buildActivity(How_To_Play.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the view of the first attached fragment of the given type. If there is none it
     * throws an AssertionError that names the type, so a missing tab fails the test instead of
     * handing back null.
     */
    private static View page(How_To_Play activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type);
    }

    /**
     * Draws a laid-out board and returns its clues as "row,col=digit" and its marks as "-" (line)
     * or "x" (cross) plus the edge's midpoint in half-cell steps from dot (0,0): "y,x".
     */
    private static Set<String> drawn(View board) {
        // The key maths below needs a laid-out square board that is six cell units wide: a
        // half-cell margin, five cells, then another half-cell margin.
        assertTrue(board.getWidth() > 0 && board.getWidth() == board.getHeight());
        Canvas canvas = new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        // Worked example on a 600 px board: cell is 100. A line from (50,50) to (150,50) gives y
        // sum 100/100-1 = 0 and x sum 200/100-1 = 1, so its key is "-0,1". Half-steps are counted
        // from dot (0,0), which sits 50 px in from the edge.
        float cell = board.getWidth() / 6f;
        // A TreeSet drops duplicate keys and ignores drawing order, so the result can be compared
        // directly with set(...).
        Set<String> out = new TreeSet<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent t = shadow.getDrawnTextEvent(i);
            // The row truncates the text baseline y, which lies in the lower half of a cell, and
            // the column rounds x. Both then subtract the one unit of offset, so a clue in row 0,
            // column 1 becomes "0,1=…".
            out.add(((int) (t.y / cell) - 1) + "," + (Math.round(t.x / cell) - 1) + "=" + t.text);
        }
        for (int i = 0; i < shadow.getLinePaintHistoryCount(); i++) {
            ShadowCanvas.LinePaintHistoryEvent l = shadow.getDrawnLine(i);
            // A stroke that changes in both x and y is diagonal, so it is taken as part of a
            // cross. Both strokes of an X centred on an edge give the same midpoint key, and the
            // set keeps just one of them.
            boolean cross = l.startX != l.stopX && l.startY != l.stopY;
            out.add((cross ? "x" : "-") + Math.round((l.startY + l.stopY) / cell - 1) + "," + Math.round((l.startX + l.stopX) / cell - 1));
        }
        return out;
    }

    private static Set<String> set(String... items) {
        return new TreeSet<>(Arrays.asList(items));
    }

    @Test
    public void tab1ShowsRulesAndTheExampleBoardInTheme1() {
        // Theme 1 gives pink. The test checks that the pager opens on the first tab, and checks
        // the tab titles, a rules line's text colour, the board paint and the orange backgrounds.
        How_To_Play activity = start(1);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.tab_text_1), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.tab_text_2), tabs.getTabAt(1).getText().toString());
        View tab1 = page(activity, ColorThemeFragment.class);
        int pink = activity.getColor(R.color.original_pink);
        assertEquals(pink, ((TextView) tab1.findViewById(R.id.line14)).getCurrentTextColor());

        ExampleBoardView puzzle = tab1.findViewById(R.id.example_board_view1);
        assertEquals(pink, puzzle.getPaint().getColor());
        assertEquals(R.drawable.box2_orange, shadowOf(puzzle.getBackground()).getCreatedFromResId());
        View solved = tab1.findViewById(R.id.example_board_view2);
        assertEquals(R.drawable.box2_orange_solid, shadowOf(solved.getBackground()).getCreatedFromResId());
        Set<String> clues = drawn(puzzle);
        Set<String> loop = drawn(solved);
        assertEquals(16, clues.size());
        assertTrue(clues.contains("0,1=0") && clues.contains("4,4=3"));
        // the same clues, plus the 28 segments of the loop (e.g. the top of the 3 at row 0, col 3)
        assertTrue(loop.containsAll(clues));
        // With all 16 clues contained, a total of 44 leaves room for exactly 28 other keys, so any
        // extra cross or any missing segment changes the count.
        assertEquals(16 + 28, loop.size());
        assertTrue(loop.contains("-0,7"));
    }

    @Test
    public void tappingTab2ShowsTheTechniqueBoardsInTheme5() {
        How_To_Play activity = start(5);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        View tab2 = page(activity, ColorThemeFragment2.class);
        int blue = activity.getColor(R.color.pro_theme1_blue);
        TextView title = tab2.findViewById(R.id.two_adjacent_3);
        assertEquals("Two adjacent 3s", title.getText().toString());
        assertEquals(blue, title.getCurrentTextColor());

        // each "before" board is in the theme colour and holds its clues only
        assertEquals(set("1,4=0", "2,2=0", "4,0=0"), drawn(tab2.findViewById(R.id.no_lines_0_view1)));
        assertEquals(blue, ((Eg1) tab2.findViewById(R.id.no_lines_0_view1)).getPaint().getColor());
        assertEquals(set("2,1=3", "2,2=3"), drawn(tab2.findViewById(R.id.two_adjacent_3_view1)));
        assertEquals(blue, ((Eg7) tab2.findViewById(R.id.two_adjacent_3_view1)).getPaint().getColor());
        assertEquals(set("1,2=3", "2,3=3"), drawn(tab2.findViewById(R.id.two_diagnol_3_view1)));
        assertEquals(blue, ((Eg9) tab2.findViewById(R.id.two_diagnol_3_view1)).getPaint().getColor());
        Eg5 diagonalBefore = tab2.findViewById(R.id.diagnol_0_3_view1);
        assertEquals(blue, diagonalBefore.getPaint().getColor());
        // containsAll is used here because this board draws more than the keys listed. Parity
        // picks the edge: "x2,1" has an even y and an odd x, so it is the horizontal edge on top
        // of the 0 at row 1, column 0, and "x3,0" has an odd y and an even x, so it is that cell's
        // left side.
        assertTrue(drawn(diagonalBefore).containsAll(set("1,0=0", "2,1=3", "1,3=0", "2,4=3", "x2,1", "x3,0")));
        assertEquals(16, drawn(tab2.findViewById(R.id.example_board_view1)).size());

        // two adjacent 3s after: lines on the shared and outer sides, crosses above and below
        View after = tab2.findViewById(R.id.two_adjacent_3_view2);
        assertEquals(R.drawable.box2_dark_grey_solid, shadowOf(after.getBackground()).getCreatedFromResId());
        // The odd y of 5 marks vertical edges beside cell row 2, at dot columns 1, 2 and 3: the
        // left of the first 3, the shared side, and the right of the second 3. "x3,4" and "x7,4"
        // are the vertical edges on dot column 2, one row above and one row below.
        assertEquals(set("2,1=3", "2,2=3", "-5,2", "-5,4", "-5,6", "x3,4", "x7,4"), drawn(after));
        // two diagonal 3s after: each 3 takes the two sides at its far corner
        assertTrue(drawn(tab2.findViewById(R.id.two_diagnol_3_view2)).containsAll(set("-2,5", "-3,4", "-6,7", "-5,8")));
    }

    @Test
    public void boardsAreSquaresAsWideAsTheirParentAllows() {
        Context context = RuntimeEnvironment.getApplication();
        // Each board is built with no attributes, and each must measure 300 by 300. The class name
        // goes into the first message, so a failure shows which board it was.
        for (View board : new View[] {new Eg1(context, null), new Eg2(context, null), new Eg4(context, null),
                new Eg5(context, null), new Eg6(context, null), new Eg10(context, null), new ExampleBoardView1(context, null)}) {
            GameScreenTest.measure(board);
            assertEquals(board.getClass().getSimpleName(), 300, board.getMeasuredWidth());
            assertEquals(300, board.getMeasuredHeight());
        }
    }

    @Test
    public void eg4MarksSitOnItsOwnClues() {
        Eg4 board = new Eg4(RuntimeEnvironment.getApplication(), null);
        // Measuring and laying the view out at exactly 600 px, with no activity, passes the square
        // check in drawn and makes one cell 100 px.
        board.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 600, 600);
        // The 0 is crossed on all four sides; the 3 gets lines on its other three sides, which
        // turn away from the 0, and the edges beyond its lower corners are crossed.
        assertEquals(set("1,2=0", "2,2=3",
                "x2,5", "x4,5", "x3,4", "x3,6",
                "-5,4", "-5,6", "-6,5", "-4,3", "-4,7",
                "x7,4", "x7,6", "x6,3", "x6,7"), drawn(board));
    }
}
