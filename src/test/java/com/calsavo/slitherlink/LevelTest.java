/*
 * Robolectric tests of the level map. touch sends single MotionEvents straight to the levelpage
 * view with a chosen event time. The tests check which taps start MainActivity and which level is
 * recorded, that the map is measured square, and that a drag scrolls without counting as a tap.
 * setUp gives every media source a 200 ms duration with no preparation delay, so sound players can
 * prepare.
 */
package com.calsavo.slitherlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LevelTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * The event's down time is always 0, and the event time is the given value. Only the
     * long-press test relies on this, by sending its release 500 ms after the press. Each event is
     * recycled after dispatch.
     */
    private static void touch(levelpage map, int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        map.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void freshInstallOpensLevelOneAndLocksLevelTwo() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        levelpage map = activity.findViewById(R.id.levelpage1);
        float w = map.getWidth(), h = map.getHeight();
        // Level 2 sits at (5W/6, 2H/3): locked, so the tap does nothing.
        touch(map, MotionEvent.ACTION_UP, 50, 5 * w / 6, 2 * h / 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Level 1 sits at (W/2, 5H/6).
        touch(map, MotionEvent.ACTION_UP, 50, w / 2, 5 * h / 6);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping level 1 stores it as the level being played before MainActivity starts.
        assertEquals(1, prefs.getInt("currently_playing_level", 0));
        // in a parent that only limits its height, the map is as tall as it is wide
        assertEquals(300, GameScreenTest.measure(map).getMeasuredHeight());
    }

    @Test
    public void dragScrollsTheMapAndALongPressIsNoTap() {
        prefs.edit().putInt("current_level", 5).apply();
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        levelpage map = activity.findViewById(R.id.levelpage1);
        float w = map.getWidth(), h = map.getHeight();
        touch(map, MotionEvent.ACTION_DOWN, 0, w / 2, h / 2);
        touch(map, MotionEvent.ACTION_MOVE, 100, w / 2, h / 2 + 100);
        assertNotEquals(0, map.getScrollY());
        // The release lands where level 1 now shows, because the scroll offset is subtracted from
        // its y. It comes 500 ms after the press and follows a move, so no activity is started.
        touch(map, MotionEvent.ACTION_UP, 500, w / 2, 5 * h / 6 - map.getScrollY());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
