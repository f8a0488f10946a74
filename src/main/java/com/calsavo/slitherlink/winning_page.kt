/*
 * Shows the end-of-puzzle screen. It reads the finished game's time, difficulty, board mode and
 * theme from the "prefs" SharedPreferences, displays the time and record, counts the win, and
 * keeps five best times each for regular and irregular boards. onCreate sets up the interstitial
 * ad and click sound, formats the elapsed time, adds the win once per fresh creation, schedules
 * confetti 3.5 seconds later and binds both buttons to ActionClickListener. onStart themes every
 * view from color_counter, lowers the matching record, writes all records back and replaces the
 * best-time text with that record; onStop writes them again. Views come through findCachedView,
 * and ActionClickListener reads this activity's public fields when clicked.
 */
package com.calsavo.slitherlink

import android.app.ProgressDialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

import app.slither.BoardFactory

import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource

/**
 * Most fields start with a default that is also passed as the fallback to the matching
 * SharedPreferences read, so a missing key leaves the field at its initial value.
 */
class winning_page : AppCompatActivity() {
    companion object {
        /**
         * Kind number given to ActionClickListener for the home button, selecting its branch that
         * starts a new game.
         */
        const val DEFAULT_INDEX     = 0
    }

    /**
     * Duration of the finished game in milliseconds, read from the "millis" key in onCreate; 0
     * when the key is absent.
     */
    var elapsedMillis                   : Long = 0
    /**
     * Assigned only by ActionClickListener's non-level branch and holds the most recently opened
     * difficulty popup.
     */
    lateinit var popUpWindow            : PopupWindow
    /**
     * Both default to true and are replaced in onCreate by the "Sound" and "SfxSound" preferences;
     * the click sound plays when either one is true.
     */
    @JvmField var soundEnabled          : Boolean = true
    @JvmField var sfxEnabled            : Boolean = true
    /**
     * Created on the first findCachedView call; maps view ids to views for this activity instance
     * only, so a recreated page starts with an empty cache.
     */
    var viewCache                       : HashMap<Int, View>? = null
    /**
     * Selects which set of five records onStart updates and shows: the irregular fields when true,
     * the regular ones otherwise. Read from "bIrregular" in onCreate.
     */
    var irregularMode                               : Boolean = false
    /**
     * Read from "islevel" in onCreate; it relabels the new-game button and sends its click back to
     * MainActivity instead of the difficulty popup.
     */
    var levelMode                                   : Boolean = false
    lateinit var interstitialAd         : InterstitialAd

    /**
     * Theme index from "color_counter"; values 1 to 8 drive onStart's colours, the confetti colour
     * and the popup tint in ActionClickListener.
     */
    var colorCounter                                : Int = 1
    /**
     * Total wins, refreshed from "number_of_wins" in onStart after onCreate has already added this
     * win.
     */
    var winCount                                    : Int = 0
    /**
     * Difficulty selector read from "numbers_to_delete": 35, 40, 45, 50 and 55 map to the fast,
     * easy, medium, hard and expert records. Any other value updates no record and shows 00:00 as
     * the best time, while the default 40 makes a missing key count as easy.
     */
    var numbersToDelete                             : Int = 40
    /**
     * Read in onCreate and again in onStart, written back in onStart and onStop, and passed to
     * New_Game as "show_ad".
     */
    var showAd                                      : Boolean = true
    /**
     * Best time from the single "best_time_millis" key. It is shown by onCreate only until onStart
     * overwrites that text with the per-difficulty record, and nothing in this class saves it.
     */
    var bestTimeMillis                              : Long = 0
    /**
     * For each difficulty field, 0 means no record yet; onStart then takes the current game's time
     * as the first record.
     */
    var bestTimeFastMillis                          : Long = 0
    var bestTimeEasyMillis                          : Long = 0
    var bestTimeMediumMillis                        : Long = 0
    var bestTimeHardMillis                          : Long = 0
    var bestTimeExpertMillis                        : Long = 0
    /**
     * Irregular-board records, kept apart from the regular ones under their own
     * "best_time_millis_irregular_*" keys.
     */
    var bestTimeIrregularFastMillis                 : Long = 0
    var bestTimeIrregularEasyMillis                 : Long = 0
    var bestTimeIrregularMediumMillis               : Long = 0
    var bestTimeIrregularHardMillis                 : Long = 0
    var bestTimeIrregularExpertMillis               : Long = 0

    /**
     * Created in onCreate from the concrete_knock raw resource and released in onDestroy;
     * ActionClickListener starts it on clicks.
     */
    lateinit var clickSoundPlayer       : MediaPlayer

    //fb_ads
    lateinit var mInterstitialAdUnitId                  : String
    /**
     * Kept as a field so the same listener object is attached through the load config below.
     */
    lateinit var interstitialAdListener                 : InterstitialAdListener

