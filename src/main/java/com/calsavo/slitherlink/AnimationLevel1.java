/*
 * Shows the animation_level1 layout and paints its root view, the navigation bar and, from API 21
 * up, the status bar with the anim_yellow colour resource.
 */
package com.calsavo.slitherlink;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class AnimationLevel1 extends AppCompatActivity {
    /**
     * Untyped map from view id to the View found for it, so a second lookup of the same id can
     * skip findViewById.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_animation_level1);
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(R.id.animation_level1);
        if (view == null) {
            view = this.findViewById(R.id.animation_level1);
            viewCache.put(R.id.animation_level1, view);
        }
        // Throws ClassCastException unless the view with id animation_level1 is a
        // ConstraintLayout.
        final ConstraintLayout constraintLayout = (ConstraintLayout) view;
        constraintLayout.setBackgroundColor(this.getResources().getColor(R.color.anim_yellow));
        this.getWindow().setNavigationBarColor(this.getResources().getColor(R.color.anim_yellow));
        if (Build.VERSION.SDK_INT >= 21) {
            final Window window = this.getWindow();
            // draw the system bar background ourselves instead of a translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor below takes effect only once both of these flag changes are in
            // place.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.anim_yellow));
        }
    }

}
