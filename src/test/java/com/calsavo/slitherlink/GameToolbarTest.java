/*
 * Runs the game screen's toolbar actions on both boards with GameScreenTest's helpers: undo and
 * redo, notes, erase, hints, skins, settings with the how-to-play round trip, and reset. Most
 * tests loop over BOARDS, changing qualifiers before each start so the same steps hit GameView and
 * then GameView1, and click picks whichever id of an action the current layout has. Popups are
 * reached as the application's latest one, so each lookup must follow the click that opens it.
 * snapshot turns a board into a string, so whole boards can be compared after every undo or redo.
 */
package com.calsavo.slitherlink;

import static com.calsavo.slitherlink.GameScreenTest.board;
import static com.calsavo.slitherlink.GameScreenTest.draw;
import static com.calsavo.slitherlink.GameScreenTest.edge;
import static com.calsavo.slitherlink.GameScreenTest.playSolution;
import static com.calsavo.slitherlink.GameScreenTest.puzzle;
import static com.calsavo.slitherlink.GameScreenTest.start;
import static com.calsavo.slitherlink.GameScreenTest.tapEdge;
import static com.calsavo.slitherlink.GameScreenTest.touch;
import static com.calsavo.slitherlink.GameScreenTest.wrongEdges;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Vector;

/**
 * The game screen's buttons on each board: portrait has GameView with its ImageButton bar,
 * landscape GameView1 with its FloatingActionButton bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameToolbarTest {
    /**
     * Appended to the class's qualifiers: portrait gives GameView, landscape GameView1.
     */
    private static final String[] BOARDS = {"+port", "+land"};
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Same setup as GameScreenTest: media info for any sound and Medium mode before any start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        prefs.edit().putInt("mode", 3).apply();
    }

    private static void click(MainActivity a, int portId, int landId) {
        // The portrait id is absent from the landscape layout, so landId is used there.
        a.findViewById(a.findViewById(portId) != null ? portId : landId).performClick();
    }

    private static PopupWindow popup() {
        // Whichever popup was shown last in the whole application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Vector<Boolean> dotted(View board) {
        // One flag per drawn horizontal line, in drawing order; the notes test shows true for a
        // line drawn with notes on.
        return board instanceof GameView ? ((GameView) board).sol_dotted_hLinesInfo_ : ((GameView1) board).sol_dotted_hLinesInfo_;
    }

    // The first vertical edge (dot rows r and r+1, dot column c) whose solution value is want.
    private static int[] vertical(MainActivity a, int want) {
        // Rows run 0 to 4, the dot rows a vertical edge can start from; null if no edge matches.
        for (int r = 0; r < 5; r++)
            for (int c = 0; c < 6; c++) if (a.game.vLines.get(r).get(c) == want) return new int[]{r, c};
        return null;
    }

    // Every edge's state, how many lines and crosses the board draws, and which clues it shades.
    private static String snapshot(View board) {
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < 6; r++)
            for (int c = 0; c < 6; c++) s.append(edge(board, false, r, c)).append(edge(board, true, r, c));
        if (board instanceof GameView) {
            GameView gv = (GameView) board;
            // The sizes go drawn horizontal, drawn vertical, crossed horizontal, crossed vertical,
            // and the clue shading list follows as its string, so a shaded clue shows as "true".
            return s + " " + gv.sol_hLines_.size() + "," + gv.sol_vLines_.size() + "," + gv.crossed_hLines_.size() + "," + gv.crossed_vLines_.size() + gv.black_numbers;
        }
        GameView1 gv1 = (GameView1) board;
        return s + " " + gv1.sol_hLines_.size() + "," + gv1.sol_vLines_.size() + "," + gv1.crossed_hLines_.size() + "," + gv1.crossed_vLines_.size() + gv1.bBlack_numbers_;
    }

    @Test
    public void undoAndRedoStepThroughEveryTap() {
        // four lines, then two edges tapped twice (a line, then a cross): {vertical, row, column};
        // after each undo and redo the board, its clue shading included, is as the taps left it
        int[][] taps = {{0, 0, 0}, {1, 1, 2}, {0, 3, 1}, {1, 2, 4}, {0, 2, 2}, {0, 2, 2}, {1, 3, 0}, {1, 3, 0}};
        for (String orientation : BOARDS) {
            RuntimeEnvironment.setQualifiers(orientation);
            MainActivity a = start();
            View board = board(a);
            // The board as first drawn, before any tap.
            String empty = snapshot(board);
            // a tap after an undo leaves nothing to redo: tap, undo, tap, redo, undo, undo
            tapEdge(board, false, 0, 0);
            click(a, R.id.Undo, R.id.Undo1);
            tapEdge(board, false, 0, 0);
            click(a, R.id.Redo, R.id.Redo1);
            click(a, R.id.Undo, R.id.Undo1);
            click(a, R.id.Undo, R.id.Undo1);
            assertEquals(empty, snapshot(board));
            // Erase empties the history too: tap, erase, tap, undo, undo
            tapEdge(board, false, 0, 0);
            click(a, R.id.Erase, R.id.Erase1);
            // Drawn again so the drawn lists match the erased grids before the snapshot.
            draw(board);
            String erased = snapshot(board);
            tapEdge(board, false, 0, 0);
            // The first undo takes back the new tap; the second finds no history from before the
            // erase.
            click(a, R.id.Undo, R.id.Undo1);
            click(a, R.id.Undo, R.id.Undo1);
            assertEquals(erased, snapshot(board));

            // first lines on the top, left and bottom of the first clue until it shows as met
            int cell = 0;
            while (a.game.numbers.get(cell / 5).get(cell % 5) < 2) cell++;
            // Picks the first cell whose stored clue asks for at least one side; its sides (1 to
            // 3) of top, left and bottom are tapped first, so a stored 3 lines the top and left.
            int r = cell / 5, c = cell % 5, sides = a.game.numbers.get(r).get(c) - 1;
            int[][] all = new int[sides + taps.length][];
            System.arraycopy(new int[][]{{0, r, c}, {1, r, c}, {0, r + 1, c}}, 0, all, 0, sides);
            System.arraycopy(taps, 0, all, sides, taps.length);
            String[] states = new String[all.length + 1];
            for (int k = 0; k < all.length; k++) {
                // states[k] is the board before tap k; the last slot holds it after every tap.
                states[k] = snapshot(board);
                tapEdge(board, all[k][0] == 1, all[k][1], all[k][2]);
            }
            // Exactly sides taps in, the clue has its count and is shaded.
            assertTrue(states[sides].contains("true"));
            states[all.length] = snapshot(board);
            // Each undo must bring back the board from before the matching tap, down to the first.
            for (int k = all.length - 1; k >= 0; k--) {
                click(a, R.id.Undo, R.id.Undo1);
                assertEquals(states[k], snapshot(board));
            }
            // Redo then replays the same taps in order.
            for (int k = 1; k <= all.length; k++) {
                click(a, R.id.Redo, R.id.Redo1);
                assertEquals(states[k], snapshot(board));
            }
        }
    }

    @Test
    public void notesDrawDashedLines() {
        for (String orientation : BOARDS) {
            RuntimeEnvironment.setQualifiers(orientation);
            MainActivity a = start();
            View board = board(a);
            click(a, R.id.Notes, R.id.Notes1);
            // The label flips with each Notes click.
            assertEquals("Notes On", ((TextView) a.findViewById(R.id.notes_text)).getText().toString());
            tapEdge(board, false, 0, 0);
            click(a, R.id.Notes, R.id.Notes1);
            assertEquals("Notes Off", ((TextView) a.findViewById(R.id.notes_text)).getText().toString());
            tapEdge(board, false, 0, 1);
            // The first line, drawn with notes on, is flagged true; the second, drawn after,
            // false.
            assertEquals("[true, false]", dotted(board).toString());
        }
    }

    @Test
    public void eraseClearsAllLines() {
        for (String orientation : BOARDS) {
            RuntimeEnvironment.setQualifiers(orientation);
            MainActivity a = start();
            View board = board(a);
            tapEdge(board, false, 3, 1);
            // Tapped twice, this vertical edge ends as a cross, so erase must clear crosses as
            // well as lines.
            tapEdge(board, true, 2, 4);
            tapEdge(board, true, 2, 4);
            click(a, R.id.Erase, R.id.Erase1);
            // The dotted list is read after a draw, as for the snapshots.
            draw(board);
            for (int r = 0; r < 6; r++)
                for (int c = 0; c < 6; c++) assertEquals(0, edge(board, false, r, c) + edge(board, true, r, c));
            assertTrue(dotted(board).isEmpty());
        }
    }

    @Test
    public void hintsFixOneWrongEdgeEachCrossesIncludedAndFinishThePuzzle() {
        // a new puzzle on gameView with one of its solution's lines crossed
        MainActivity a = start();
        GameView gv = (GameView) board(a);
        // Cancel closes the hint popup; the wrong-edge count below is taken after it.
        a.findViewById(R.id.Hint).performClick();
        popup().getContentView().findViewById(R.id.hint_cancel).performClick();
        assertFalse(popup().isShowing());
        int[] crossed = vertical(a, 1);
        // A line then a cross: the board's only mark crosses a solution line, and every solution
        // line counts as wrong.
        tapEdge(gv, true, crossed[0], crossed[1]);
        tapEdge(gv, true, crossed[0], crossed[1]);
        // Each watched hint must correct exactly one wrong edge, the crossed solution line
        // included.
        for (int wrong = wrongEdges(a, gv); wrong > 0; wrong--) {
            a.findViewById(R.id.Hint).performClick();
            popup().getContentView().findViewById(R.id.hint_watch).performClick();
            assertFalse(popup().isShowing());
            assertEquals(wrong - 1, wrongEdges(a, gv));
        }
        // The hinted line replaced the cross rather than sitting beside it.
        assertTrue(gv.crossed_vLines_.isEmpty());
        draw(gv);
        // Drawn so check reflects the finished board.
        assertTrue(gv.check);

        // a new puzzle on gameView1: its solution and one vertical line too many
        RuntimeEnvironment.setQualifiers("+land");
        a = start();
        GameView1 gv1 = (GameView1) board(a);
        // The full solution plus one line off it: a single hint must remove the extra line.
        playSolution(a, gv1);
        int[] extra = vertical(a, 0);
        tapEdge(gv1, true, extra[0], extra[1]);
        a.findViewById(R.id.Hint1).performClick();
        popup().getContentView().findViewById(R.id.hint_watch).performClick();
        assertEquals(0, wrongEdges(a, gv1));

        // level 1 on gameView1 with notes on: the solution but one of its vertical lines crossed,
        // and one line too many.
        prefs.edit().putBoolean("islevel", true).putInt("currently_playing_level", 1).apply();
        a = start();
        gv1 = (GameView1) board(a);
        // Notes on before playing, so the solution's lines are drawn as notes.
        a.findViewById(R.id.Notes1).performClick();
        playSolution(a, gv1);
        int[] missing = vertical(a, 1);
        extra = vertical(a, 0);
        // One more tap turns this solution line into a cross.
        tapEdge(gv1, true, missing[0], missing[1]);
        tapEdge(gv1, true, extra[0], extra[1]);
        assertEquals(2, wrongEdges(a, gv1));
        for (int hint = 0; hint < 2; hint++) {
            a.findViewById(R.id.Hint1).performClick();
            popup().getContentView().findViewById(R.id.hint_watch).performClick();
        }
        assertEquals(0, wrongEdges(a, gv1));
        assertTrue(gv1.crossed_vLines_.isEmpty());
        // No vertical line is flagged as drawn outside notes, so the hinted line takes the notes
        // flag too.
        assertFalse(gv1.sol_dotted_vLinesInfo_.contains(false));
        draw(gv1);
        assertTrue(gv1.check);
    }

    @Test
    public void skinRecoloursTheScreenAndHome() {
        MainActivity a = start();
        GameView gv = (GameView) board(a);
        a.findViewById(R.id.Paint_specific).performClick();
        // The grey choice applies at once, before ok, to the board's line paint and the toolbar
        // text.
        popup().getContentView().findViewById(R.id.grey_button).performClick();
        int grey = a.getColor(R.color.theme1_grey);
        assertEquals(grey, gv.linePaint.getColor());
        assertEquals(grey, ((TextView) a.findViewById(R.id.undo_text)).getCurrentTextColor());
        popup().getContentView().findViewById(R.id.ok).performClick();
        assertFalse(popup().isShowing());
        // The chosen skin is stored as color_counter 2; the pink button below stores 4.
        assertEquals(2, prefs.getInt("color_counter", 0));
        a.findViewById(R.id.Back).performClick();
        assertEquals(New_Game.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The home screen's button colour shows the choice outlives the game screen.
        New_Game home = Robolectric.buildActivity(New_Game.class).setup().get();
        assertEquals(grey, ((TextView) home.findViewById(R.id.new_game_button)).getCurrentTextColor());

        RuntimeEnvironment.setQualifiers("+land");
        a = start();
        GameView1 gv1 = (GameView1) board(a);
        // A new landscape screen reads the stored skin.
        assertEquals(grey, gv1.linePaint.getColor());
        a.findViewById(R.id.Paint_specific).performClick();
        // The pink button's skin colours the lines and the floating buttons' tint with
        // theme3_blue.
        popup().getContentView().findViewById(R.id.pink_button).performClick();
        popup().getContentView().findViewById(R.id.ok).performClick();
        int blue = a.getColor(R.color.theme3_blue);
        assertEquals(blue, gv1.linePaint.getColor());
        assertEquals(blue, ((FloatingActionButton) a.findViewById(R.id.Undo1)).getBackgroundTintList().getDefaultColor());
        assertEquals(4, prefs.getInt("color_counter", 0));
    }

    @Test
    public void settingsSwitchSoundsAndHowToPlayReturnsToTheSamePuzzle() {
        MainActivity a = start();
        a.findViewById(R.id.settings).performClick();
        PopupWindow first = popup();
        // A second click replaces the first popup and closes it.
        a.findViewById(R.id.settings).performClick();
        PopupWindow settings = popup();
        assertFalse(first.isShowing());
        ((CompoundButton) settings.getContentView().findViewById(R.id.sound_switch)).setChecked(false);
        ((CompoundButton) settings.getContentView().findViewById(R.id.sfx_sound_switch)).setChecked(false);
        // Unchecking the switches changes the flags at once, before saving.
        assertFalse(a.soundEnabled || a.sfxEnabled);
        settings.getContentView().findViewById(R.id.save_text).performClick();
        assertFalse(settings.isShowing());
        a = start();
        // Both flags and both stored values read false on the next start, so save wrote them.
        assertFalse(a.soundEnabled || a.sfxEnabled || prefs.getBoolean("Sound", true) || prefs.getBoolean("SfxSound", true));
        a.findViewById(R.id.settings).performClick();
        // How to Play leaves the game screen: it starts How_To_Play and finishes.
        popup().getContentView().findViewById(R.id.how_to_play_text).performClick();
        assertEquals(How_To_Play.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        String puzzle = a.game.toString();
        How_To_Play help = Robolectric.buildActivity(How_To_Play.class).setup().get();
        // Back from How_To_Play starts MainActivity and finishes.
        help.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
        a = start();
        assertEquals("Medium", ((TextView) a.findViewById(R.id.level)).getText().toString());
        // The return restores the same puzzle and level label rather than generating a new one.
        assertEquals(puzzle, a.game.toString());
        // Save writes the current game's string, which must match the restored one.
        a.findViewById(R.id.Save).performClick();
        assertEquals(puzzle, prefs.getString("xyz", ""));

        // the return counts once: the win page's New Game gets a new puzzle
        View board = board(a);
        // Any touch on the won board opens winning_page; choosing easy from its New Game popup
        // must not bring back the saved puzzle.
        playSolution(a, board);
        draw(board);
        touch(board, MotionEvent.ACTION_DOWN, 10, 10);
        winning_page page = Robolectric.buildActivity(winning_page.class).setup().get();
        page.findViewById(R.id.new_game_button2).performClick();
        page.popUpWindow.getContentView().findViewById(R.id.easy_text).performClick();
        assertNotEquals(puzzle, start().game.toString());
    }

    @Test
    public void resetKeepsThePuzzleAndClearsItsLines() {
        for (String orientation : BOARDS) {
            RuntimeEnvironment.setQualifiers(orientation);
            // The controller is kept so the screen can be read again after reset, which may leave
            // a new instance.
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity a = screen.get();
            // A probe view built without attributes, used only for getNumber when comparing
            // puzzles.
            GameView probe = new GameView(a, null);
            String puzzle = puzzle(a, probe);
            tapEdge(board(a), false, 1, 1);
            a.findViewById(R.id.reset).performClick();
            // Runs what reset posted to the main looper before the screen is read again.
            shadowOf(Looper.getMainLooper()).idle();
            a = screen.get();
            assertEquals(puzzle, puzzle(a, probe));
            // The same puzzle comes back with the tapped edge cleared.
            assertEquals(0, edge(board(a), false, 1, 1));
        }
    }
}