    /**
     * The content view is set first because every findCachedView call below needs the inflated
     * layout, and interstitialAd and clickSoundPlayer are created here because onDestroy uses both
     * unconditionally.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_winning_page)

        //fb-ads
        mInterstitialAdUnitId = getString(R.string.fb_interstitial_ad_unit_id)
        // Instantiate an InterstitialAd object.
        AudienceNetworkAds.initialize(this)
        // The Audience Network SDK is initialised before the InterstitialAd is built with the
        // placement id taken from string resources.
        interstitialAd = InterstitialAd(this, mInterstitialAdUnitId)

        // Set listeners for the Interstitial Ad
        interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(null, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(null, "Interstitial ad dismissed.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                Log.e(null, "Interstitial ad failed to load: " + adError.errorMessage)
            }

            // Shows the ad as soon as it finishes loading, so the interstitial can appear over
            // this page without any click; showInterstitialIfLoaded separately shows it at click
            // time when it is loaded and still valid.
            override fun onAdLoaded(ad: Ad) {
                Log.d(null, "Interstitial ad is loaded and ready to be displayed!")
                // Show the ad
                interstitialAd.show()
            }

            override fun onAdClicked(ad: Ad) {
                Log.d(null, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d(null, "Interstitial ad impression logged!")
            }
        }

        // Loading starts on every onCreate while show_ad is on, so each new instance of this page
        // requests an ad.
        if (getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("show_ad", showAd)) {
            // The listener is attached through the load config, which is how onAdLoaded gets
            // called. The show_ad check reads preferences directly because the showAd field still
            // holds its default here and is only updated further down.
            interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build()
            )
        }

        // MediaPlayer.create returns an already prepared player, so start can be called straight
        // from a click.
        clickSoundPlayer            = MediaPlayer.create(this@winning_page,
            R.raw.concrete_knock)

        var prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Both flags default to true when the keys are absent.
        soundEnabled                = prefs.getBoolean("Sound",true)
        sfxEnabled                  = prefs.getBoolean("SfxSound",true)

        // level-mode
        levelMode                       = prefs.getBoolean("islevel",levelMode)
        // Only the label changes; the click still goes to ActionClickListener kind 1, which checks
        // levelMode itself.
        if(levelMode){
            (findCachedView(R.id.new_game_button2) as Button).text = "GO TO NEXT LEVEL"
        }

        // The runnable reads colorCounter and the window width when it runs, not when it is
        // posted. onStart runs before the delayed post fires, so colorCounter already holds the
        // stored theme.
        val confettiRunnable = Runnable {
            // A single entry means every piece has the same colour; if colorCounter is outside 1
            // to 8 the entry stays 0.
            val possibleColors = IntArray(1)
            when (colorCounter) {
                1 -> possibleColors[0] = resources.getColor(R.color.original_pink)
                2 -> possibleColors[0] = resources.getColor(R.color.theme1_blue)
                3 -> possibleColors[0] = resources.getColor(R.color.theme2_blue)
                4 -> possibleColors[0] = resources.getColor(R.color.theme3_pink)
                5 -> possibleColors[0] = resources.getColor(R.color.pro_theme1_blue)
                6 -> possibleColors[0] = resources.getColor(R.color.pro_theme2_blue)
                7 -> possibleColors[0] = resources.getColor(R.color.bright_green)
                8 -> possibleColors[0] = resources.getColor(R.color.insta_yellow)
            }
            // BoardFactory receives the colour array and fills ConfettiManager's generator
            // argument.
            val factory = BoardFactory(possibleColors)
            // A line source from (0, 0) to (window width, 0), so pieces start anywhere along the
            // full top edge.
            val displayArea = ConfettiSource(
                0, 0,
                window.decorView.width, 0
            )
            // winning_page1 is the root ConstraintLayout that receives the confetti view, the same
            // view onStart gives its background colour.
            val fireworkGroup: ConstraintLayout = findCachedView(R.id.winning_page1) as ConstraintLayout
            val confettiManager = ConfettiManager(this, factory, displayArea, fireworkGroup)
            // Emission lasts 10,000 ms at 40 pieces per second, about 400 pieces in total.
            confettiManager.setEmissionDuration(10000L)
            confettiManager.setEmissionRate(40f)
            // Velocity settings are value and deviation pairs: horizontal speed spreads around 0
            // by 50, so pieces drift either way, and vertical speed centres on 200 with the same
            // spread, so they fall downward.
            confettiManager.setVelocityX(0f, 50f)
            confettiManager.setVelocityY(200f, 50f)
            confettiManager.setRotationalVelocity(180f, 180f)
            confettiManager.setInitialRotation(180, 180)
            confettiManager.setRotationalAcceleration(360f, 180f)
            confettiManager.setTargetRotationalVelocity(360f, 0f)

            // restart the animation: recycle the running particles and attach the view to the layout
            confettiManager.animate()
        }
        // Handler() binds to the looper of the calling thread, the main thread in onCreate, so the
        // runnable also runs there and may touch views.
        Handler().postDelayed(confettiRunnable, 3500)

        //time
        elapsedMillis           = prefs.getLong("millis",0L)

        // Integer division drops fractions: 3,725,000 ms gives 3725 s, 62 min and 5 s; since 62 is
        // at least 60 the hour form is used, 1 h 2 min, shown as "01:02:05".
        val totalTimeSeconds    = (elapsedMillis/1000).toInt()
        val mins                = totalTimeSeconds/60
        val sec                 = totalTimeSeconds%60

        if (mins>=60){
            val hours = mins/60
            val actualMins = mins%60
            val time = String.format("%02d:%02d:%02d", hours, actualMins, sec)
            (findCachedView(R.id.time_actual_text) as TextView).text = time
        }
        else{
            // Below an hour only minutes and seconds appear: 125,000 ms is 125 s, shown as
            // "02:05", and 59,999 ms shows "00:59".
            val time = String.format("%02d:%02d", mins, sec)
            (findCachedView(R.id.time_actual_text) as TextView).text = time
        }

        // bestTime
        bestTimeMillis          = prefs.getLong("best_time_millis", 0L)

        // A stored 0 passes the 0.1 test and counts as no record, so the current time is shown.
        // Otherwise the smaller value wins; for example a stored 90,000 and a current 75,000 show
        // 75,000.
        if ((elapsedMillis < bestTimeMillis) || (bestTimeMillis < 0.1)){
            bestTimeMillis      = elapsedMillis
        }

        // Same hour-or-minute formatting as the elapsed time above, applied to this record.
        val totalBestTimeSeconds    = (bestTimeMillis/1000).toInt()
        val minsb                = totalBestTimeSeconds/60
        val secb                 = totalBestTimeSeconds%60

        if (minsb>=60){
            val hoursb = minsb/60
            val actualMinsb = minsb%60
            val timeb = String.format("%02d:%02d:%02d", hoursb, actualMinsb, secb)
            (findCachedView(R.id.best_time_actual_text) as TextView).text = timeb
        }
        else{
            val timeb = String.format("%02d:%02d", minsb, secb)
            (findCachedView(R.id.best_time_actual_text) as TextView).text = timeb
        }

        // These values are read here, before onStart, which uses them to select the record it
        // updates and shows.
        numbersToDelete         = prefs.getInt("numbers_to_delete", numbersToDelete
        )
        irregularMode           = prefs.getBoolean("bIrregular", irregularMode)
        // Now takes the stored flag, with the field's default true as fallback.
        showAd                  = prefs.getBoolean("show_ad", showAd)
        // A win is counted once, when the page is first created. onStart runs again after the
        // interstitial, Home or a rotation, and a recreated page brings back its saved state.
        if (savedInstanceState == null) {
            // apply updates the in-memory preferences immediately, so onStart's later read already
            // includes this win. For example a stored 9 becomes 10, shown as "You scored 10 wins
            // in total".
            prefs.edit().putInt("number_of_wins", prefs.getInt("number_of_wins", 0) + 1).apply()
        }

        // Home gets kind 0 and the new-game button kind 1; both listeners hold this activity and
        // read its fields at click time, after onStart has run.
        findViewById<ImageButton>(R.id.home_button).setOnClickListener(ActionClickListener(DEFAULT_INDEX, this@winning_page))
        findViewById<Button>(R.id.new_game_button2).setOnClickListener(ActionClickListener(1, this@winning_page))
    }

    /**
     * The ad is released before super.onDestroy so its listener stops calling back into this
     * activity; the click sound's player is released with it.
     */
    override fun onDestroy() {
        // Destroy the interstitial ad.
        if (interstitialAd != null) {
            interstitialAd.destroy()
        }
        // Frees the player that onCreate created; each new instance of the page creates its own.
        clickSoundPlayer.release()
        super.onDestroy()
    }

