/*
 * Runs one game. onCreate picks a saved slot, a line of the levels resource or a native-lib puzzle
 * from the prefs, loads it into the view model's Game, hands its clues to whichever board the
 * layout holds and wires the controls. A self-posting Runnable on the main looper drives the
 * timer, and startTime and elapsedMillis are shared by it, the pause listener and onDestroy.
 * restoreState applies undo and redo to a board's lists, and the skin handlers call applyColors;
 * both look up gameView and gameView1 on every call because only one exists per layout. saveGame
 * pushes the current puzzle onto a five-slot queue in the prefs.
 */
package com.calsavo.slitherlink;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import app.slither.FourTuple;
import app.slither.GameViewModel;
import kotlin.Pair;

/**
 * The game screen. It holds the state that the boards (GameView in the portrait layout,
 * GameView1 in the landscape one) and the toolbar, hint and popup listeners read and write.
 */
public class MainActivity extends AppCompatActivity {

    static {
        // Loaded once when the class is first used, before any native method below can be called,
        // so a missing library fails here rather than at the first puzzle.
        System.loadLibrary("native-lib");
    }

    // Names of prefs "mode" 1 to 5, shown in the level text.
    private static final String[] MODES = {"Fast", "Easy", "Medium", "Hard", "Expert"};
    // Line colour and timer box of themes 1 to 8, the pairs GameView's win path uses.
    private static final int[] THEME_COLORS = {R.color.original_pink, R.color.theme1_grey,
            R.color.theme2_blue, R.color.theme3_blue, R.color.pro_theme1_blue, R.color.pro_theme2_blue,
            R.color.bright_dark_green, R.color.insta_brown};
    /**
     * Indexed together with THEME_COLORS by colorCounter - 1, so both arrays must keep the same
     * order and a length of eight.
     */
    private static final int[] TIMER_BOXES = {R.drawable.box2, R.drawable.box2_grey,
            R.drawable.box2_blue, R.drawable.box2_pink, R.drawable.box2_blue_white,
            R.drawable.box2_blue_yellow, R.drawable.box2_insta_dark_green, R.drawable.box2_insta_brown};

    /**
     * Set for puzzles whose clues and solution the boards read from numbers_ and solved_*Lines_:
     * a saved slot (continue), a level, a saved game. A puzzle with none set comes from native-lib.
     */
    public boolean dailyPuzzle;
    public boolean levelPuzzle;
    public boolean savedGame;
    // The puzzle being played, kept by the view model while the screen is recreated.
    public Game game;
    // Saved slot being played, level being played and highest unlocked level.
    public int dailyIndex;
    public int selectedLevel;
    public int currentLevel;

    public boolean soundEnabled;
    public boolean sfxEnabled;
    // Click, win and board-tap sounds.
    public MediaPlayer ic_play;
    public MediaPlayer h_play;
    public MediaPlayer bubble_play;

    // Theme 1 to 8.
    public int colorCounter;
    /**
     * True when the last applyColors call came from a skin button, false after the call in
     * onCreate.
     */
    public boolean colorsApplied;

    // The timer shows elapsedMillis, counted from startTime.
    public long startTime;
    public long elapsedMillis;
    /**
     * The timer runs on the main thread, so the runnable can touch the timer view directly.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper());
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Recomputed from the wall clock on each tick instead of adding 500 ms, so late or
            // skipped posts never make the shown time drift.
            elapsedMillis = System.currentTimeMillis() - startTime;
            long seconds = elapsedMillis / 1000;
            ((TextView) findViewById(R.id.timer)).setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // Reposts itself every half second until removeCallbacks, so the shown seconds lag
            // real time by at most half a second.
            timerHandler.postDelayed(this, 500);
        }
    };

    public boolean multiTouch;
    // The notes toggle acts on the value before its flip, so the first press turns notes on.
    public boolean notesEnabled = true;
    // Edge states: a line, and a cross.
    public final int solidState = 1;
    public final int crossState = 2;

    public View MainActivity1;
    public View layout_settings;
    public PopupWindow popUpWindow_settings;
    public boolean settingsPopupShown;
    public View layout;
    public PopupWindow skinsPopup;
    public PopupWindow popUpWindow_rewardedAd;
    public RewardedVideoAd rewardedVideoAd;
    public RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onRewardedVideoCompleted() {
        }

        @Override
        public void onRewardedVideoClosed() {
        }
    };

    /**
     * Filled lazily by _$_findCachedViewById and never cleared, so it holds its views for the
     * activity's lifetime.
     */
    private HashMap<Integer, View> viewCache = new HashMap<>();

