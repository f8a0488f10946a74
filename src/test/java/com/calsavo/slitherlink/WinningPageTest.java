/*
 * Checks the winning page against the prefs file that it reads and writes. Each test seeds prefs,
 * and then win stores the finished time and builds the page through setup, which is when the page
 * reads those values, shows them and updates the counts. The test then reads TextViews by id,
 * clicks buttons, and checks the next started activity and what was stored. Robolectric gives each
 * test a fresh application, so values don't pass between tests, but pages within one test share
 * them.
 */
package com.calsavo.slitherlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jinatonic.confetti.ConfettiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

// The legacy canvas records what the confetti draw, the same on every CPU.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WinningPageTest {

    @Before
    public void knockSoundLoads() {
        // Answers every data source with a default MediaInfo, so any MediaPlayer the page sets up
        // finds media for its source in the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /** What the game screen writes before it opens the page after a solved board. */
    private static ActivityController<winning_page> win(long millis) {
        // apply updates the in-memory values at once, so the page built on the next line already
        // reads this time.
        prefs().edit().putLong("millis", millis).apply();
        return Robolectric.buildActivity(winning_page.class).setup();
    }

    private static String text(winning_page page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String started(winning_page page) {
        // Takes the intent off the shadow's queue, so each call sees the next one; with nothing
        // started, next is null and this throws NullPointerException.
        Intent next = shadowOf(page).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void eachWinShowsItsTimeTheBestForItsDifficultyAndOneMoreWin() {
        // 45 numbers to delete is the medium difficulty, as the best_time_millis_medium key
        // checked below shows; with 4 earlier wins, this page counts 5.
        prefs().edit().putInt("numbers_to_delete", 45).putInt("number_of_wins", 4).apply();
        winning_page first = win(95000).get();
        // 95000 ms is 95 s, or 1 min 35 s, shown as 01:35; with no best stored yet, it also
        // becomes the best.
        assertEquals("01:35", text(first, R.id.time_actual_text));
        assertEquals("01:35", text(first, R.id.best_time_actual_text));
        assertEquals("You scored 5 wins in total", text(first, R.id.win1_text));

        // 3725000 ms is 3725 s, or 1 h 2 min 5 s, so hours enter the format; as a slower time it
        // leaves the best at 95000.
        winning_page slower = win(3725000).get();
        assertEquals("01:02:05", text(slower, R.id.time_actual_text));
        assertEquals("01:35", text(slower, R.id.best_time_actual_text));
        assertEquals("You scored 6 wins in total", text(slower, R.id.win1_text));
        assertEquals(95000, prefs().getLong("best_time_millis_medium", 0));
    }

    @Test
    public void aWinIsCountedOnceThoughThePageStartsAgain() {
        ActivityController<winning_page> page = win(60000);
        // The win count must stay at one through a stop and resume and then a rebuild by recreate
        // with saved state.
        page.pause().stop().start().resume();
        page.recreate();
        assertEquals("You scored 1 wins in total", text(page.get(), R.id.win1_text));
        assertEquals(1, prefs().getInt("number_of_wins", 0));
    }

    @Test
    public void confettiFallInTheThemeColourAfterThreeAndAHalfSeconds() {
        // color_counter 3 picks theme2_blue, which the top border's paint and every confetti dot
        // must use.
        prefs().edit().putInt("color_counter", 3).apply();
        winning_page page = win(60000).get();
        ViewGroup root = page.findViewById(R.id.winning_page1);
        int blue = page.getColor(R.color.theme2_blue);
        assertEquals(blue, ((border_top) page.findViewById(R.id.image)).getPaint().getColor());
        // frames follow the clock, so the endless confetti animator does not run ahead of it
        ShadowChoreographer.setPaused(true);
        // 3300 ms is still before the 3500 ms at which the confetti appear; the 60 frames of 16 ms
        // below add 960 ms, reaching 4260 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        assertFalse(root.getChildAt(root.getChildCount() - 1) instanceof ConfettiView);

        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        ConfettiView confetti = (ConfettiView) root.getChildAt(root.getChildCount() - 1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        confetti.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // several asterisks of 16 dots each
        int dots = drawn.getCirclePaintHistoryCount();
        // More than 16 means more than one asterisk, and a multiple of 16 means only whole
        // asterisks, e.g. 48 dots for three.
        assertTrue(dots > 16 && dots % 16 == 0);
        for (int i = 0; i < dots; i++) {
            assertEquals(blue, drawn.getDrawnCircle(i).paint.getColor());
        }
    }

    @Test
    public void theAdShowsOnlyWhileShowAdIsOn() {
        win(60000);
        // With no show_ad stored, the ad shows during setup, because the stub ad loads and reports
        // itself displayed at once; ShadowLog holds what went to android.util.Log.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "Interstitial ad displayed.".equals(log.msg)));
        ShadowLog.clear();
        prefs().edit().putBoolean("show_ad", false).apply();
        win(60000);
        // No line may even start with Interstitial ad, so the page logs no ad message of any kind.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.startsWith("Interstitial ad")));
    }

    @Test
    public void homeGoesBackToTheStartScreen() {
        winning_page page = win(60000).get();
        page.findViewById(R.id.home_button).performClick();
        assertEquals(New_Game.class.getName(), started(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void newGameOpensTheDifficultyPopupAndStartsTheChosenOne() {
        prefs().edit().putBoolean("islevel", false).apply();
        winning_page page = win(60000).get();
        assertEquals("New Game", text(page, R.id.new_game_button2));
        page.findViewById(R.id.new_game_button2).performClick();
        assertTrue(page.popUpWindow.isShowing());
        // The first click only opens the popup; an activity starts only when a difficulty in it is
        // chosen.
        assertNull(shadowOf(page).getNextStartedActivity());

        page.popUpWindow.getContentView().findViewById(R.id.hard_text).performClick();
        assertEquals(MainActivity.class.getName(), started(page));
        assertEquals(4, prefs().getInt("mode", 0));
        assertFalse(prefs().getBoolean("islevel", true));
        assertTrue(page.isFinishing());
    }

    @Test
    public void inLevelModeTheButtonStartsTheNextLevel() {
        // a level is played in mode 1, so the game screen names 35
        prefs().edit().putBoolean("islevel", true).putInt("current_level", 7)
                .putInt("numbers_to_delete", 35).putLong("best_time_millis_fast", 50000).apply();
        // 35 numbers with best_time_millis_fast make the best 50000 ms, shown as 00:50; the 60000
        // ms win is slower, so that best stands.
        winning_page page = win(60000).get();
        assertEquals("00:50", text(page, R.id.best_time_actual_text));
        assertEquals("GO TO NEXT LEVEL", text(page, R.id.new_game_button2));
        page.findViewById(R.id.new_game_button2).performClick();
        assertEquals(MainActivity.class.getName(), started(page));
        assertEquals(7, prefs().getInt("currently_playing_level", 0));
        assertTrue(prefs().getBoolean("islevel", false));
        assertTrue(page.isFinishing());
    }
}