    /**
     * Runs on every start, including returns from the ad, Home or another activity, so theming,
     * the record update and the best-time text are recomputed each time. Repeating the update is
     * harmless, because a second pass with the same elapsed time changes nothing.
     */
    override fun onStart() {
        // Read once and used by the status-bar check in every theme branch.
        val APILevel = Build.VERSION.SDK_INT
        super.onStart()

        var prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)

        //colors
        colorCounter            = prefs.getInt("color_counter", colorCounter)
        if(colorCounter == 1){
            ProgressDialog(this, R.style.dialog_original)
        }
        else if(colorCounter == 2){
            ProgressDialog(this, R.style.dialog_theme1)
        }
        else if(colorCounter == 3){
            ProgressDialog(this, R.style.dialog_theme2)
        }
        else if(colorCounter == 4){
            ProgressDialog(this, R.style.dialog_theme3)
        }
        // Each branch sets accent text, background, line, button and bar colours for the whole
        // page; values outside 1 to 8 match no branch and leave the layout's colours.
        when(colorCounter){
            1 ->{
                (findCachedView(R.id.image) as border_top).paint.color = resources.getColor(R.color.original_pink)
                // statusBarColor exists from API 21 (LOLLIPOP), and
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set with FLAG_TRANSLUCENT_STATUS
                // cleared for the colour to show.
                if (APILevel >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = resources.getColor(R.color.original_pink)
                }
                (findCachedView(R.id.awesome) as TextView).setTextColor(resources.getColor(R.color.original_pink))
                (findCachedView(R.id.time_text) as TextView).setTextColor(resources.getColor(R.color.original_pink))
                (findCachedView(R.id.time_actual_text) as TextView).setTextColor(resources.getColor(R.color.original_pink))
                (findCachedView(R.id.best_time_text) as TextView).setTextColor(resources.getColor(R.color.original_pink))
                (findCachedView(R.id.best_time_actual_text) as TextView).setTextColor(resources.getColor(R.color.original_pink))
                (findCachedView(R.id.win1_text) as TextView).setTextColor(resources.getColor(R.color.original_pink))
                (findCachedView(R.id.new_game_button2) as Button).setTextColor(resources.getColor(R.color.original_pink))
                (findCachedView(R.id.winning_page1) as ConstraintLayout).setBackgroundColor(resources.getColor(R.color.white))
                // The navigation bar matches the page background in every theme.
                window.navigationBarColor = resources.getColor(R.color.white)
                findCachedView(R.id.straight_line).setBackgroundColor(resources.getColor(R.color.original_pink))
                findCachedView(R.id.straight_line2).setBackgroundColor(resources.getColor(R.color.original_pink))
                (findCachedView(R.id.new_game_button2) as Button).setBackgroundColor(resources.getColor(R.color.white))
                (findCachedView(R.id.home_button) as ImageButton).setColorFilter(resources.getColor(R.color.original_pink))
                (findCachedView(R.id.home_button) as ImageButton).setBackgroundColor(resources.getColor(R.color.white))
            }
            2 ->{
                (findCachedView(R.id.image) as border_top).paint.color = resources.getColor(R.color.theme1_blue)
                if (APILevel >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    // In this theme the status bar takes the grey background colour rather than
                    // the blue accent; themes 4, 7 and 8 likewise use their background colour
                    // there.
                    window.statusBarColor = resources.getColor(R.color.theme1_grey)
                }
                (findCachedView(R.id.awesome) as TextView).setTextColor(resources.getColor(R.color.theme1_blue))
                (findCachedView(R.id.time_text) as TextView).setTextColor(resources.getColor(R.color.theme1_blue))
                (findCachedView(R.id.time_actual_text) as TextView).setTextColor(resources.getColor(R.color.theme1_blue))
                (findCachedView(R.id.best_time_text) as TextView).setTextColor(resources.getColor(R.color.theme1_blue))
                (findCachedView(R.id.best_time_actual_text) as TextView).setTextColor(resources.getColor(R.color.theme1_blue))
                (findCachedView(R.id.win1_text) as TextView).setTextColor(resources.getColor(R.color.theme1_blue))
                (findCachedView(R.id.new_game_button2) as Button).setTextColor(resources.getColor(R.color.theme1_blue))
                (findCachedView(R.id.winning_page1) as ConstraintLayout).setBackgroundColor(resources.getColor(R.color.theme1_grey))
                window.navigationBarColor = resources.getColor(R.color.theme1_grey)
                findCachedView(R.id.straight_line).setBackgroundColor(resources.getColor(R.color.theme1_blue))
                findCachedView(R.id.straight_line2).setBackgroundColor(resources.getColor(R.color.theme1_blue))
                (findCachedView(R.id.new_game_button2) as Button).setBackgroundColor(resources.getColor(R.color.theme1_grey))
                (findCachedView(R.id.home_button) as ImageButton).setColorFilter(resources.getColor(R.color.theme1_blue))
                (findCachedView(R.id.home_button) as ImageButton).setBackgroundColor(resources.getColor(R.color.theme1_grey))
            }
            3 ->{
                (findCachedView(R.id.image) as border_top).paint.color = resources.getColor(R.color.theme2_blue)
                if (APILevel >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = resources.getColor(R.color.theme2_blue)
                }
                (findCachedView(R.id.awesome) as TextView).setTextColor(resources.getColor(R.color.theme2_blue))
                (findCachedView(R.id.time_text) as TextView).setTextColor(resources.getColor(R.color.theme2_blue))
                (findCachedView(R.id.time_actual_text) as TextView).setTextColor(resources.getColor(R.color.theme2_blue))
                (findCachedView(R.id.best_time_text) as TextView).setTextColor(resources.getColor(R.color.theme2_blue))
                (findCachedView(R.id.best_time_actual_text) as TextView).setTextColor(resources.getColor(R.color.theme2_blue))
                (findCachedView(R.id.win1_text) as TextView).setTextColor(resources.getColor(R.color.theme2_blue))
                (findCachedView(R.id.new_game_button2) as Button).setTextColor(resources.getColor(R.color.theme2_blue))
                (findCachedView(R.id.winning_page1) as ConstraintLayout).setBackgroundColor(resources.getColor(R.color.theme2_pink))
                window.navigationBarColor = resources.getColor(R.color.theme2_pink)
                findCachedView(R.id.straight_line).setBackgroundColor(resources.getColor(R.color.theme2_blue))
                findCachedView(R.id.straight_line2).setBackgroundColor(resources.getColor(R.color.theme2_blue))
                (findCachedView(R.id.new_game_button2) as Button).setBackgroundColor(resources.getColor(R.color.theme2_pink))
                (findCachedView(R.id.home_button) as ImageButton).setColorFilter(resources.getColor(R.color.theme2_blue))
                (findCachedView(R.id.home_button) as ImageButton).setBackgroundColor(resources.getColor(R.color.theme2_pink))
            }
            // Theme 4 sets home_button's colour filter but not its background, so the button keeps
            // the background it already had.
            4 ->{
                (findCachedView(R.id.image) as border_top).paint.color = resources.getColor(R.color.theme3_pink)
                if (APILevel >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = resources.getColor(R.color.theme3_blue)
                }
                (findCachedView(R.id.awesome) as TextView).setTextColor(resources.getColor(R.color.theme3_pink))
                (findCachedView(R.id.time_text) as TextView).setTextColor(resources.getColor(R.color.theme3_pink))
                (findCachedView(R.id.time_actual_text) as TextView).setTextColor(resources.getColor(R.color.theme3_pink))
                (findCachedView(R.id.best_time_text) as TextView).setTextColor(resources.getColor(R.color.theme3_pink))
                (findCachedView(R.id.best_time_actual_text) as TextView).setTextColor(resources.getColor(R.color.theme3_pink))
                (findCachedView(R.id.win1_text) as TextView).setTextColor(resources.getColor(R.color.theme3_pink))
                (findCachedView(R.id.new_game_button2) as Button).setTextColor(resources.getColor(R.color.theme3_pink))
                (findCachedView(R.id.winning_page1) as ConstraintLayout).setBackgroundColor(resources.getColor(R.color.theme3_blue))
                window.navigationBarColor = resources.getColor(R.color.theme3_blue)
                findCachedView(R.id.straight_line).setBackgroundColor(resources.getColor(R.color.theme3_pink))
                findCachedView(R.id.straight_line2).setBackgroundColor(resources.getColor(R.color.theme3_pink))
                (findCachedView(R.id.new_game_button2) as Button).setBackgroundColor(resources.getColor(R.color.theme3_blue))
                (findCachedView(R.id.home_button) as ImageButton).setColorFilter(resources.getColor(R.color.theme3_pink))
            }
            5 ->{
                (findCachedView(R.id.image) as border_top).paint.color = resources.getColor(R.color.pro_theme1_blue)
                if (APILevel >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = resources.getColor(R.color.pro_theme1_blue)
                }
                (findCachedView(R.id.awesome) as TextView).setTextColor(resources.getColor(R.color.pro_theme1_blue))
                (findCachedView(R.id.time_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme1_blue))
                (findCachedView(R.id.time_actual_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme1_blue))
                (findCachedView(R.id.best_time_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme1_blue))
                (findCachedView(R.id.best_time_actual_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme1_blue))
                (findCachedView(R.id.win1_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme1_blue))
                (findCachedView(R.id.new_game_button2) as Button).setTextColor(resources.getColor(R.color.pro_theme1_blue))
                (findCachedView(R.id.winning_page1) as ConstraintLayout).setBackgroundColor(resources.getColor(R.color.pro_theme1_grey))
                window.navigationBarColor = resources.getColor(R.color.pro_theme1_grey)
                findCachedView(R.id.straight_line).setBackgroundColor(resources.getColor(R.color.pro_theme1_blue))
                findCachedView(R.id.straight_line2).setBackgroundColor(resources.getColor(R.color.pro_theme1_blue))
                (findCachedView(R.id.new_game_button2) as Button).setBackgroundColor(resources.getColor(R.color.pro_theme1_grey))
                (findCachedView(R.id.home_button) as ImageButton).setColorFilter(resources.getColor(R.color.pro_theme1_blue))
                (findCachedView(R.id.home_button) as ImageButton).setBackgroundColor(resources.getColor(R.color.pro_theme1_grey))
            }
            6 ->{
                (findCachedView(R.id.image) as border_top).paint.color = resources.getColor(R.color.pro_theme2_blue)
                if (APILevel >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = resources.getColor(R.color.pro_theme2_blue)
                }
                (findCachedView(R.id.awesome) as TextView).setTextColor(resources.getColor(R.color.pro_theme2_blue))
                (findCachedView(R.id.time_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme2_blue))
                (findCachedView(R.id.time_actual_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme2_blue))
                (findCachedView(R.id.best_time_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme2_blue))
                (findCachedView(R.id.best_time_actual_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme2_blue))
                (findCachedView(R.id.win1_text) as TextView).setTextColor(resources.getColor(R.color.pro_theme2_blue))
                (findCachedView(R.id.new_game_button2) as Button).setTextColor(resources.getColor(R.color.pro_theme2_blue))
                (findCachedView(R.id.winning_page1) as ConstraintLayout).setBackgroundColor(resources.getColor(R.color.pro_theme2_yellow))
                window.navigationBarColor = resources.getColor(R.color.pro_theme2_yellow)
                findCachedView(R.id.straight_line).setBackgroundColor(resources.getColor(R.color.pro_theme2_blue))
                findCachedView(R.id.straight_line2).setBackgroundColor(resources.getColor(R.color.pro_theme2_blue))
                (findCachedView(R.id.new_game_button2) as Button).setBackgroundColor(resources.getColor(R.color.pro_theme2_yellow))
                (findCachedView(R.id.home_button) as ImageButton).setColorFilter(resources.getColor(R.color.pro_theme2_blue))
                (findCachedView(R.id.home_button) as ImageButton).setBackgroundColor(resources.getColor(R.color.pro_theme2_yellow))
            }
            7 ->{
                (findCachedView(R.id.image) as border_top).paint.color = resources.getColor(R.color.bright_green)
                if (APILevel >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = resources.getColor(R.color.bright_dark_green)
                }
                (findCachedView(R.id.awesome) as TextView).setTextColor(resources.getColor(R.color.bright_green))
                (findCachedView(R.id.time_text) as TextView).setTextColor(resources.getColor(R.color.bright_green))
                (findCachedView(R.id.time_actual_text) as TextView).setTextColor(resources.getColor(R.color.bright_green))
                (findCachedView(R.id.best_time_text) as TextView).setTextColor(resources.getColor(R.color.bright_green))
                (findCachedView(R.id.best_time_actual_text) as TextView).setTextColor(resources.getColor(R.color.bright_green))
                (findCachedView(R.id.win1_text) as TextView).setTextColor(resources.getColor(R.color.bright_green))
                (findCachedView(R.id.new_game_button2) as Button).setTextColor(resources.getColor(R.color.bright_green))
                (findCachedView(R.id.winning_page1) as ConstraintLayout).setBackgroundColor(resources.getColor(R.color.bright_dark_green))
                window.navigationBarColor = resources.getColor(R.color.bright_dark_green)
                findCachedView(R.id.straight_line).setBackgroundColor(resources.getColor(R.color.bright_green))
                findCachedView(R.id.straight_line2).setBackgroundColor(resources.getColor(R.color.bright_green))
                (findCachedView(R.id.new_game_button2) as Button).setBackgroundColor(resources.getColor(R.color.bright_dark_green))
                (findCachedView(R.id.home_button) as ImageButton).setColorFilter(resources.getColor(R.color.bright_green))
                (findCachedView(R.id.home_button) as ImageButton).setBackgroundColor(resources.getColor(R.color.bright_dark_green))
            }
            8 ->{
                (findCachedView(R.id.image) as border_top).paint.color = resources.getColor(R.color.insta_yellow)
                if (APILevel >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = resources.getColor(R.color.insta_brown)
                }
                (findCachedView(R.id.awesome) as TextView).setTextColor(resources.getColor(R.color.insta_yellow))
                (findCachedView(R.id.time_text) as TextView).setTextColor(resources.getColor(R.color.insta_yellow))
                (findCachedView(R.id.time_actual_text) as TextView).setTextColor(resources.getColor(R.color.insta_yellow))
                (findCachedView(R.id.best_time_text) as TextView).setTextColor(resources.getColor(R.color.insta_yellow))
                (findCachedView(R.id.best_time_actual_text) as TextView).setTextColor(resources.getColor(R.color.insta_yellow))
                (findCachedView(R.id.win1_text) as TextView).setTextColor(resources.getColor(R.color.insta_yellow))
                (findCachedView(R.id.new_game_button2) as Button).setTextColor(resources.getColor(R.color.insta_yellow))
                (findCachedView(R.id.winning_page1) as ConstraintLayout).setBackgroundColor(resources.getColor(R.color.insta_brown))
                window.navigationBarColor = resources.getColor(R.color.insta_brown)
                findCachedView(R.id.straight_line).setBackgroundColor(resources.getColor(R.color.insta_yellow))
                findCachedView(R.id.straight_line2).setBackgroundColor(resources.getColor(R.color.insta_yellow))
                (findCachedView(R.id.new_game_button2) as Button).setBackgroundColor(resources.getColor(R.color.insta_brown))
                (findCachedView(R.id.home_button) as ImageButton).setColorFilter(resources.getColor(R.color.insta_yellow))
                (findCachedView(R.id.home_button) as ImageButton).setBackgroundColor(resources.getColor(R.color.insta_brown))
            }
        }