    // The puzzle is held in native-lib; generatePuzzle makes a new one with the clues that mode
    // (1 Fast to 5 Expert) keeps. Indices are 1-based.
    public final native void generatePuzzle(int mode);

    public final native int getHLine(int i, int j);

    // The puzzle in Game's "C;H;V" form.
    public final native String getPuzzle();

    public final native int getVLine(int i, int j);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainActivity1 = findViewById(R.id.MainActivity1);

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        levelPuzzle = prefs.getBoolean("islevel", false);
        selectedLevel = prefs.getInt("currently_playing_level", 1);
        currentLevel = prefs.getInt("current_level", 1);
        dailyIndex = prefs.getInt("current_date_index_xyz", 0);
        // Continue plays the saved slot shown on the home screen; 5 means none was shown.
        dailyPuzzle = prefs.getBoolean("continue", false) && dailyIndex < 5
                && !"".equals(prefs.getString("date_" + slotKey(dailyIndex), ""));
        soundEnabled = prefs.getBoolean("Sound", true);
        sfxEnabled = prefs.getBoolean("SfxSound", true);
        colorCounter = prefs.getInt("color_counter", 1);
        // Read before the edit below clears it, so startPuzzle can still reuse the native puzzle
        // on this start. The mode follows: a slot saved as "Hard" gives indexOf 3, so mode 4 and
        // numbers_to_delete 50.
        boolean fromSettings = prefs.getBoolean("bSettings", false);
        // A continued slot keeps the difficulty it was saved with.
        int mode = dailyPuzzle ? Arrays.asList(MODES).indexOf(prefs.getString("mode_" + slotKey(dailyIndex), "")) + 1
                : prefs.getInt("mode", 1);
        // winning_page tells the difficulties apart by this value: 35 fast to 55 expert. The return
        // from How to play (bSettings) counts for this start only.
        prefs.edit().putInt("numbers_to_delete", 30 + 5 * mode).putBoolean("bSettings", false).apply();
        ((TextView) findViewById(R.id.level)).setText(levelPuzzle ? "Level " + selectedLevel : MODES[mode - 1]);

        // A recreated screen (rotation, reset) keeps the puzzle it had; one coming back from How to
        // play loads it again.
        game = new ViewModelProvider(this).get(GameViewModel.class).game;
        if (game.isEmpty()) {
            startPuzzle(mode, fromSettings);
        }

