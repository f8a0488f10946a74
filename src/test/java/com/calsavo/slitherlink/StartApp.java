/*
 * Launches one activity under Robolectric with native graphics, so the saved picture is a real
 * rendering. start sets the media and frame-clock shadows before the activity is built, because
 * they must already be in place when it is built. It then resolves the activity class, builds the
 * activity, lets the main looper run, draws the decor view into a bitmap and saves it as PNG.
 * Last, it hands the same view to printTexts, which walks the tree for visible text.
 */
package com.calsavo.slitherlink;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The start command: Robolectric is the app's host here. It launches the manifest's launcher
 * activity, or the one named by -Dactivity, at a phone size, writes target/start-NAME.png and
 * prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The host plays the app's sounds as silent media of a fixed length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Frames come at the pace of a 60 Hz screen as the clock moves, so a running animation
        // does not ask for the next frame at the same instant for ever.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        // An empty or absent property falls back to the launcher intent; otherwise it is a simple
        // class name, so -Dactivity=winning_page starts com.calsavo.slitherlink.winning_page.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calsavo.slitherlink")
                : new Intent().setClassName("com.calsavo.slitherlink", "com.calsavo.slitherlink." + name);
        // A name that is no class fails with ClassNotFoundException, and a class that is not an
        // Activity fails with ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Moves the clock one second and runs what falls due, about 62 frames at 16 ms each, so
        // the picture shows the screen a second after it opened, not its first frame.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        // At w360dp-h640dp-xhdpi, twice the base density, the decor view is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = "target/start-" + type.getSimpleName() + ".png";
        // FileOutputStream creates no folders, so target must already exist in the working
        // directory.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(type.getSimpleName() + " shown, screen written to " + png);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown also needs every ancestor to be visible, so text in a hidden container is
        // skipped; Buttons are TextViews and are printed too, all at the same indent.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