        //best-times stored in shared prefrences
        bestTimeFastMillis          = prefs.getLong("best_time_millis_fast", bestTimeFastMillis)
        // Records are reloaded from preferences on each start, with the current field values as
        // fallbacks.
        bestTimeEasyMillis          = prefs.getLong("best_time_millis_easy", bestTimeEasyMillis)
        bestTimeMediumMillis        = prefs.getLong("best_time_millis_medium", bestTimeMediumMillis)
        bestTimeHardMillis          = prefs.getLong("best_time_millis_hard", bestTimeHardMillis)
        bestTimeExpertMillis        = prefs.getLong("best_time_millis_expert", bestTimeExpertMillis)
        bestTimeIrregularFastMillis = prefs.getLong("best_time_millis_irregular_fast", bestTimeIrregularFastMillis)
        bestTimeIrregularEasyMillis = prefs.getLong("best_time_millis_irregular_easy", bestTimeIrregularEasyMillis)
        bestTimeIrregularMediumMillis   = prefs.getLong("best_time_millis_irregular_medium", bestTimeIrregularMediumMillis)
        bestTimeIrregularHardMillis     = prefs.getLong("best_time_millis_irregular_hard", bestTimeIrregularHardMillis)
        bestTimeIrregularExpertMillis   = prefs.getLong("best_time_millis_irregular_expert", bestTimeIrregularExpertMillis)
        // Unlike the records, a missing key gives 0 rather than the field's current value.
        winCount                        = prefs.getInt("number_of_wins", 0)
        showAd                          = prefs.getBoolean("show_ad",showAd)

