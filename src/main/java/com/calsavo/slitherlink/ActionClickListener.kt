/*
 * Handles the two buttons on the winning page, choosing the branch from the kind number given at
 * construction. Kind 0 plays the click sound, offers the interstitial, starts New_Game with the
 * page's best times, win count and ad flag as extras, and finishes the page. Kind 1 dims the page.
 * In level mode it saves level state to the "prefs" SharedPreferences and returns to MainActivity.
 * Otherwise it marks the old game as not resumable and opens a bottom popup of five difficulty
 * labels, tinted by the page's colour counter, each given a WinningPageClickListener with an index
 * from 0 to 4. Apart from preferences, every value comes from the winning_page fields that
 * onCreate and onStart load.
 */
package com.calsavo.slitherlink

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.WinningPageClickListener

/**
 * Holds the activity itself rather than a plain Context because both branches call its activity
 * methods (startActivity, overridePendingTransition, finish) and read its public fields;
 * winning_page binds kind 0 to home_button and kind 1 to new_game_button2.
 */
class ActionClickListener(private val kind: Int, private val ctx: winning_page) : View.OnClickListener {
    /**
     * Nothing is stored on the listener between clicks, so a repeated click repeats the whole
     * branch, including the preference writes and, for kind 1, building another popup that
     * replaces the one held in ctx.popUpWindow.
     */
    override fun onClick(v: View) {
        // Only kinds 0 and 1 are handled; any other kind reaches the else arm and throws
        // NullPointerException when the view is clicked, not when the listener is built.
        when (kind) {
            0 -> {
                // The click sound plays when either the "Sound" or the "SfxSound" flag read in
                // onCreate is on, so it is silent only when both are false.
                if (ctx.soundEnabled || ctx.sfxEnabled) { ctx.clickSoundPlayer.start() }
                // Does nothing when no ad is loaded or the ad is invalidated, so navigation below
                // never waits for an ad.
                ctx.showInterstitialIfLoaded()
                val intent = Intent(ctx, New_Game::class.java)
                // These two extras tell New_Game to start fresh and hide its continue option; the
                // key strings must match the ones the receiving screen reads.
                intent.putExtra("new_game_boolean", true)
                intent.putExtra("continue_button_activate", false)
                // Only the five regular best times are sent, taken from the fields onStart loaded
                // and may have lowered for this win; the irregular records travel only through the
                // preferences that onStart and onStop write.
                intent.putExtra("best_time_millis_fast", ctx.bestTimeFastMillis)
                intent.putExtra("best_time_millis_easy", ctx.bestTimeEasyMillis)
                intent.putExtra("best_time_millis_medium", ctx.bestTimeMediumMillis)
                intent.putExtra("best_time_millis_hard", ctx.bestTimeHardMillis)
                intent.putExtra("best_time_millis_expert", ctx.bestTimeExpertMillis)
                // Already includes this win, because onCreate increments number_of_wins and
                // onStart reads that value back into the field.
                intent.putExtra("number_of_wins", ctx.winCount)
                intent.putExtra("show_ad", ctx.showAd)

                ctx.startActivity(intent)
                // Must directly follow startActivity for the slide animations to apply to this
                // transition.
                ctx.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom)
                // Finishing takes the winning page off the back stack, so Back from New_Game does
                // not return here; onDestroy then releases the ad and the sound player.
                ctx.finish()
            }
            1 -> {
                if (ctx.soundEnabled || ctx.sfxEnabled) { ctx.clickSoundPlayer.start() }
                // The overlay is tinted in both branches, before the mode check, so the page is
                // dimmed behind the popup in the non-level case.
                ctx.findCachedView(R.id.overlay_view).setBackgroundColor(ctx.resources.getColor(R.color.alpha_grey_popup))
                // Mirrors the "islevel" preference read in onCreate, which also relabels this
                // button to "GO TO NEXT LEVEL".
                if(ctx.levelMode){
                    var prefs           = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    var editor          = prefs.edit()
                    // A missing current_level defaults to 1, so level mode with no saved level
                    // resumes at level 1.
                    var currentlyPlayingLevel   = prefs.getInt("current_level",1)
                    // Clearing continue stops the finished board from being offered for resuming;
                    // currently_playing_level and current_level both receive the value just read,
                    // so this click does not itself change the level number.
                    editor.putBoolean("continue",false)
                    editor.putInt("currently_playing_level",currentlyPlayingLevel)
                    editor.putInt("current_level",currentlyPlayingLevel)
                    // islevel stays true. apply writes to disk in the background but updates the
                    // in-memory preferences at once, so any later read of "prefs" in this process
                    // sees these values.
                    editor.putBoolean("islevel",true)
                    editor.apply()

                    // No extras are sent; level state reaches the next screen only through the
                    // preferences written above.
                    val intent = Intent(ctx.applicationContext, MainActivity::class.java)
                    ctx.startActivity(intent)
                    ctx.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom)
                    ctx.finish()
                }
                else{
                    var prefs           = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    var editor          = prefs.edit()
                    // Both flags are cleared before the popup appears, so even if no difficulty is
                    // then chosen the old game is no longer marked as resumable and level mode is
                    // off.
                    editor.putBoolean("continue",false)
                    editor.putBoolean("islevel",false)
                    editor.apply()

                    val inflater    = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // With a null parent the layout root's own layout parameters are ignored; the
                    // PopupWindow below supplies the width and height instead.
                    val popupView              = inflater.inflate(R.layout.new_gamepopup, null)

                    ctx.showInterstitialIfLoaded()

                    // Stored on the activity, so popUpWindow is initialised only through this
                    // path; reading that lateinit field before the first such click throws
                    // UninitializedPropertyAccessException. The popup spans the full width and is
                    // only as tall as its content.
                    ctx.popUpWindow           = PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    // Set before showAtLocation because a PopupWindow applies a changed animation
                    // style only the next time it is shown.
                    ctx.popUpWindow.animationStyle    = R.style.new_gamepopup
                    ctx.popUpWindow.showAtLocation(popupView, Gravity.BOTTOM,0,0)
                    // The five labels and the five button views are fetched once so the theme
                    // block can recolour each pair; the button views are of the types fast, easy,
                    // medium, hard and expert, each exposing a paint whose colour is set directly.
                    var fastText                = popupView.findViewById<TextView>(R.id.fast_text)
                    var easyText                = popupView.findViewById<TextView>(R.id.easy_text)
                    var mediumText              = popupView.findViewById<TextView>(R.id.medium_text)
                    var hardText                = popupView.findViewById<TextView>(R.id.hard_text)
                    var expertText              = popupView.findViewById<TextView>(R.id.expert_text)
                    var fastButton              = popupView.findViewById<fast>(R.id.Fast)
                    var easyButton              = popupView.findViewById<easy>(R.id.Easy)
                    var mediumButton            = popupView.findViewById<medium>(R.id.Medium)
                    var hardButton              = popupView.findViewById<hard>(R.id.Hard)
                    var expertButton            = popupView.findViewById<expert>(R.id.Expert)
                    // colorCounter comes from the "color_counter" preference read in onStart.
                    // Values 1 to 8 give one colour to all ten views, for example 3 gives every
                    // button paint and label text theme2_blue; any other value matches no branch
                    // and leaves the layout's colours.
                    when (ctx.colorCounter) {
                        1 -> {
                            fastButton.paint.color        = ctx.resources.getColor(R.color.original_pink)
                            easyButton.paint.color        = ctx.resources.getColor(R.color.original_pink)
                            mediumButton.paint.color      = ctx.resources.getColor(R.color.original_pink)
                            hardButton.paint.color        = ctx.resources.getColor(R.color.original_pink)
                            expertButton.paint.color      = ctx.resources.getColor(R.color.original_pink)
                            fastText.setTextColor(ctx.resources.getColor(R.color.original_pink))
                            easyText.setTextColor(ctx.resources.getColor(R.color.original_pink))
                            mediumText.setTextColor(ctx.resources.getColor(R.color.original_pink))
                            hardText.setTextColor(ctx.resources.getColor(R.color.original_pink))
                            expertText.setTextColor(ctx.resources.getColor(R.color.original_pink))
                        }
                        2 -> {
                            fastButton.paint.color        = ctx.resources.getColor(R.color.theme1_grey)
                            easyButton.paint.color        = ctx.resources.getColor(R.color.theme1_grey)
                            mediumButton.paint.color      = ctx.resources.getColor(R.color.theme1_grey)
                            hardButton.paint.color        = ctx.resources.getColor(R.color.theme1_grey)
                            expertButton.paint.color      = ctx.resources.getColor(R.color.theme1_grey)
                            fastText.setTextColor(ctx.resources.getColor(R.color.theme1_grey))
                            easyText.setTextColor(ctx.resources.getColor(R.color.theme1_grey))
                            mediumText.setTextColor(ctx.resources.getColor(R.color.theme1_grey))
                            hardText.setTextColor(ctx.resources.getColor(R.color.theme1_grey))
                            expertText.setTextColor(ctx.resources.getColor(R.color.theme1_grey))
                        }
                        3 -> {
                            fastButton.paint.color        = ctx.resources.getColor(R.color.theme2_blue)
                            easyButton.paint.color        = ctx.resources.getColor(R.color.theme2_blue)
                            mediumButton.paint.color      = ctx.resources.getColor(R.color.theme2_blue)
                            hardButton.paint.color        = ctx.resources.getColor(R.color.theme2_blue)
                            expertButton.paint.color      = ctx.resources.getColor(R.color.theme2_blue)
                            fastText.setTextColor(ctx.resources.getColor(R.color.theme2_blue))
                            easyText.setTextColor(ctx.resources.getColor(R.color.theme2_blue))
                            mediumText.setTextColor(ctx.resources.getColor(R.color.theme2_blue))
                            hardText.setTextColor(ctx.resources.getColor(R.color.theme2_blue))
                            expertText.setTextColor(ctx.resources.getColor(R.color.theme2_blue))
                        }
                        4 -> {
                            fastButton.paint.color        = ctx.resources.getColor(R.color.theme3_blue)
                            easyButton.paint.color        = ctx.resources.getColor(R.color.theme3_blue)
                            mediumButton.paint.color      = ctx.resources.getColor(R.color.theme3_blue)
                            hardButton.paint.color        = ctx.resources.getColor(R.color.theme3_blue)
                            expertButton.paint.color      = ctx.resources.getColor(R.color.theme3_blue)
                            fastText.setTextColor(ctx.resources.getColor(R.color.theme3_blue))
                            easyText.setTextColor(ctx.resources.getColor(R.color.theme3_blue))
                            mediumText.setTextColor(ctx.resources.getColor(R.color.theme3_blue))
                            hardText.setTextColor(ctx.resources.getColor(R.color.theme3_blue))
                            expertText.setTextColor(ctx.resources.getColor(R.color.theme3_blue))
                        }
                        5 -> {
                            fastButton.paint.color        = ctx.resources.getColor(R.color.pro_theme1_blue)
                            easyButton.paint.color        = ctx.resources.getColor(R.color.pro_theme1_blue)
                            mediumButton.paint.color      = ctx.resources.getColor(R.color.pro_theme1_blue)
                            hardButton.paint.color        = ctx.resources.getColor(R.color.pro_theme1_blue)
                            expertButton.paint.color      = ctx.resources.getColor(R.color.pro_theme1_blue)
                            fastText.setTextColor(ctx.resources.getColor(R.color.pro_theme1_blue))
                            easyText.setTextColor(ctx.resources.getColor(R.color.pro_theme1_blue))
                            mediumText.setTextColor(ctx.resources.getColor(R.color.pro_theme1_blue))
                            hardText.setTextColor(ctx.resources.getColor(R.color.pro_theme1_blue))
                            expertText.setTextColor(ctx.resources.getColor(R.color.pro_theme1_blue))
                        }
                        6 -> {
                            fastButton.paint.color        = ctx.resources.getColor(R.color.pro_theme2_blue)
                            easyButton.paint.color        = ctx.resources.getColor(R.color.pro_theme2_blue)
                            mediumButton.paint.color      = ctx.resources.getColor(R.color.pro_theme2_blue)
                            hardButton.paint.color        = ctx.resources.getColor(R.color.pro_theme2_blue)
                            expertButton.paint.color      = ctx.resources.getColor(R.color.pro_theme2_blue)
                            fastText.setTextColor(ctx.resources.getColor(R.color.pro_theme2_blue))
                            easyText.setTextColor(ctx.resources.getColor(R.color.pro_theme2_blue))
                            mediumText.setTextColor(ctx.resources.getColor(R.color.pro_theme2_blue))
                            hardText.setTextColor(ctx.resources.getColor(R.color.pro_theme2_blue))
                            expertText.setTextColor(ctx.resources.getColor(R.color.pro_theme2_blue))
                        }
                        7 -> {
                            fastButton.paint.color        = ctx.resources.getColor(R.color.bright_dark_green)
                            easyButton.paint.color        = ctx.resources.getColor(R.color.bright_dark_green)
                            mediumButton.paint.color      = ctx.resources.getColor(R.color.bright_dark_green)
                            hardButton.paint.color        = ctx.resources.getColor(R.color.bright_dark_green)
                            expertButton.paint.color      = ctx.resources.getColor(R.color.bright_dark_green)
                            fastText.setTextColor(ctx.resources.getColor(R.color.bright_dark_green))
                            easyText.setTextColor(ctx.resources.getColor(R.color.bright_dark_green))
                            mediumText.setTextColor(ctx.resources.getColor(R.color.bright_dark_green))
                            hardText.setTextColor(ctx.resources.getColor(R.color.bright_dark_green))
                            expertText.setTextColor(ctx.resources.getColor(R.color.bright_dark_green))
                        }
                        // The popup colour is chosen per theme separately from onStart's page
                        // accent: theme 2 tints the popup theme1_grey while the page text uses
                        // theme1_blue, and theme 4 uses theme3_blue here against theme3_pink on
                        // the page.
                        8 -> {
                            fastButton.paint.color        = ctx.resources.getColor(R.color.insta_yellow)
                            easyButton.paint.color        = ctx.resources.getColor(R.color.insta_yellow)
                            mediumButton.paint.color      = ctx.resources.getColor(R.color.insta_yellow)
                            hardButton.paint.color        = ctx.resources.getColor(R.color.insta_yellow)
                            expertButton.paint.color      = ctx.resources.getColor(R.color.insta_yellow)
                            fastText.setTextColor(ctx.resources.getColor(R.color.insta_yellow))
                            easyText.setTextColor(ctx.resources.getColor(R.color.insta_yellow))
                            mediumText.setTextColor(ctx.resources.getColor(R.color.insta_yellow))
                            hardText.setTextColor(ctx.resources.getColor(R.color.insta_yellow))
                            expertText.setTextColor(ctx.resources.getColor(R.color.insta_yellow))
                        }
                    }

                    // The labels, not the button views, receive the listeners. Each label is
                    // fetched again by id, which returns the same view found above, and indexes 0
                    // to 4 follow the order fast, easy, medium, hard, expert.
                    popupView.findViewById<TextView>(R.id.fast_text).setOnClickListener(WinningPageClickListener(0, ctx))
                    popupView.findViewById<TextView>(R.id.easy_text).setOnClickListener(WinningPageClickListener(1, ctx))
                    popupView.findViewById<TextView>(R.id.medium_text).setOnClickListener(WinningPageClickListener(2, ctx))
                    popupView.findViewById<TextView>(R.id.hard_text).setOnClickListener(WinningPageClickListener(3, ctx))
                    popupView.findViewById<TextView>(R.id.expert_text).setOnClickListener(WinningPageClickListener(4, ctx))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
