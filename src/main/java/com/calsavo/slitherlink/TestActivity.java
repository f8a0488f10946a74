/*
 * Shows five star images and loops an animation that fades them in one by one, then out one by
 * one. onCreate waits 200 ms, renders each star drawable into a bitmap the size of its ImageView,
 * stores a Handler and starts animationRunnable. Each run of the runnable performs one fade step
 * and reposts itself 800 ms later, with currentImage as the step counter shared between runs.
 * findCachedView caches view lookups in viewCache, and onDestroy removes the pending step from the
 * stored Handler.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

public final class TestActivity extends AppCompatActivity {
    public Context context;
    /**
     * Length of each fade and also the gap between steps, so each fade ends as the next step
     * starts; ten steps make one 8 s cycle.
     */
    public final long duration;
    /**
     * Raw map from boxed view id to View, created on first use.
     */
    public HashMap viewCache;
    /**
     * Assigned just before the first animation step; run() posts through it and onDestroy removes
     * callbacks from it.
     */
    public Handler handler;
    /**
     * Animation step from 1 to 10: steps 1 to 5 fade in image1 to image5, and steps 6 to 10 fade
     * out the same images in the same order.
     */
    public int currentImage;
    public Runnable animationRunnable;

    public static final void fadeOut(TestActivity activity, ImageView view) {
        // A ViewPropertyAnimator starts on its own at the next animation frame, so the
        // interpolator set after the chain still applies; with deceleration the alpha drops
        // fastest at the start.
        ViewPropertyAnimator animator = view.animate().alpha(0.0F).setDuration(activity.duration);
        animator.setInterpolator(new DecelerateInterpolator());
    }

    public static final void fadeIn(TestActivity activity, ImageView view) {
        // With acceleration the alpha rises slowly at first and fastest near full opacity.
        ViewPropertyAnimator animator = view.animate().alpha(1.0F).setDuration(activity.duration);
        animator.setInterpolator(new AccelerateInterpolator());
    }

    public View findCachedView(int id) {
        View view;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // On a miss, findViewById is called and its result stored. A null result is stored too,
        // but get then returns null again, so a missing id is looked up on every call.
        if (this.viewCache.get(id) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = (View)this.viewCache.get(id);
        }

        return view;
    }

    public final void setDrawableToView(ImageView view, Drawable bitmapDrawable) {
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // view must already be laid out; the drawable is stretched over the whole bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        bitmapDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        bitmapDrawable.draw(canvas);
        view.setImageBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_test);
        // Kept for the delayed runnable, which loads the star drawables through it.
        this.context = this;
        // render the star drawables once the image views are laid out, then start the animation
        (new Handler()).postDelayed(new Runnable() {
            public final void run() {
                Context context = TestActivity.this.context;
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.star1);
                // A star whose drawable cannot be loaded is skipped, and its view is left
                // unchanged.
                if (drawable != null) {
                    ImageView view = (ImageView)TestActivity.this.findCachedView(R.id.image1);
                    TestActivity.this.setDrawableToView(view, drawable);
                }

                context = TestActivity.this.context;
                drawable = ContextCompat.getDrawable(context, R.drawable.star2);
                if (drawable != null) {
                    ImageView view = (ImageView)TestActivity.this.findCachedView(R.id.image2);
                    TestActivity.this.setDrawableToView(view, drawable);
                }

                context = TestActivity.this.context;
                drawable = ContextCompat.getDrawable(context, R.drawable.star3);
                if (drawable != null) {
                    ImageView view = (ImageView)TestActivity.this.findCachedView(R.id.image3);
                    TestActivity.this.setDrawableToView(view, drawable);
                }

                context = TestActivity.this.context;
                drawable = ContextCompat.getDrawable(context, R.drawable.star4);
                if (drawable != null) {
                    ImageView view = (ImageView)TestActivity.this.findCachedView(R.id.image4);
                    TestActivity.this.setDrawableToView(view, drawable);
                }

                context = TestActivity.this.context;
                drawable = ContextCompat.getDrawable(context, R.drawable.star5);
                if (drawable != null) {
                    ImageView view = (ImageView)TestActivity.this.findCachedView(R.id.image5);
                    TestActivity.this.setDrawableToView(view, drawable);
                }

                // The handler must be stored before run() is called, because run() posts its next
                // step through TestActivity.this.handler.
                Handler handler = new Handler();
                TestActivity.this.handler = handler;
                TestActivity.this.animationRunnable.run();
            }
        }, 200L);
    }

    /**
     * Stops the self-reposting fade loop, so it no longer runs for a screen that is gone.
     */
    @Override
    protected void onDestroy() {
        // handler is still null if the screen is destroyed during the 200 ms before the animation
        // starts.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.animationRunnable);
        }
        super.onDestroy();
    }

    public TestActivity() {
        // duration is final, so it is assigned exactly once, here.
        this.duration = 800L;
        this.currentImage = 1;
        // steps 1-5 fade the stars in one by one, steps 6-10 fade them out again, then repeat
        this.animationRunnable = new Runnable() {
            public void run() {
                TestActivity activity;
                ImageView view;
                // Each run applies one fade, then schedules the next; for example, currentImage 3
                // fades in image3 and then becomes 4.
                switch(TestActivity.this.currentImage) {
                    case 1:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image1);
                        activity = TestActivity.this;
                        TestActivity.fadeIn(activity, view);
                        break;
                    case 2:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image2);
                        activity = TestActivity.this;
                        TestActivity.fadeIn(activity, view);
                        break;
                    case 3:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image3);
                        activity = TestActivity.this;
                        TestActivity.fadeIn(activity, view);
                        break;
                    case 4:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image4);
                        activity = TestActivity.this;
                        TestActivity.fadeIn(activity, view);
                        break;
                    case 5:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image5);
                        activity = TestActivity.this;
                        TestActivity.fadeIn(activity, view);
                        break;
                    case 6:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image1);
                        activity = TestActivity.this;
                        TestActivity.fadeOut(activity, view);
                        break;
                    case 7:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image2);
                        activity = TestActivity.this;
                        TestActivity.fadeOut(activity, view);
                        break;
                    case 8:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image3);
                        activity = TestActivity.this;
                        TestActivity.fadeOut(activity, view);
                        break;
                    case 9:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image4);
                        activity = TestActivity.this;
                        TestActivity.fadeOut(activity, view);
                        break;
                    case 10:
                        view = (ImageView)TestActivity.this.findCachedView(R.id.image5);
                        activity = TestActivity.this;
                        TestActivity.fadeOut(activity, view);
                }

                // After step 10 the counter becomes 11 and wraps to 1, so the cycle restarts with
                // image1 fading in.
                TestActivity.this.currentImage++;
                if (TestActivity.this.currentImage == 11) {
                    TestActivity.this.currentImage = 1;
                }

                Handler handler = TestActivity.this.handler;
                // Reposting this same runnable keeps the loop going until onDestroy removes it;
                // the delay equals the fade duration.
                handler.postDelayed(this, TestActivity.this.duration);
            }
        };
    }
}