        // time & best-time
        if(!(irregularMode)){
            // For the chosen difficulty, a record above 0 is replaced only by a faster time, and a
            // record of 0 is taken over by the current time. Easy (40) with a record of 90,000 and
            // an elapsed 75,000 becomes 75,000; with a record of 0 it becomes the elapsed time.
            when (numbersToDelete) {
                35 -> {
                    if (bestTimeFastMillis > 0) {
                        if (elapsedMillis < bestTimeFastMillis) {
                            bestTimeFastMillis = elapsedMillis
                        }
                    }
                    else {
                        bestTimeFastMillis = elapsedMillis
                    }
                }
                40 -> {
                    if (bestTimeEasyMillis > 0) {
                        if (elapsedMillis < bestTimeEasyMillis) {
                            bestTimeEasyMillis = elapsedMillis
                        }
                    } else {
                        bestTimeEasyMillis = elapsedMillis
                    }
                }
                45 -> {
                    if (bestTimeMediumMillis > 0) {
                        if (elapsedMillis < bestTimeMediumMillis) {
                            bestTimeMediumMillis = elapsedMillis
                        }
                    } else {
                        bestTimeMediumMillis = elapsedMillis
                    }
                }
                50 -> {
                    if (bestTimeHardMillis > 0) {
                        if (elapsedMillis < bestTimeHardMillis) {
                            bestTimeHardMillis = elapsedMillis
                        }
                    } else {
                        bestTimeHardMillis = elapsedMillis
                    }
                }
                55 -> {
                    if (bestTimeExpertMillis > 0) {
                        if (elapsedMillis < bestTimeExpertMillis) {
                            bestTimeExpertMillis = elapsedMillis
                        }
                    } else {
                        bestTimeExpertMillis = elapsedMillis
                    }
                }
            }
        }
        else{
            // Same rule for irregular boards, writing the irregular record of the chosen
            // difficulty instead.
            when (numbersToDelete) {
                35 -> {
                    if (bestTimeIrregularFastMillis > 0) {
                        if (elapsedMillis < bestTimeIrregularFastMillis) {
                            bestTimeIrregularFastMillis = elapsedMillis
                        }
                    } else {
                        bestTimeIrregularFastMillis = elapsedMillis
                    }
                }
                40 -> {
                    if (bestTimeIrregularEasyMillis > 0) {
                        if (elapsedMillis < bestTimeIrregularEasyMillis) {
                            bestTimeIrregularEasyMillis = elapsedMillis
                        }
                    } else {
                        bestTimeIrregularEasyMillis = elapsedMillis
                    }
                }
                45 -> {
                    if (bestTimeIrregularMediumMillis > 0) {
                        if (elapsedMillis < bestTimeIrregularMediumMillis) {
                            bestTimeIrregularMediumMillis = elapsedMillis
                        }
                    } else {
                        bestTimeIrregularMediumMillis = elapsedMillis
                    }
                }
                50 -> {
                    if (bestTimeIrregularHardMillis > 0) {
                        if (elapsedMillis < bestTimeIrregularHardMillis) {
                            bestTimeIrregularHardMillis = elapsedMillis
                        }
                    } else {
                        bestTimeIrregularHardMillis = elapsedMillis
                    }
                }
                55 -> {
                    if (bestTimeIrregularExpertMillis > 0) {
                        if (elapsedMillis < bestTimeIrregularExpertMillis) {
                            bestTimeIrregularExpertMillis = elapsedMillis
                        }
                    } else {
                        bestTimeIrregularExpertMillis = elapsedMillis
                    }
                }

            }
        }

