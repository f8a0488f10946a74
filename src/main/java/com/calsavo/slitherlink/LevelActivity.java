/*
 * Shows a level-select board and launches the chosen level. onCreate reads the saved theme index,
 * sound flags and highest unlocked level from the private "prefs" store. It passes that level to
 * the levelpage view, colours the view's paints and the window bars for the theme, and finally
 * registers itself as the view's tap listener. The view reports taps through onBoardTapped, which
 * maps the tap position to a level button and ignores levels above currentLevel. For an allowed
 * level it plays a click, writes the choice to the same store, starts MainActivity and finishes,
 * and the click player lives from onCreate until onDestroy.
 */
package com.calsavo.slitherlink;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Receives board taps in onBoardTapped once onCreate assigns this activity as the view's
 * tapListener.
 */
public final class LevelActivity extends AppCompatActivity implements levelpage.BoardTapListener {
    // SHARED PREFS DECLARATIONS
    public int colorCounter = 1, currentLevel = 1;
    /**
     * The fields start true, and the store lookups also default to true when nothing was saved; a
     * level tap plays the click if either one is true.
     */
    public boolean soundEnabled = true, sfxEnabled = true;
    /**
     * Click sound, created in onCreate, started on each level tap that is allowed, and released in
     * onDestroy.
     */
    public MediaPlayer mediaPlayer;

    // COLORS
    private final int COLOR_BLACK = R.color.black;
    /**
     * These are colour resource ids, not colour values; each use resolves them through
     * getResources().getColor. Theme index 1 uses original pink, 2 theme1 grey, and 5 and 6 the
     * two pro blues.
     */
    private final int COLOR_ORIGINAL_PINK = R.color.original_pink;
    private final int COLOR_THEME1_GREY = R.color.theme1_grey;
    private final int COLOR_PRO_THEME1_BLUE = R.color.pro_theme1_blue;
    private final int COLOR_PRO_THEME2_BLUE = R.color.pro_theme2_blue;

    /**
     * Theme 3 uses theme2 blue on a white root background, with theme2 text pink for the black
     * text paint. Theme 4 uses theme3 blue and 7 bright green, and any other index, including 0 or
     * a negative, falls through to insta yellow.
     */
    private final int COLOR_INSTA_YELLOW = R.color.insta_yellow;
    private final int COLOR_BRIGHT_GREEN = R.color.bright_green;
    private final int COLOR_THEME2_BLUE = R.color.theme2_blue;
    private final int COLOR_THEME3_BLUE = R.color.theme3_blue;
    private final int COLOR_WHITE = R.color.white;
    private final int COLOR_THEME2_TEXT_PINK = R.color.theme2_text_pink;


