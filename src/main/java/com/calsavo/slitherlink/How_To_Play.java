/*
 * Builds a two-tab pager from ThemePagerAdapter, passes window insets to the pager through its own
 * listener and links the tab strip to it. On back it starts a new game screen itself instead of
 * returning through the task stack.
 */
package com.calsavo.slitherlink;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.slither.tutorial.ThemePagerAdapter;
import ui.pager.insets.ViewPagerInsetsListener;

/**
 * The tutorial: a pager with two tabs, the rules with an example board and the starting
 * techniques.
 */
public final class How_To_Play extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_how_to_play);
        ViewPager viewPager = this.findViewById(R.id.view_pager);
        viewPager.setAdapter(new ThemePagerAdapter(this, this.getSupportFragmentManager()));
        ViewCompat.setOnApplyWindowInsetsListener(viewPager, new ViewPagerInsetsListener(viewPager));
        // The tab titles come from the adapter's getPageTitle.
        TabLayout tabs = this.findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    // Back goes to the game that opened this screen, which bSettings tells to play the same puzzle.
    @Override
    public void onBackPressed() {
        // MainActivity reads this flag in onCreate, clears it again, and then skips generating a
        // new native puzzle for that start.
        getSharedPreferences("prefs", MODE_PRIVATE).edit().putBoolean("bSettings", true).apply();
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the tutorial, so back from the game never returns here.
        finish();
    }
}
