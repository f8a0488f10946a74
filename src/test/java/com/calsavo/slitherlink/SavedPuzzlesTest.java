/*
 * Robolectric tests of the saved-puzzle queue, Continue and level play, checked through the
 * "prefs" preferences. savedGame starts a game in a given mode, saves it and returns its puzzle
 * string; New_Game's arrows pick a slot and Continue reopens that slot in MainActivity.
 * playSolution wins a board and asserts the check flag. The tests then check which slots the win
 * empties, how the best times are filed through winning_page, and how solving the current level
 * unlocks the next one.
 */
package com.calsavo.slitherlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Saved puzzles, Continue and levels: the puzzles the boards read from Game instead of native-lib.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SavedPuzzlesTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * The mode is stored before the game starts, so the new puzzle and its save are made in that
     * difficulty. The returned string is what later assertions compare with slot contents.
     */
    private String savedGame(int mode) {
        prefs.edit().putInt("mode", mode).apply();
        MainActivity game = GameScreenTest.start();
        game.findViewById(R.id.Save).performClick();
        return game.game.toString();
    }

    /**
     * The board is drawn after the moves so that the check of the solution runs and sets
     * board.check.
     */
    private static void playSolution(MainActivity a, GameView board) {
        GameScreenTest.playSolution(a, board);
        GameScreenTest.draw(board);
        assertTrue(board.check);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void savedPuzzlesQueueUpAndContinuePlaysTheOneShownInItsDifficulty() throws InterruptedException {
        // Each save goes to the front of the queue, so the three saves leave [Medium, Hard, Easy].
        // The home screen therefore shows Medium first, two right arrows reach Easy, and one left
        // arrow returns to Hard.
        String easy = savedGame(2);
        String hard = savedGame(4);
        String medium = savedGame(3);
        // an Expert game, not saved, leaves "mode" at 5
        prefs.edit().putInt("mode", 5).apply();
        GameScreenTest.start();
        String today = new SimpleDateFormat("MMM dd", Locale.getDefault()).format(new Date());
        New_Game home = Robolectric.buildActivity(New_Game.class).setup().get();
        View screen = home.getWindow().getDecorView();
        assertEquals("Medium; " + today, text(screen, R.id.saved_text));
        home.findViewById(R.id.arrow_right).performClick();
        home.findViewById(R.id.arrow_right).performClick();
        assertEquals("Easy; " + today, text(screen, R.id.saved_text));
        home.findViewById(R.id.arrow_left).performClick();
        assertEquals("Hard; " + today, text(screen, R.id.saved_text));

        // Continue opens the Hard slot. MainActivity marks it with dailyPuzzle and loads that
        // exact puzzle string.
        home.findViewById(R.id.continue_game_button).performClick();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(controller.get().dailyPuzzle);
        assertEquals(hard, controller.get().game.toString());
        // Saved again it goes in front, [Hard, Medium, Hard, Easy]; a recreated screen keeps its puzzle.
        controller.get().findViewById(R.id.Save).performClick();
        controller.recreate();
        MainActivity played = controller.get();
        GameView board = (GameView) GameScreenTest.board(played);
        assertEquals(hard, played.game.toString());
        // After recreation, the board must still draw the clue numbers of the game that was
        // restored.
        assertEquals(played.game.numbers, board.numbers_);
        assertEquals("Hard", text(played.getWindow().getDecorView(), R.id.level));

        // the timer runs a little, then the win removes the slot played and is filed under Hard
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        playSolution(played, board);
        // The win removes the played slot, slot 2, from [Hard, Medium, Hard, Easy], leaving Hard,
        // Medium and Easy. The fourth slot's date is then empty.
        assertEquals(hard, prefs.getString("xyz", ""));
        assertEquals(medium, prefs.getString("xyz1", ""));
        assertEquals(easy, prefs.getString("xyz2", ""));
        assertEquals("", prefs.getString("date_xyz3", ""));
        // Touching the won board and building winning_page stores the time and files it as the
        // Hard best time, not the Expert one.
        GameScreenTest.touch(board, MotionEvent.ACTION_DOWN, 10, 10);
        Robolectric.buildActivity(winning_page.class).setup();
        assertTrue(prefs.getLong("millis", 0) > 0);
        assertEquals(prefs.getLong("millis", 0), prefs.getLong("best_time_millis_hard", 0));
        assertEquals(0, prefs.getLong("best_time_millis_expert", 0));
        assertEquals("Hard", prefs.getString("mode_xyz", ""));
    }

    @Test
    public void theLastOfFiveSlotsSavedAgainKeepsItsPuzzleAndDifficulty() throws InterruptedException {
        // One Easy save followed by four Expert saves leaves the queue [Expert ×4, Easy], with
        // Easy in slot 4. That is why four right arrows reach it.
        String easy = savedGame(2);
        for (int k = 0; k < 4; k++) savedGame(5);
        New_Game home = Robolectric.buildActivity(New_Game.class).setup().get();
        for (int k = 0; k < 4; k++) home.findViewById(R.id.arrow_right).performClick();
        home.findViewById(R.id.continue_game_button).performClick();
        // Saved, slot 4 falls off and its copy goes in front; a Reset, then Save, keep it Easy
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.Save).performClick();
        controller.recreate();
        MainActivity played = controller.get();
        assertEquals(easy, played.game.toString());
        assertEquals("Easy", text(played.getWindow().getDecorView(), R.id.level));
        played.findViewById(R.id.Save).performClick();
        assertEquals("Easy", prefs.getString("mode_xyz", ""));

        Thread.sleep(20);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        GameView board = (GameView) GameScreenTest.board(played);
        playSolution(played, board);
        assertEquals(easy, prefs.getString("xyz", ""));
        assertEquals("Expert", prefs.getString("mode_xyz1", ""));
        GameScreenTest.touch(board, MotionEvent.ACTION_DOWN, 10, 10);
        Robolectric.buildActivity(winning_page.class).setup();
        assertEquals(prefs.getLong("millis", 0), prefs.getLong("best_time_millis_easy", 0));
        assertEquals(0, prefs.getLong("best_time_millis_expert", 0));
    }

    @Test
    public void aWinEmptiesTheLastFilledSlotOnEitherBoard() {
        // Each pass clears the preferences and saves three Medium games in portrait. It then
        // switches to the orientation under test before playing.
        for (String orientation : new String[] {"+port", "+land"}) {
            RuntimeEnvironment.setQualifiers("+port");
            prefs.edit().clear().apply();
            String first = savedGame(3);
            savedGame(3);
            savedGame(3);
            // Slot 1 of three is won, then slot 1 again, now the last one filled
            RuntimeEnvironment.setQualifiers(orientation);
            // The saves leave [third, second, first], and slot 1 is the second. Winning it leaves
            // [third, first], so xyz1 holds first. Winning slot 1 again removes first, the last
            // filled slot, and empties xyz1.
            for (String left : new String[] {first, ""}) {
                New_Game home = Robolectric.buildActivity(New_Game.class).setup().get();
                home.findViewById(R.id.arrow_right).performClick();
                home.findViewById(R.id.continue_game_button).performClick();
                MainActivity played = GameScreenTest.start();
                View board = GameScreenTest.board(played);
                GameScreenTest.playSolution(played, board);
                GameScreenTest.draw(board);
                assertEquals(left, prefs.getString("xyz1", ""));
                assertEquals("", prefs.getString("date_xyz2", ""));
            }
            assertEquals("", prefs.getString("date_xyz1", ""));
        }
    }

    @Test
    public void solvingTheCurrentLevelOpensTheNext() throws Exception {
        // Setting the islevel flag makes the next game a level puzzle.
        prefs.edit().putBoolean("islevel", true).apply();
        LevelActivity map = Robolectric.buildActivity(LevelActivity.class).setup().get();
        levelpage page = map.findViewById(R.id.levelpage1);
        // The tap lands on level 1's spot on the map, at (W/2, 5H/6).
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, page.getWidth() / 2f, 5 * page.getHeight() / 6f, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());

        MainActivity level = GameScreenTest.start();
        assertTrue(level.levelPuzzle);
        assertEquals("Level 1", text(level.getWindow().getDecorView(), R.id.level));
        // The first line of the raw levels resource must be level 1's puzzle string.
        try (BufferedReader levels = new BufferedReader(new InputStreamReader(level.getResources().openRawResource(R.raw.levels)))) {
            assertEquals(levels.readLine(), level.game.toString());
        }
        playSolution(level, (GameView) GameScreenTest.board(level));
        // Solving the current level raises current_level to 2, so the home screen shows "2/100"
        // and the level 2 tap is no longer ignored.
        assertEquals(2, prefs.getInt("current_level", 0));

        New_Game home = Robolectric.buildActivity(New_Game.class).setup().get();
        assertEquals("2/100", text(home.getWindow().getDecorView(), R.id.level_date));
        map = Robolectric.buildActivity(LevelActivity.class).setup().get();
        page = map.findViewById(R.id.levelpage1);
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5 * page.getWidth() / 6f, 2 * page.getHeight() / 3f, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, prefs.getInt("currently_playing_level", 0));
    }
}
