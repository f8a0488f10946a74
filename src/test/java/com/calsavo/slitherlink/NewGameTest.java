/*
 * Robolectric tests of the New_Game home screen. Each test seeds the "prefs" preferences, builds a
 * fresh activity with start, and checks text fields, theme colours and the activity each button
 * starts. They also check that the knock sound is released on destroy and that the rate dialog
 * appears on every fifth launch. setUp gives media sources a 200 ms duration, so the screen's
 * sound can prepare.
 */
package com.calsavo.slitherlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewGameTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    private New_Game start() {
        return Robolectric.buildActivity(New_Game.class).setup().get();
    }

    private String text(New_Game home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homeScreenShowsItsStateInTheChosenTheme() {
        // Theme 5 gives the blue colour, level 7 shows as "7/100", and the saved mode and date are
        // joined as "Easy; Dec 01".
        prefs.edit().putInt("color_counter", 5).putInt("current_level", 7)
                .putString("date_xyz", "Dec 01").putString("mode_xyz", "Easy").apply();
        New_Game home = start();
        // The daily date uses today's date in the device locale, in the same "MMM dd" pattern.
        assertEquals(new SimpleDateFormat("MMM dd", Locale.getDefault()).format(new Date()), text(home, R.id.daily_date));
        assertEquals("7/100", text(home, R.id.level_date));
        assertEquals("Easy; Dec 01", text(home, R.id.saved_text));
        assertEquals(home.getColor(R.color.pro_theme1_blue), ((TextView) home.findViewById(R.id.new_game_button)).getCurrentTextColor());
        // The theme is read only when the screen is built, so a second activity is started to see
        // the pink colour.
        prefs.edit().putInt("color_counter", 1).apply();
        home = start();
        assertEquals(home.getColor(R.color.original_pink), ((TextView) home.findViewById(R.id.new_game_button)).getCurrentTextColor());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        New_Game home = start();
        home.findViewById(R.id.new_game_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        for (int id : new int[]{R.id.Fast, R.id.Easy, R.id.Medium, R.id.Hard, R.id.Expert}) {
            assertNotNull(popup.getContentView().findViewById(id));
        }
        // Choosing Medium stores mode 3 and starts MainActivity.
        popup.getContentView().findViewById(R.id.medium_text).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, prefs.getInt("mode", 0));

        // Each row holds a button id, paired by index with the screen it should open.
        int[][] buttons = {{R.id.continue_game_button}, {R.id.daily_play}, {R.id.level_play}, {R.id.compete_play}};
        Class<?>[] screens = {MainActivity.class, MainActivity.class, LevelActivity.class, Login1Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh home screen for each button means getNextStartedActivity returns that
            // button's intent alone.
            home = start();
            home.findViewById(buttons[i][0]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void leavingReleasesTheKnockSound() {
        ActivityController<New_Game> home = Robolectric.buildActivity(New_Game.class).setup();
        home.destroy();
        // Destroying the activity must release the knock player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(home.get().knockPlayer).getState());
    }

    @Test
    public void rateDialogShowsOnEveryFifthLaunch() {
        // Starting from 3, the first launch makes the count 4 and shows no dialog. The second
        // makes it 5, which shows a dialog that cannot be cancelled.
        prefs.edit().putInt("launch_times", 3).apply();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(5, prefs.getInt("launch_times", 0));
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
