/*
 * Runs two animation screens under native graphics on a fixed 360x640 dp screen, moving time only
 * through the paused choreographer and the main looper. The stars test steps TestActivity's
 * handler loop in 100 ms slices, then checks each star's bitmap and alpha, and that destroying the
 * screen removes the pending runnable. The second test checks AnimationLevel1's colours and that
 * its SmallBoardView draws a loop side only after looper time passes, reusing
 * GameScreenTest.measure for its size.
 */
package com.calsavo.slitherlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnimationScreensTest {

    @Test
    public void starsAppearThenFadeOutInTurn() {
        // Frames come every 16 ms of the clock, as StartApp has them.
        ShadowChoreographer.setPaused(true);
        // Each 100 ms idle slice thus runs about six frames (100 / 16).
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = screen.get();
        // 200 ms to the first step, then one step every 800 ms: halfway through step 7.
        for (int ms = 0; ms < 200 + 6 * 800 + 400; ms += 100) {
            // Advances the clock and runs every handler task and frame that falls due; the loop
            // makes 54 slices, 5400 ms in all.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        int[] ids = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};
        for (int id : ids) {
            ImageView star = activity.findViewById(id);
            Bitmap bitmap = ((BitmapDrawable) star.getDrawable()).getBitmap();
            // Equal widths show the bitmap is built at the star's laid-out size.
            assertEquals(star.getWidth(), bitmap.getWidth());
            assertNotEquals(0, Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)));
        }
        // Steps 1 to 5 fade the stars in, step 6 has faded the first one out, step 7 fades the second.
        assertEquals(0f, ((ImageView) activity.findViewById(R.id.image1)).getAlpha(), 0f);
        // Below 1 but not asserted to be 0: the second star is mid-fade.
        assertTrue(((ImageView) activity.findViewById(R.id.image2)).getAlpha() < 1f);
        assertEquals(1f, ((ImageView) activity.findViewById(R.id.image3)).getAlpha(), 0f);
        // leaving the screen stops the loop
        assertTrue(activity.handler.hasCallbacks(activity.animationRunnable));
        screen.pause().stop().destroy();
        assertFalse(activity.handler.hasCallbacks(activity.animationRunnable));
    }

    @Test
    public void yellowScreenDrawsTheSmallLoopGrowingFrameByFrame() {
        AnimationLevel1 activity = Robolectric.buildActivity(AnimationLevel1.class).setup().get();
        ViewGroup root = activity.findViewById(R.id.animation_level1);
        assertEquals(0xFFFFD54F, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(0xFFFFD54F, activity.getWindow().getStatusBarColor());
        SmallBoardView board = (SmallBoardView) root.getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        // The left side of the top-left "3": from dot (0,0) one cell down.
        float cell = board.getWidth() / 6f;
        int x = (int) (board.getWidth() / 2 - cell);
        int y = (int) (board.getHeight() / 3 + 0.75 * cell);
        board.draw(new Canvas(bitmap));
        // Zero is a fully transparent pixel: that side isn't drawn yet.
        assertEquals(0, bitmap.getPixel(x, y));
        // Forty 100 ms slices give 4 s of looper time, redrawn after each so the growth lands in
        // the same bitmap.
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            board.draw(new Canvas(bitmap));
        }
        assertEquals(Color.WHITE, bitmap.getPixel(x, y));
        // Measured exactly 300 wide, it takes only 300 of the 900 it may have, so the board stays
        // square.
        assertEquals(300, GameScreenTest.measure(board).getMeasuredHeight());
    }
}