        // All ten records, the win count and the ad flag are written back, not only the record
        // that may have changed.
        val editor      = prefs.edit()
        editor.putLong("best_time_millis_fast", bestTimeFastMillis)
        editor.putLong("best_time_millis_easy", bestTimeEasyMillis)
        editor.putLong("best_time_millis_medium", bestTimeMediumMillis)
        editor.putLong("best_time_millis_hard", bestTimeHardMillis)
        editor.putLong("best_time_millis_expert", bestTimeExpertMillis)
        editor.putLong("best_time_millis_irregular_fast", bestTimeIrregularFastMillis)
        editor.putLong("best_time_millis_irregular_easy", bestTimeIrregularEasyMillis)
        editor.putLong("best_time_millis_irregular_medium", bestTimeIrregularMediumMillis)
        editor.putLong("best_time_millis_irregular_hard", bestTimeIrregularHardMillis)
        editor.putLong("best_time_millis_irregular_expert", bestTimeIrregularExpertMillis)
        editor.putInt("number_of_wins", winCount)
        editor.putBoolean("show_ad",showAd)
        editor.apply()

        // The record for the current board mode and difficulty after the update above; a
        // difficulty outside the five values gives 0.
        val modeBestTimeMillis: Long
        if(!(irregularMode) ){
            modeBestTimeMillis = when (numbersToDelete) {
                35 -> bestTimeFastMillis
                40 -> bestTimeEasyMillis
                45 -> bestTimeMediumMillis
                50 -> bestTimeHardMillis
                55 -> bestTimeExpertMillis
                else -> 0
            }
        }
        else{
            modeBestTimeMillis = when (numbersToDelete) {
                35 -> bestTimeIrregularFastMillis
                40 -> bestTimeIrregularEasyMillis
                45 -> bestTimeIrregularMediumMillis
                50 -> bestTimeIrregularHardMillis
                55 -> bestTimeIrregularExpertMillis
                else -> 0
            }
        }