        // Each player is created per screen and released in onDestroy, so a screen rebuilt after
        // rotation makes new ones.
        ic_play = MediaPlayer.create(this, R.raw.game_click);
        h_play = MediaPlayer.create(this, R.raw.game_win);
        bubble_play = MediaPlayer.create(this, R.raw.game_bubble);
        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());

        // Each layout holds one board with its own bar.
        GameView gameView = findViewById(R.id.gameView);
        GameView1 gameView1 = findViewById(R.id.gameView1);
        // Only one of the two boards exists in a given layout and the other lookup returns null;
        // which one is non-null picks every branch below.
        if (gameView != null) {
            gameView.setActivity(this);
            if (dailyPuzzle || levelPuzzle) {
                gameView.numbers_ = game.numbers;
                gameView.solved_hLines_ = game.hLines;
                gameView.solved_vLines_ = game.vLines;
            }
            // The listener codes differ by layout: Redo is 8 here and 0 in landscape, and reset is
            // 11 here and 5 there, so the same button is handled by a different code in each
            // layout.
            findViewById(R.id.Back).setOnClickListener(new ToolbarClickListener(3, this));
            findViewById(R.id.Undo).setOnClickListener(new ToolbarClickListener(7, this));
            findViewById(R.id.Redo).setOnClickListener(new ToolbarClickListener(8, this));
            findViewById(R.id.Erase).setOnClickListener(new ToolbarClickListener(9, this));
            findViewById(R.id.Notes).setOnClickListener(new ToolbarClickListener(10, this));
            findViewById(R.id.reset).setOnClickListener(new ToolbarClickListener(11, this));
            findViewById(R.id.Hint).setOnClickListener(v -> showRewardedAdPopup(2));
        } else {
            gameView1.setActivity(this);
            if (dailyPuzzle || levelPuzzle) {
                gameView1.numbers_ = game.numbers;
                gameView1.solved_hLines_ = game.hLines;
                gameView1.solved_vLines_ = game.vLines;
            }
            findViewById(R.id.Back1).setOnClickListener(new ToolbarClickListener(3, this));
            findViewById(R.id.Redo1).setOnClickListener(new ToolbarClickListener(0, this));
            findViewById(R.id.Erase1).setOnClickListener(new ToolbarClickListener(1, this));
            findViewById(R.id.Notes1).setOnClickListener(new ToolbarClickListener(2, this));
            findViewById(R.id.reset).setOnClickListener(new ToolbarClickListener(5, this));
            findViewById(R.id.Undo1).setOnClickListener(new ToolbarClickListener(12, this));
            findViewById(R.id.Hint1).setOnClickListener(v -> showRewardedAdPopup(1));
        }
        findViewById(R.id.settings).setOnClickListener(new ToolbarClickListener(4, this));
        findViewById(R.id.Paint_specific).setOnClickListener(new ToolbarClickListener(6, this));
        // mode is captured as it was at startup, so the slot is labelled with the difficulty
        // actually played, including a continued slot's own.
        findViewById(R.id.Save).setOnClickListener(v -> saveGame(MODES[mode - 1]));

        // A tap on a paused board resumes it without this view, so the board's own flag tells
        // whether a press pauses or resumes.
        ((pause) findViewById(R.id.Pause)).listener = isOdd -> {
            boolean pausing = gameView != null ? !gameView.paused : !gameView1.paused;
            if (gameView != null) {
                gameView.setPause(pausing);
                gameView.invalidate();
            } else {
                gameView1.setPause(pausing);
                gameView1.invalidate();
            }
            // The pending tick is removed in both cases, so a resume never leaves two runnables
            // posting.
            timerHandler.removeCallbacks(timerRunnable);
            if (pausing) {
                // Captures the time played so far at the moment of pausing; with the runnable
                // stopped, the shown time stays frozen.
                elapsedMillis = System.currentTimeMillis() - startTime;
            } else {
                // Shifts startTime back by the played time: paused at 30 s and resumed later,
                // startTime becomes now minus 30000, so the clock continues from 00:30.
                startTime = System.currentTimeMillis() - elapsedMillis;
                timerHandler.post(timerRunnable);
            }
        };

        // onCreate passes false, so colorsApplied records that no skin button has been pressed
        // yet.
        applyColors(false);
        // Set after all the loading above, so time spent reading the level file or generating a
        // puzzle is not counted.
        startTime = System.currentTimeMillis();
        timerHandler.post(timerRunnable);
    }

    @Override
    protected void onDestroy() {
        // Stops the self-posting timer, whose runnable would otherwise keep this activity
        // reachable from the main looper.
        timerHandler.removeCallbacks(timerRunnable);
        ic_play.release();
        h_play.release();
        bubble_play.release();
        super.onDestroy();
    }

    /**
     * Loads the puzzle to play: the saved slot for continue, the level from res/raw/levels, or a
     * new native puzzle in mode's difficulty (the one native-lib holds when sameNative), which game
     * copies for saving.
     */
    public void startPuzzle(int mode, boolean sameNative) {
        // The saved slot holds the string saveGame wrote from game.toString, which load reads
        // back.
        if (dailyPuzzle) {
            game.load(getSharedPreferences("prefs", MODE_PRIVATE).getString(slotKey(dailyIndex), ""));
        } else if (levelPuzzle) {
            try (BufferedReader levels = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.levels)))) {
                for (int level = 1; level < selectedLevel; level++) {
                    levels.readLine();
                }
                game.load(levels.readLine());
            } catch (IOException e) {
                // Wrapped unchecked, so a read failure ends onCreate with an exception instead of
                // leaving game empty.
                throw new IllegalStateException(e);
            }
        } else {
            // sameNative keeps the puzzle native-lib already holds, so only its string is fetched
            // again.
            if (!sameNative) {
                generatePuzzle(mode);
            }
            game.load(getPuzzle());
        }
    }

    // Slot 0 is "xyz", slots 1 to 4 are "xyz1" to "xyz4"; "date_" and "mode_" prefix the others.
    private static String slotKey(int slot) {
        // For example slot 0 gives "xyz" and slot 3 gives "xyz3", so "date_xyz3" holds slot 3's
        // date.
        return slot == 0 ? "xyz" : "xyz" + slot;
    }

    /**
     * Puts the puzzle on the board at the front of the saved queue, which the home screen shows
     * and Continue plays. The other slots move back by one and slot 4 falls off; a continued slot's
     * index moves with it, or names the new copy in slot 0 when it falls off, so its win removes
     * the slot that was played.
     */
    public void saveGame(String modeName) {
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Reads come from prefs, not from the pending editor, so each slot receives its
        // neighbour's old value whatever the loop order, and slot 4's old value is simply
        // overwritten.
        for (int slot = 4; slot > 0; slot--) {
            // The puzzle, its date and its mode move together, so a slot's three keys always
            // describe one game.
            for (String prefix : new String[]{"", "date_", "mode_"}) {
                editor.putString(prefix + slotKey(slot), prefs.getString(prefix + slotKey(slot - 1), ""));
            }
        }
        editor.putString(slotKey(0), game.toString());
        editor.putString("date_" + slotKey(0), new SimpleDateFormat("MMM dd", Locale.getDefault()).format(new Date()));
        editor.putString("mode_" + slotKey(0), modeName);
        if (dailyPuzzle) {
            // For example a continued slot 2 moves to 3, while slot 4 falls off and wraps to 0,
            // the copy just written.
            editor.putInt("current_date_index_xyz", dailyIndex = dailyIndex < 4 ? dailyIndex + 1 : 0);
        }
        editor.apply();
    }

    public View _$_findCachedViewById(int id) {
        // A missing id stores null, and since get cannot tell that from an absent key, such ids
        // are looked up again on each call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public boolean getDailyPuzzle() {
        return dailyPuzzle;
    }

    public boolean getLevelPuzzle() {
        return levelPuzzle;
    }

    public boolean getSavedGame() {
        return savedGame;
    }

    // A second finger starts or ends a pinch, which the board's scale detector zooms by itself.
    public void handleMultiTouch() {
    }

    // Back to the home screen, where a new game is picked.
    public void newGame() {
        // The home screen replaces this one, and finish drops the game from the back stack.
        startActivity(new Intent(this, New_Game.class));
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
        finish();
    }

    // The same puzzle with its lines cleared and the timer at zero.
    public void resetGame() {
        // recreate keeps the view model, so game survives and onCreate skips startPuzzle while the
        // boards and timer start fresh.
        recreate();
    }

    /**
     * Undo or redo of the last change at (row, col): lines takes the "before" state of from's
     * (before, after) pair, to gets the reversed pair, and the history stacks get the position.
     * from then holds the edge's next change in the same direction: taps step empty, line, cross,
     * so after (before, after) comes (before + (before - after), before), modulo 3.
     * vertex is that edge in pixels; the drawing lists and, as after a tap, the clue shading follow
     * the new state.
     */
    public void restoreState(FourTuple vertex, int row, int col,
                             Vector<Vector<Pair<Integer, Integer>>> from, Vector<Vector<Pair<Integer, Integer>>> to,
                             Vector<FourTuple> crossed, Vector<FourTuple> sol, Vector<Boolean> dotted,
                             Vector<Vector<Integer>> lines, Vector<Integer> histRow, Vector<Integer> histCol,
                             Vector<Boolean> histVertical, boolean vertical) {
        Pair<Integer, Integer> change = from.get(row).get(col);
        int state = change.getFirst();
        lines.get(row).set(col, state);
        // to's pair is reversed so the opposite stack replays this change forwards: (1, 2) becomes
        // (2, 1).
        to.get(row).set(col, new Pair<>(change.getSecond(), change.getFirst()));
        // floorMod keeps the result in 0 to 2 where % would give -1: undoing empty to line, (0,
        // 1), leaves (2, 0), the cross-to-empty step; undoing line to cross, (1, 2), leaves (0,
        // 1).
        from.get(row).set(col, new Pair<>(Math.floorMod(2 * state - change.getSecond(), 3), state));
        // All three history vectors grow together, so one index names the row, column and
        // direction of a step.
        histRow.add(row);
        histCol.add(col);
        histVertical.add(vertical);
        // Edges are found by value with the board's own lookup.
        GameView gameView = findViewById(R.id.gameView);
        GameView1 gameView1 = findViewById(R.id.gameView1);
        int solIndex = gameView != null ? gameView.indexOfLine(sol, vertex) : gameView1.findLineIndex(sol, vertex);
        // sol and dotted are parallel lists, so an entry is removed from both at the same index to
        // keep them aligned; -1 means the edge is not drawn as a line.
        if (solIndex > -1 && state != solidState) {
            sol.removeElementAt(solIndex);
            dotted.removeElementAt(solIndex);
        } else if (solIndex == -1 && state == solidState) {
            sol.add(vertex);
            // Notes are on while notesEnabled is false (see the notes toggle).
            dotted.add(!notesEnabled);
        }
        int crossedIndex = gameView != null ? gameView.indexOfLine(crossed, vertex) : gameView1.findLineIndex(crossed, vertex);
        // Crosses follow the same rule as lines, without a dotted list.
        if (crossedIndex > -1 && state != crossState) {
            crossed.removeElementAt(crossedIndex);
        } else if (crossedIndex == -1 && state == crossState) {
            crossed.add(vertex);
        }
        // Clues that come from numbers_ skip this step; the two boards name the same update
        // differently.
        if (!levelPuzzle && !dailyPuzzle && !savedGame) {
            if (gameView != null) {
                gameView.updateNumbers(row, col, vertical, state == solidState);
            } else {
                gameView1.updateBlackNumbers(row, col, vertical, state == solidState);
            }
        }
    }

    public void closeSettings() {
        // Tolerates a popup that was never created.
        if (popUpWindow_settings != null) {
            popUpWindow_settings.dismiss();
        }
        // Cleared in both cases, so the flag is never left set once this returns.
        settingsPopupShown = false;
    }

    public void dismissPopups(boolean settings) {
        // Only the settings popup is handled; false does nothing.
        if (settings) {
            closeSettings();
        }
    }

    // Opens the rewarded-ad popup. Its ad button fixes one line on the board ClickHandler's
    // which names: 2 for gameView, 1 for gameView1.
    private void showRewardedAdPopup(int which) {
        // Inflated without a parent, since the PopupWindow holds the view itself.
        View popupView = getLayoutInflater().inflate(R.layout.rewarded_ad_popup, null);
        // A new window each call replaces the stored reference, so only the latest one can be
        // reached through popUpWindow_rewardedAd.
        popUpWindow_rewardedAd = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUpWindow_rewardedAd.showAtLocation(MainActivity1, Gravity.CENTER, 0, 0);
        // Code 0 goes to the cancel button, and which is passed unchanged to the watch button.
        popupView.findViewById(R.id.hint_cancel).setOnClickListener(new ClickHandler(0, this));
        popupView.findViewById(R.id.hint_watch).setOnClickListener(new ClickHandler(which, this));
    }

    /**
     * Paints the board, its bar, the pause and back icons and the timer box in theme colorCounter.
     */
    public void applyColors(boolean applied) {
        // colorCounter must be 1 to 8: theme 3, for example, reads index 2, which is theme2_blue
        // here and box2_blue for the timer.
        int color = getResources().getColor(THEME_COLORS[colorCounter - 1]);
        GameView gameView = findViewById(R.id.gameView);
        GameView1 gameView1 = findViewById(R.id.gameView1);
        if (gameView != null) {
            // The five board paints share one colour, and the board only repaints on the
            // invalidate after them.
            gameView.linePaint.setColor(color);
            gameView.crosslinePaint.setColor(color);
            gameView.circlePaint.setColor(color);
            gameView.dottedPaint.setColor(color);
            gameView.pauseCirclePaint.setColor(color);
            gameView.invalidate();
            // Portrait buttons get a colour filter and recoloured labels, while landscape buttons
            // get a background tint instead.
            for (int id : new int[]{R.id.Undo, R.id.Redo, R.id.Notes, R.id.Erase, R.id.Hint}) {
                ((ImageButton) findViewById(id)).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            for (int id : new int[]{R.id.undo_text, R.id.redo_text, R.id.notes_text, R.id.erase_text, R.id.hint_text}) {
                ((TextView) findViewById(id)).setTextColor(color);
            }
            ((back) findViewById(R.id.Back)).getPaint().setColor(color);
            // back draws with its paint in onDraw, so it must be invalidated to pick up the new
            // colour; the pause icon below works the same way.
            findViewById(R.id.Back).invalidate();
        } else {
            gameView1.linePaint.setColor(color);
            gameView1.crosslinePaint.setColor(color);
            gameView1.circlePaint.setColor(color);
            gameView1.dottedPaint.setColor(color);
            gameView1.pauseCirclePaint.setColor(color);
            gameView1.invalidate();
            for (int id : new int[]{R.id.Back1, R.id.Undo1, R.id.Redo1, R.id.Notes1, R.id.Erase1, R.id.Hint1}) {
                ((FloatingActionButton) findViewById(id)).setBackgroundTintList(ColorStateList.valueOf(color));
            }
            ((TextView) findViewById(R.id.notes_text)).setTextColor(color);
        }
        ((ImageButton) findViewById(R.id.Paint_specific)).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ((pause) findViewById(R.id.Pause)).getPaint().setColor(color);
        findViewById(R.id.Pause).invalidate();
        ((TextView) findViewById(R.id.level)).setTextColor(color);
        // Uses the same index as the line colour, so the timer box matches the theme.
        findViewById(R.id.timer).setBackgroundResource(TIMER_BOXES[colorCounter - 1]);
        // Set last, after every view has taken the new colour.
        colorsApplied = applied;
    }

    // Skins 1 to 8, shown at once; ok keeps the choice.
    public void onFirstButtonClick() {
        // Nothing is written to "color_counter" here; only the shown colours change.
        colorCounter = 1;
        applyColors(true);
    }

    public void onSecondButtonClick() {
        colorCounter = 2;
        applyColors(true);
    }

    public void onThirdButtonClick() {
        colorCounter = 3;
        applyColors(true);
    }

    public void onFourthButtonClick() {
        colorCounter = 4;
        applyColors(true);
    }

    public void onFifthButtonClick() {
        colorCounter = 5;
        applyColors(true);
    }

    public void onSixthButtonClick() {
        colorCounter = 6;
        applyColors(true);
    }

    public void onSeventhButtonClick() {
        colorCounter = 7;
        applyColors(true);
    }

    public void onEighthButtonClick() {
        colorCounter = 8;
        applyColors(true);
    }
}