    /**
     * Loads the saved settings and applies the theme before hooking up taps. Every branch of the
     * colour chain sets the same five paints, so a new theme branch should also set all five, or
     * one paint keeps its earlier colour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.activity_level);

        // set root bg colour
        findViewById(R.id.LevelActivity1).setBackgroundColor(getResources().getColor(COLOR_BLACK));
        // The navigation bar stays black for every theme, including theme 3, whose root turns
        // white.
        getWindow().setNavigationBarColor(getResources().getColor(COLOR_BLACK));

        mediaPlayer = MediaPlayer.create(this, R.raw.concrete_knock);

        // onBoardTapped later writes the mode and level keys to this same private store.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Falls back to the field's initial 1, the pink theme, when no theme has been saved.
        colorCounter = prefs.getInt("color_counter", colorCounter);

        soundEnabled = prefs.getBoolean("Sound", true);
        sfxEnabled = prefs.getBoolean("SfxSound", true);

        // Highest unlocked level, defaulting to 1, so only level 1 can start. It is handed to the
        // view and also kept for the lock checks in onBoardTapped.
        currentLevel = prefs.getInt("current_level", currentLevel);
        ((levelpage) findViewById(R.id.levelpage1)).setCurrentLevel(currentLevel);

        // setStatusBarColor and the bar flags need API 21. The system bar background flag must be
        // set, and the translucent status flag cleared, for the colour to show. Older devices keep
        // their default status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // draw the system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(COLOR_BLACK));
        }



        // set line colours
        if (colorCounter == 1) {
            ((levelpage) findViewById(R.id.levelpage1))
                    .getPaint()
                    .setColor(getResources().getColor(COLOR_ORIGINAL_PINK));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getDashed_paint()
                    .setColor(getResources().getColor(COLOR_ORIGINAL_PINK));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getSolid_paint()
                    .setColor(getResources().getColor(COLOR_ORIGINAL_PINK));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getTextPaint()
                    .setColor(getResources().getColor(COLOR_ORIGINAL_PINK));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getBlack_textPaint()
                    .setColor(getResources().getColor(COLOR_BLACK));
        }
        else if (colorCounter == 2) {
            ((levelpage) findViewById(R.id.levelpage1))
                    .getPaint()
                    .setColor(getResources().getColor(COLOR_THEME1_GREY));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getDashed_paint()
                    .setColor(getResources().getColor(COLOR_THEME1_GREY));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getSolid_paint()
                    .setColor(getResources().getColor(COLOR_THEME1_GREY));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getTextPaint()
                    .setColor(getResources().getColor(COLOR_THEME1_GREY));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getBlack_textPaint()
                    .setColor(getResources().getColor(COLOR_BLACK));
        }
        else if (colorCounter == 3) {
            // Replaces the black root background set at the top of onCreate, so this must run
            // after that call; the status and navigation bars stay black.
            findViewById(R.id.LevelActivity1)
                    .setBackgroundColor(getResources().getColor(COLOR_WHITE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getPaint()
                    .setColor(getResources().getColor(COLOR_THEME2_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getSolid_paint()
                    .setColor(getResources().getColor(COLOR_THEME2_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getDashed_paint()
                    .setColor(getResources().getColor(COLOR_THEME2_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getTextPaint()
                    .setColor(getResources().getColor(COLOR_THEME2_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getBlack_textPaint()
                    .setColor(getResources().getColor(COLOR_THEME2_TEXT_PINK));
        }
        else if (colorCounter == 4) {
            ((levelpage) findViewById(R.id.levelpage1))
                    .getPaint()
                    .setColor(getResources().getColor(COLOR_THEME3_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getDashed_paint()
                    .setColor(getResources().getColor(COLOR_THEME3_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getSolid_paint()
                    .setColor(getResources().getColor(COLOR_THEME3_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getTextPaint()
                    .setColor(getResources().getColor(COLOR_THEME3_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getBlack_textPaint()
                    .setColor(getResources().getColor(COLOR_BLACK));
        }
        else if (colorCounter == 5) {
            ((levelpage) findViewById(R.id.levelpage1))
                    .getPaint()
                    .setColor(getResources().getColor(COLOR_PRO_THEME1_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getDashed_paint()
                    .setColor(getResources().getColor(COLOR_PRO_THEME1_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getSolid_paint()
                    .setColor(getResources().getColor(COLOR_PRO_THEME1_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getTextPaint()
                    .setColor(getResources().getColor(COLOR_PRO_THEME1_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getBlack_textPaint()
                    .setColor(getResources().getColor(COLOR_BLACK));
        }
        else if (colorCounter == 6) {
            ((levelpage) findViewById(R.id.levelpage1))
                    .getPaint()
                    .setColor(getResources().getColor(COLOR_PRO_THEME2_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getDashed_paint()
                    .setColor(getResources().getColor(COLOR_PRO_THEME2_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getSolid_paint()
                    .setColor(getResources().getColor(COLOR_PRO_THEME2_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getTextPaint()
                    .setColor(getResources().getColor(COLOR_PRO_THEME2_BLUE));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getBlack_textPaint()
                    .setColor(getResources().getColor(COLOR_BLACK));
        }
        else if (colorCounter == 7) {
            ((levelpage) findViewById(R.id.levelpage1))
                    .getPaint()
                    .setColor(getResources().getColor(COLOR_BRIGHT_GREEN));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getDashed_paint()
                    .setColor(getResources().getColor(COLOR_BRIGHT_GREEN));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getSolid_paint()
                    .setColor(getResources().getColor(COLOR_BRIGHT_GREEN));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getTextPaint()
                    .setColor(getResources().getColor(COLOR_BRIGHT_GREEN));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getBlack_textPaint()
                    .setColor(getResources().getColor(COLOR_BLACK));
        }
        else {
            ((levelpage) findViewById(R.id.levelpage1))
                    .getPaint()
                    .setColor(getResources().getColor(COLOR_INSTA_YELLOW));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getDashed_paint()
                    .setColor(getResources().getColor(COLOR_INSTA_YELLOW));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getSolid_paint()
                    .setColor(getResources().getColor(COLOR_INSTA_YELLOW));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getTextPaint()
                    .setColor(getResources().getColor(COLOR_INSTA_YELLOW));
            ((levelpage) findViewById(R.id.levelpage1))
                    .getBlack_textPaint()
                    .setColor(getResources().getColor(COLOR_BLACK));
        }

        ((levelpage) findViewById(R.id.levelpage1)).tapListener = this;
    }

    /**
     * Maps a tap to a level button and starts that level if it is unlocked. Levels alternate
     * between a centre column (odd levels) and a column at five sixths of the board width (even
     * levels). Each level sits viewHeight/6 lower in y than the one before. With viewHeight
     * 600, level 1 is at y 500, level 5 at 100, level 6 at 0 and level 7 at -100.
     */
    @Override
    public void onBoardTapped(float x, float y, float viewWidth, float viewHeight) {
        // Stays -1 when no button is hit. The check after the matching ends the method in that
        // case, with no sound and no saved change.
        int _levelSelected = -1;
        float centreDx = x - (viewWidth / 2);
        // Column centres: with viewWidth 600, odd levels centre on x 300 and even levels on x 500.
        // A tap at x 520 gives rightDx 20, which is inside the right column's margin.
        float rightDx = x - (5 * viewWidth / 6);
        // Levels 1 to 5 sit at 5/6, 2/3, 1/2, 1/3 and 1/6 of viewHeight. Those y-values continue
        // the same downward step that the loop uses from level 6.
        float level1Dy = y - (5 * viewHeight / 6);
        float level2Dy = y - (2 * viewHeight / 3);
        float level3Dy = y - (viewHeight / 2);
        float level4Dy = y - (viewHeight / 3);
        float level5Dy = y - (viewHeight / 6);
        // Half-width of each square hit box, in the same units as x and y, so every target accepts
        // an 80 by 80 square. Checks run from the lowest level upward and the first match wins. If
        // viewHeight/3 is under 80, hit boxes in the same column overlap and the lower level takes
        // the tap.
        float tapMargin = 40;
        // A tap on a locked level returns at once instead of trying the later checks, so it gives
        // no sound and saves nothing.
        if ((Math.abs(centreDx) < tapMargin) && (Math.abs(level1Dy) < tapMargin)) {
            // start level 1
            if (1 > currentLevel) {
                return;
            }
            _levelSelected = 1;
        } else if ((Math.abs(rightDx) < tapMargin) && (Math.abs(level2Dy) < tapMargin)) {
            // start level 2
            if (2 > currentLevel) {
                return;
            }
            _levelSelected = 2;
        } else if ((Math.abs(centreDx) < tapMargin) && (Math.abs(level3Dy) < tapMargin)) {
            // start level 3
            if (3 > currentLevel) {
                return;
            }
            _levelSelected = 3;
        } else if ((Math.abs(rightDx) < tapMargin) && (Math.abs(level4Dy) < tapMargin)) {
            // start level 4
            if (4 > currentLevel) {
                return;
            }
            _levelSelected = 4;
        } else if ((Math.abs(centreDx) < tapMargin) && (Math.abs(level5Dy) < tapMargin)) {
            // start level 5
            if (5 > currentLevel) {
                return;
            }
            _levelSelected = 5;
        } else {
            // Each pass covers six levels, 6+6i to 11+6i, one viewHeight apart per pass. Sixteen
            // passes reach levels 6 to 101. Taps below that range select nothing.
            for (int i = 0; i < 16; i++) {
                // For i = 2 with viewHeight 600, level 18 is at y -1200 and level 19 at -1300.
                if ((Math.abs(rightDx) < tapMargin) && (Math.abs(y - (0.0F - i * viewHeight)) < tapMargin)) {
                    // start level 6+(6i)
                    if ((6 + (6*i)) > currentLevel) {
                        return;
                    }
                    // Example with viewHeight 600 and currentLevel 10: a right-column tap at y -10
                    // in pass 0 selects level 6, and one near y -400 selects level 10. Level 12,
                    // near y -600 in pass 1, returns as locked.
                    _levelSelected = 6 + (6*i);
                    // Stops scanning further passes once a level is chosen.
                    break;
                } else if ((Math.abs(centreDx) < tapMargin) && (Math.abs(y - (-viewHeight / 6 - i * viewHeight)) < tapMargin)) {
                    // start level 7+(6i)
                    if ((7 + (6*i)) > currentLevel) {
                        return;
                    }
                    _levelSelected = 7 + (6*i);
                    break;
                } else if ((Math.abs(rightDx) < tapMargin) && (Math.abs(y - (-viewHeight / 3 - i * viewHeight)) < tapMargin)) {
                    // start level 8+(6i)
                    if ((8 + (6*i)) > currentLevel) {
                        return;
                    }
                    _levelSelected = 8 + (6*i);
                    break;
                } else if ((Math.abs(centreDx) < tapMargin) && (Math.abs(y - (-viewHeight / 2 - i * viewHeight)) < tapMargin)) {
                    // start level 9+(6i)
                    if ((9 + (6*i)) > currentLevel) {
                        return;
                    }
                    _levelSelected = 9 + (6*i);
                    break;
                } else if ((Math.abs(rightDx) < tapMargin) && (Math.abs(y - (-2 * viewHeight / 3 - i * viewHeight)) < tapMargin)) {
                    // start level 10+(6i)
                    if ((10 + (6*i)) > currentLevel) {
                        return;
                    }
                    _levelSelected = 10 + (6*i);
                    break;
                } else if ((Math.abs(centreDx) < tapMargin) && (Math.abs(y - (-5 * viewHeight / 6 - i * viewHeight)) < tapMargin)) {
                    // start level 11+(6i)
                    if ((11 + (6*i)) > currentLevel) {
                        return;
                    }
                    _levelSelected = 11 + (6*i);
                    break;
                }
            }
        }
        // Reached when no box matched, such as taps between buttons, outside both columns, or past
        // the last pass.
        if (_levelSelected == -1) {
            return;
        }
        if(soundEnabled || sfxEnabled) mediaPlayer.start();
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Mode 1 and the selected level are stored before MainActivity starts. current_level is
        // written back with the same value that was read in onCreate.
        editor.putInt("mode", 1);
        editor.putInt("currently_playing_level", _levelSelected);
        editor.putInt("current_level", currentLevel);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read of this store sees the new values right away.
        editor.apply();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        // Called right after startActivity so that it sets the animation for this transition.
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
        // Finishing removes the level screen from the back stack and leads to onDestroy, which
        // releases the click player.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources; mediaPlayer must not be used after this call.
        mediaPlayer.release();
        super.onDestroy();
    }
}