        //best-times
        val totalBestTimeSecondsN    = (modeBestTimeMillis/1000).toInt()
        // Formatted like the times in onCreate, and written over the text onCreate set from
        // best_time_millis, so the per-difficulty record is what stays on screen.
        val minsbN                 = totalBestTimeSecondsN/60
        val secbN                  = totalBestTimeSecondsN%60

        if (minsbN>=60){
            val hoursbN = minsbN/60
            val actualMinsbN = minsbN%60
            val timebN = String.format("%02d:%02d:%02d", hoursbN, actualMinsbN, secbN)
            (findCachedView(R.id.best_time_actual_text) as TextView).text = timebN
        }
        else{
            val timebN = String.format("%02d:%02d", minsbN, secbN)
            (findCachedView(R.id.best_time_actual_text) as TextView).text = timebN
        }

        // Digits are counted by repeated division by 10: 7 uses %d, 42 uses %02d, 150 uses %03d,
        // and 1000 or more uses %04d. Each width equals the digit count, so no zeros are added,
        // and 12345 still prints in full because a width is only a minimum.
        if(winCount/10==0){
            (findCachedView(R.id.win1_text) as TextView).text = String.format("You scored %d wins in total", winCount)
        }
        else if((winCount/10)/10==0){
            (findCachedView(R.id.win1_text) as TextView).text = String.format("You scored %02d wins in total", winCount)
        }
        else if(((winCount/10)/10)/10==0){
            (findCachedView(R.id.win1_text) as TextView).text = String.format("You scored %03d wins in total", winCount)
        }
        else{
            (findCachedView(R.id.win1_text) as TextView).text = String.format("You scored %04d wins in total", winCount)
        }
    }

    /**
     * Writes the same keys as the end of onStart from the fields as they currently stand.
     */
    override fun onStop() {
        super.onStop()

        val prefs      = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val editor      = prefs.edit()
        editor.putLong("best_time_millis_fast", bestTimeFastMillis)
        editor.putLong("best_time_millis_easy", bestTimeEasyMillis)
        editor.putLong("best_time_millis_medium", bestTimeMediumMillis)
        editor.putLong("best_time_millis_hard", bestTimeHardMillis)
        editor.putLong("best_time_millis_expert", bestTimeExpertMillis)
        editor.putLong("best_time_millis_irregular_fast", bestTimeIrregularFastMillis)
        editor.putLong("best_time_millis_irregular_easy", bestTimeIrregularEasyMillis)
        editor.putLong("best_time_millis_irregular_medium", bestTimeIrregularMediumMillis)
        editor.putLong("best_time_millis_irregular_hard", bestTimeIrregularHardMillis)
        editor.putLong("best_time_millis_irregular_expert", bestTimeIrregularExpertMillis)
        editor.putInt("number_of_wins", winCount)
        editor.putBoolean("show_ad",showAd)
        editor.apply()
    }

    /**
     * Returns a view by id from the per-instance cache, calling findViewById only on a miss and
     * storing the result.
     */
    fun findCachedView(viewID: Int): View {
        // The first call creates the map and stores the first lookup.
        if (viewCache == null) {
            viewCache           = HashMap()
            val viewFound       = findViewById<View>(viewID)
            (viewCache as HashMap<Int, View>)[viewID] = viewFound
            return viewFound
        } else {
            // A stored null counts as a miss, so an id not found earlier is looked up again on
            // each call.
            var viewFound       = viewCache!![viewID]
            return if (viewFound != null){
                viewFound
            } else {
                viewFound       = findViewById(viewID)
                viewCache!![viewID] = viewFound
                viewFound
            }
        }

    }

    /**
     * Shows the interstitial only when it has loaded and is not invalidated; otherwise it returns
     * at once, so callers go on to navigate without waiting.
     */
    fun showInterstitialIfLoaded() {
        if (interstitialAd != null && interstitialAd.isAdLoaded) {
            if (!interstitialAd.isAdInvalidated) {
                interstitialAd.show()
            }
        }
    }

}
