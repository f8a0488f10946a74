/*
 * Start-screen activity. onCreate loads sound, theme, launch-count and continue settings from the
 * "prefs" SharedPreferences file, increments the stored launch count, may show the rating dialog
 * and wires seven buttons to ButtonClickListener kinds 0 to 6, each with this activity as target.
 * onStart runs after onCreate and again each time the screen comes back into view. It reloads the
 * theme number and saved slot 0, then recolours the background, rows, buttons, icons and system
 * bars. The public fields are the state ButtonClickListener reads and changes: sound flags,
 * colorCounter, the five savedDate strings, savedIndex, popupWindow and knockPlayer.
 */
package com.calsavo.slitherlink

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import hotchemi.android.rate.AppRate

/**
 * ButtonClickListener writes savedIndex, the savedDate fields and popupWindow through its target
 * reference, so these members must stay reachable from outside the class.
 */
class New_Game : AppCompatActivity() {
    /**
     * Loaded from the "Sound" key with default true. ButtonClickListener plays the knock when this
     * or sfxEnabled is true.
     */
    @JvmField var soundEnabled = true
    /**
     * Loaded from the "SfxSound" key with default true, in onCreate.
     */
    @JvmField var sfxEnabled = true
    var irregularEnabled = false
    /**
     * Theme number read from "color_counter". onStart and the difficulty popup recognise 1 to 8,
     * and any other value leaves the layout's default colours.
     */
    var colorCounter = 1
    /**
     * Slot dates come from keys date_xyz, date_xyz1 to date_xyz4, and an empty string means the
     * slot has no entry. onStart fills only savedDate0, while the arrow clicks re-read all five.
     */
    var savedDate0 = ""
    var savedDate1 = ""
    var savedDate2 = ""
    var savedDate3 = ""
    var savedDate4 = ""
    /**
     * Index of the slot whose text saved_text shows. The starting 5 is outside 0..4, so both
     * arrows return at once until onStart finds an entry in slot 0 and sets this to 0.
     */
    var savedIndex = 5
    /**
     * Launch counter mirrored from "launch_times" and used to decide when the rating dialog
     * appears.
     */
    var launchTimes = 1
    lateinit var interstitialAdUnitId: String
    /**
     * Assigned when new_game_button is clicked. Reading it before that throws
     * UninitializedPropertyAccessException, because the field is lateinit.
     */
    lateinit var popupWindow: PopupWindow
    lateinit var rootLayout: ConstraintLayout
    /**
     * Created in onCreate and released in onDestroy; every knock in ButtonClickListener calls
     * start() on this one player.
     */
    lateinit var knockPlayer: MediaPlayer
    /**
     * Default true, overwritten from "continue_button_activate" and used only to enable or disable
     * continue_game_button.
     */
    var continueActivated = true
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new__game)
        // The SDK is initialised before the interstitial object is built from the unit id held in
        // string resources.
        interstitialAdUnitId = getString(R.string.fb_interstitial_ad_unit_id)
        AudienceNetworkAds.initialize(this)
        val interstitialAd = InterstitialAd(this, interstitialAdUnitId)
        val sharedPreference = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        // The current value 1 is the default, so a missing "color_counter" key gives the first
        // theme.
        colorCounter = sharedPreference.getInt("color_counter", colorCounter)
        soundEnabled = sharedPreference.getBoolean("Sound", true)
        launchTimes = sharedPreference.getInt("launch_times", 1)
        // A missing key starts at 1, so the first launch stores 2, the second 3, and so on. The
        // count is written back with apply() before any later check reads it.
        launchTimes = launchTimes + 1
        editor.putInt("launch_times", launchTimes)
        editor.apply()
        sfxEnabled = sharedPreference.getBoolean("SfxSound", true)
        irregularEnabled = sharedPreference.getBoolean("bIrregular", irregularEnabled)
        // Stored preference decides whether the continue button accepts clicks; the if/else below
        // just copies this boolean onto isEnabled.
        continueActivated = sharedPreference.getBoolean("continue_button_activate", continueActivated)
        if (continueActivated) {
            findViewById<Button>(R.id.continue_game_button).isEnabled = true
        } else {
            findViewById<Button>(R.id.continue_game_button).isEnabled = false
        }
        // Records the install date on the first launch and counts this launch in the rate
        // library's own prefs file, separate from "launch_times" in "prefs".
        AppRate.with(this).monitor()
        // The dialog appears when the incremented count is a multiple of 5. The first launch
        // yields 2, so the fourth launch reaches 5 and shows it, and the ninth reaches 10.
        if((launchTimes)%5==0){
            // Skipped when the activity is already finishing, since a dialog cannot attach to a
            // window that is closing.
            if (!this@New_Game.isFinishing) {
                // The library's dialog is not cancelable: one of its three buttons must be pressed.
                AppRate.with(this@New_Game).showRateDialog(this@New_Game)
            }
        }
        // rootLayout must be set here because onStart, which always follows onCreate, changes its
        // background.
        rootLayout = findViewById(R.id.new_game)
        // The same player is reused for every knock; once playback has completed, start() plays
        // the clip again from its beginning.
        knockPlayer = MediaPlayer.create(this,R.raw.concrete_knock)
        val date = Date()
        // Pattern gives the abbreviated month name and a two-digit day in the device's default
        // locale.
        val formatter = SimpleDateFormat("MMM dd", Locale.getDefault())
        val today = formatter.format(date)
        findViewById<TextView>(R.id.daily_date).text = today
        findViewById<TextView>(R.id.compete_date).text = "Coming Soon"
        // The stored level defaults to 1, so a fresh install shows "1/100".
        val currentLevel = sharedPreference.getInt("current_level", 1).toString()
        findViewById<TextView>(R.id.level_date).text = "$currentLevel/100"
        // Each kind number matches a branch of ButtonClickListener.onClick, and every listener
        // keeps a reference to this activity. The plain this and this@New_Game mean the same
        // object here.
        findViewById<Button>(R.id.new_game_button).setOnClickListener(ButtonClickListener(0,this))
        findViewById<Button>(R.id.continue_game_button).setOnClickListener(ButtonClickListener(1,this@New_Game))
        findViewById<Button>(R.id.daily_play).setOnClickListener(ButtonClickListener(2,this@New_Game))
        findViewById<Button>(R.id.compete_play).setOnClickListener(ButtonClickListener(3,this@New_Game))
        findViewById<Button>(R.id.level_play).setOnClickListener(ButtonClickListener(4,this@New_Game))
        // The two arrows step savedIndex down and up through the saved slots.
        findViewById<ImageButton>(R.id.arrow_left).setOnClickListener(ButtonClickListener(5,this@New_Game))
        findViewById<ImageButton>(R.id.arrow_right).setOnClickListener(ButtonClickListener(6,this@New_Game))
    }

    public override fun onDestroy(){
        // The player is released before super.onDestroy(). Any knock requested after this point
        // would use a released player.
        knockPlayer.release()
        super.onDestroy()
    }

    /**
     * Runs after onCreate and each time the activity becomes visible again. Because of that, the
     * slot label and savedIndex are reset to slot 0 whenever date_xyz holds an entry, which
     * discards any arrow browsing.
     */
    override fun onStart() {
        super.onStart()
        val sharedPreference = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        colorCounter = sharedPreference.getInt("color_counter", colorCounter)
        // Only slot 0 is loaded here; the other four dates are read when an arrow is pressed.
        savedDate0 = sharedPreference.getString("date_xyz", "").toString()
        // With no slot 0 entry, saved_text keeps its layout text and savedIndex keeps its previous
        // value, 5 on a first start.
        if(savedDate0!="") {
            val modeString = sharedPreference.getString("mode_xyz","")
            var confStr=""
            confStr+=modeString
            confStr+="; "
            confStr+= savedDate0
            findViewById<TextView>(R.id.saved_text).text=confStr
            savedIndex = 0
        }
        // Each theme branch sets the background drawable, the sudoku title, the new game button,
        // the three row boxes, three icon tints, the play buttons and the navigation bar, then the
        // status bar last.
        if (colorCounter == 1) {
            rootLayout.setBackgroundResource(R.drawable.orange_grey)
            findViewById<TextView>(R.id.sudoku).setTextColor(resources.getColor(R.color.white))
            // The daily, compete and level buttons and icons share one accent per theme, while
            // new_game_button uses the colour the difficulty popup also applies.
            findViewById<Button>(R.id.daily_play).setTextColor(resources.getColor(R.color.orange_blue))
            findViewById<Button>(R.id.new_game_button).setTextColor(resources.getColor(R.color.original_pink))
            window.navigationBarColor= resources.getColor(R.color.grey)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row).setBackgroundResource(R.drawable.box_compete)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row2).setBackgroundResource(R.drawable.box_compete)
            findViewById<ConstraintLayout>(R.id.level_row).setBackgroundResource(R.drawable.box_compete)
            findViewById<ImageView>(R.id.daily_main).setColorFilter(resources.getColor(R.color.orange_blue))
            findViewById<ImageView>(R.id.compete_main1).setColorFilter(resources.getColor(R.color.orange_blue))
            findViewById<ImageView>(R.id.level_main1).setColorFilter(resources.getColor(R.color.orange_blue))
            findViewById<Button>(R.id.level_play).setTextColor(resources.getColor(R.color.orange_blue))
            findViewById<Button>(R.id.compete_play).setTextColor(resources.getColor(R.color.orange_blue))

            // On API levels below 21 the method returns here, because Window.statusBarColor does
            // not exist there; only the status bar lines are skipped, since they are the last
            // statements.
            if (Build.VERSION.SDK_INT < 21) {
                return
            }
            val window = window
            // The status bar colour takes effect only when the window draws system bar backgrounds
            // and translucent status is cleared, so both flags are set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.original_pink)

        } else if (colorCounter == 2) {
            rootLayout.setBackgroundResource(R.drawable.light_pink_grey)
            findViewById<TextView>(R.id.sudoku).setTextColor(resources.getColor(R.color.white))
            findViewById<Button>(R.id.daily_play).setTextColor(resources.getColor(R.color.simple_green))
            findViewById<Button>(R.id.new_game_button).setTextColor(resources.getColor(R.color.theme1_grey))
            findViewById<ConstraintLayout>(R.id.daily_challenge_row).setBackgroundResource(R.drawable.box)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row2).setBackgroundResource(R.drawable.box)
            findViewById<ConstraintLayout>(R.id.level_row).setBackgroundResource(R.drawable.box)

            window.navigationBarColor= resources.getColor(R.color.theme1_grey)
            findViewById<ImageView>(R.id.daily_main).setColorFilter(resources.getColor(R.color.simple_green))
            findViewById<ImageView>(R.id.compete_main1).setColorFilter(resources.getColor(R.color.simple_green))
            findViewById<ImageView>(R.id.level_main1).setColorFilter(resources.getColor(R.color.simple_green))
            findViewById<Button>(R.id.level_play).setTextColor(resources.getColor(R.color.simple_green))
            findViewById<Button>(R.id.compete_play).setTextColor(resources.getColor(R.color.simple_green))

            if (Build.VERSION.SDK_INT < 21) {
                return
            }
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.theme1_grey)

        } else if (colorCounter == 3) {
            rootLayout.setBackgroundResource(R.drawable.dark_blue_grey)
            findViewById<TextView>(R.id.sudoku).setTextColor(resources.getColor(R.color.white))
            findViewById<Button>(R.id.daily_play).setTextColor(resources.getColor(R.color.dark_blue_red))
            findViewById<Button>(R.id.new_game_button).setTextColor(resources.getColor(R.color.theme2_blue))
            window.navigationBarColor= resources.getColor(R.color.grey)

            findViewById<ConstraintLayout>(R.id.daily_challenge_row).setBackgroundResource(R.drawable.box_levels)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row2).setBackgroundResource(R.drawable.box_levels)
            findViewById<ConstraintLayout>(R.id.level_row).setBackgroundResource(R.drawable.box_levels)
            findViewById<ImageView>(R.id.daily_main).setColorFilter(resources.getColor(R.color.dark_blue_red))
            findViewById<ImageView>(R.id.compete_main1).setColorFilter(resources.getColor(R.color.dark_blue_red))
            findViewById<ImageView>(R.id.level_main1).setColorFilter(resources.getColor(R.color.dark_blue_red))
            findViewById<Button>(R.id.level_play).setTextColor(resources.getColor(R.color.dark_blue_red))
            findViewById<Button>(R.id.compete_play).setTextColor(resources.getColor(R.color.dark_blue_red))

            if (Build.VERSION.SDK_INT < 21) {
                return
            }
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.theme2_blue)

        }
        else if (colorCounter ==4){
            rootLayout.setBackgroundResource(R.drawable.light_blue_grey)
            // Theme 4 is the first theme here whose title is not white; it uses theme3_pink.
            findViewById<TextView>(R.id.sudoku).setTextColor(resources.getColor(R.color.theme3_pink))
            findViewById<Button>(R.id.daily_play).setTextColor(resources.getColor(R.color.blue_brown))
            findViewById<Button>(R.id.new_game_button).setTextColor(resources.getColor(R.color.theme3_blue))
            window.navigationBarColor= resources.getColor(R.color.theme3_blue)

            findViewById<ConstraintLayout>(R.id.daily_challenge_row).setBackgroundResource(R.drawable.box_blue)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row2).setBackgroundResource(R.drawable.box_blue)
            findViewById<ConstraintLayout>(R.id.level_row).setBackgroundResource(R.drawable.box_blue)


            findViewById<ImageView>(R.id.daily_main).setColorFilter(resources.getColor(R.color.blue_brown))
            findViewById<ImageView>(R.id.compete_main1).setColorFilter(resources.getColor(R.color.blue_brown))
            findViewById<ImageView>(R.id.level_main1).setColorFilter(resources.getColor(R.color.blue_brown))
            findViewById<Button>(R.id.level_play).setTextColor(resources.getColor(R.color.blue_brown))
            findViewById<Button>(R.id.compete_play).setTextColor(resources.getColor(R.color.blue_brown))

            if (Build.VERSION.SDK_INT < 21) {
                return
            }
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.theme3_blue)
        }
        else if (colorCounter == 5) {
            // Theme 5 uses one colour, pro_theme1_blue, for the new game button, all play buttons,
            // the icons and the status bar.
            rootLayout.setBackgroundResource(R.drawable.red_grey)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row).setBackgroundResource(R.drawable.box_black)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row2).setBackgroundResource(R.drawable.box_black)
            findViewById<ConstraintLayout>(R.id.level_row).setBackgroundResource(R.drawable.box_black)
            findViewById<TextView>(R.id.sudoku).setTextColor(resources.getColor(R.color.white))
            findViewById<Button>(R.id.daily_play).setTextColor(resources.getColor(R.color.pro_theme1_blue))
            findViewById<Button>(R.id.new_game_button).setTextColor(resources.getColor(R.color.pro_theme1_blue))
            window.navigationBarColor= resources.getColor(R.color.grey)
            findViewById<Button>(R.id.compete_play).setTextColor(resources.getColor(R.color.pro_theme1_blue))
            findViewById<ImageView>(R.id.daily_main).setColorFilter(resources.getColor(R.color.pro_theme1_blue))
            findViewById<ImageView>(R.id.compete_main1).setColorFilter(resources.getColor(R.color.pro_theme1_blue))
            findViewById<ImageView>(R.id.level_main1).setColorFilter(resources.getColor(R.color.pro_theme1_blue))
            findViewById<Button>(R.id.level_play).setTextColor(resources.getColor(R.color.pro_theme1_blue))
            if (Build.VERSION.SDK_INT < 21) {
                return
            }
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.pro_theme1_blue)

        }
        else if (colorCounter ==6){
            rootLayout.setBackgroundResource(R.drawable.green_grey)
            findViewById<TextView>(R.id.sudoku).setTextColor(resources.getColor(R.color.white))
            findViewById<Button>(R.id.daily_play).setTextColor(resources.getColor(R.color.pro_theme2_blue))
            findViewById<Button>(R.id.new_game_button).setTextColor(resources.getColor(R.color.pro_theme2_blue))
            window.navigationBarColor= resources.getColor(R.color.grey)

            findViewById<ConstraintLayout>(R.id.daily_challenge_row).setBackgroundResource(R.drawable.box_green)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row2).setBackgroundResource(R.drawable.box_green)
            findViewById<ConstraintLayout>(R.id.level_row).setBackgroundResource(R.drawable.box_green)


            findViewById<ImageView>(R.id.daily_main).setColorFilter(resources.getColor(R.color.pro_theme2_blue))
            findViewById<ImageView>(R.id.compete_main1).setColorFilter(resources.getColor(R.color.pro_theme2_blue))
            findViewById<ImageView>(R.id.level_main1).setColorFilter(resources.getColor(R.color.pro_theme2_blue))
            findViewById<Button>(R.id.level_play).setTextColor(resources.getColor(R.color.pro_theme2_blue))
            findViewById<Button>(R.id.compete_play).setTextColor(resources.getColor(R.color.pro_theme2_blue))

            if (Build.VERSION.SDK_INT < 21) {
                return
            }
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.pro_theme2_blue)
        }
        else if (colorCounter==7){
            rootLayout.setBackgroundResource(R.drawable.bright_dark_green_green)
            // Theme 7 uses bright_dark_green for the navigation bar and status bar as well as the
            // accents, with a bright_green title.
            findViewById<TextView>(R.id.sudoku).setTextColor(resources.getColor(R.color.bright_green))
            findViewById<Button>(R.id.daily_play).setTextColor(resources.getColor(R.color.bright_dark_green))
            findViewById<Button>(R.id.new_game_button).setTextColor(resources.getColor(R.color.bright_dark_green))
            findViewById<ImageView>(R.id.daily_main).setColorFilter(resources.getColor(R.color.bright_dark_green))
            findViewById<ImageView>(R.id.compete_main1).setColorFilter(resources.getColor(R.color.bright_dark_green))
            findViewById<ImageView>(R.id.level_main1).setColorFilter(resources.getColor(R.color.bright_dark_green))
            window.navigationBarColor= resources.getColor(R.color.bright_dark_green)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row).setBackgroundResource(R.drawable.box_dark_black)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row2).setBackgroundResource(R.drawable.box_dark_black)
            findViewById<ConstraintLayout>(R.id.level_row).setBackgroundResource(R.drawable.box_dark_black)

            findViewById<Button>(R.id.level_play).setTextColor(resources.getColor(R.color.bright_dark_green))
            findViewById<Button>(R.id.compete_play).setTextColor(resources.getColor(R.color.bright_dark_green))

            if (Build.VERSION.SDK_INT < 21) {
                return
            }
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.bright_dark_green)
        }
        else if (colorCounter==8){
            // Theme 8 pairs insta_yellow text and icons with insta_brown navigation and status
            // bars.
            rootLayout.setBackgroundResource(R.drawable.insta_brown_yellow)
            findViewById<TextView>(R.id.sudoku).setTextColor(resources.getColor(R.color.insta_yellow))
            findViewById<Button>(R.id.daily_play).setTextColor(resources.getColor(R.color.insta_yellow))
            findViewById<Button>(R.id.new_game_button).setTextColor(resources.getColor(R.color.insta_yellow))
            window.navigationBarColor= resources.getColor(R.color.insta_brown)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row).setBackgroundResource(R.drawable.box_green_grey)
            findViewById<ConstraintLayout>(R.id.daily_challenge_row2).setBackgroundResource(R.drawable.box_green_grey)
            findViewById<ConstraintLayout>(R.id.level_row).setBackgroundResource(R.drawable.box_green_grey)

            findViewById<ImageView>(R.id.daily_main).setColorFilter(resources.getColor(R.color.insta_yellow))
            findViewById<ImageView>(R.id.compete_main1).setColorFilter(resources.getColor(R.color.insta_yellow))
            findViewById<ImageView>(R.id.level_main1).setColorFilter(resources.getColor(R.color.insta_yellow))
            findViewById<Button>(R.id.level_play).setTextColor(resources.getColor(R.color.insta_yellow))
            findViewById<Button>(R.id.compete_play).setTextColor(resources.getColor(R.color.insta_yellow))
            if (Build.VERSION.SDK_INT < 21) {
                return
            }
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.insta_brown)
        }
    }

    /**
     * Adds nothing to the default behaviour; preferences are written by the apply() calls in
     * onCreate and ButtonClickListener, not here.
     */
    override protected fun onStop() {
        super.onStop()
    }
}
