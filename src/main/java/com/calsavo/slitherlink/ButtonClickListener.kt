/*
 * Drives the start screen's seven buttons through one listener type: the integer kind picks the
 * action, and the target is cast to New_Game so the action can read and change that activity's
 * fields. Kinds 0, 1, 2 and 4 play the knock sound when sound or effects are on, then write flags
 * into the "prefs" SharedPreferences file. Kind 0 then shows a difficulty popup. Kinds 1 to 4 open
 * another activity and finish this one, and kind 3 skips both the sound and the preferences. Kinds
 * 5 and 6 step New_Game.savedIndex down or up through five stored slots and rewrite the saved_text
 * label to match.
 */
package com.calsavo.slitherlink

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import unnamed.NewGameClickListener

/**
 * kind selects the branch in onClick. As wired in New_Game.onCreate, 0 is new_game_button, 1
 * continue_game_button, 2 daily_play, 3 compete_play, 4 level_play, 5 arrow_left and 6
 * arrow_right. target is typed Any?, but every branch casts it to New_Game, so any other object,
 * or null, fails at the cast when the button is clicked rather than when the listener is built.
 */
class ButtonClickListener(private val kind: Int,private val target: Any?) : View.OnClickListener{
    /**
     * The clicked View is not used; only kind decides what happens. A kind outside 0..6 reaches
     * the final else and throws NullPointerException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // with() makes the activity the receiver, so window, resources, findViewById,
                // getSharedPreferences and the activity's own fields all resolve on New_Game.
                with(target as New_Game) {
                    // The knock plays when either flag is true; it stays silent only when both
                    // soundEnabled and sfxEnabled are false.
                    if (soundEnabled || sfxEnabled) {
                        knockPlayer.start()
                    }
                    // The navigation bar and overlay_view are tinted to the popup greys before the
                    // popup appears; nothing in this listener sets them back.
                    window.navigationBarColor = resources.getColor(R.color.grey_popup)
                    findViewById<View>(R.id.overlay_view).setBackgroundColor(resources.getColor(R.color.alpha_grey_popup))
                    val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Inflated with a null parent, so the view is not attached to any layout; the
                    // PopupWindow below gives it its size and window.
                    val popupView: View =inflater.inflate(R.layout.new_gamepopup,null)
                    val sharedPreference =
                        getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    val editor = sharedPreference.edit()
                    // Both flags are cleared as soon as the popup opens, before any difficulty is
                    // chosen, so closing the popup without a choice still leaves "continue" and
                    // "islevel" false.
                    editor.putBoolean("continue",false)
                    editor.putBoolean("islevel",false)
                    editor.apply()
                    // The window is stored in the activity's lateinit popupWindow field, so later
                    // code can reach it. It spans the full width, wraps its content height and is
                    // shown at the bottom edge with zero offsets, using the new_gamepopup
                    // animation style.
                    popupWindow=PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        animationStyle = R.style.new_gamepopup
                        showAtLocation(popupView, Gravity.BOTTOM, 0,0)
                    }
                    val fastText = popupView.findViewById<TextView>(R.id.fast_text)
                    val easyText = popupView.findViewById<TextView>(R.id.easy_text)
                    val mediumText = popupView.findViewById<TextView>(R.id.medium_text)
                    val hardText = popupView.findViewById<TextView>(R.id.hard_text)
                    val expertText = popupView.findViewById<TextView>(R.id.expert_text)
                    // Each difficulty icon is fetched as its own view type and exposes a paint
                    // whose colour is set below. The type given to findViewById must match the
                    // class declared for that id in the layout, or the assignment fails with a
                    // cast error.
                    val fast = popupView.findViewById<fast>(R.id.Fast)
                    val easy = popupView.findViewById<easy>(R.id.Easy)
                    val medium = popupView.findViewById<medium>(R.id.Medium)
                    val hard = popupView.findViewById<hard>(R.id.Hard)
                    val expert = popupView.findViewById<expert>(R.id.Expert)
                    // colorCounter picks one accent for all five icons and five labels, and for
                    // each theme it equals the new_game_button text colour that New_Game.onStart
                    // sets. For example, 3 gives theme2_blue in both places and 8 gives
                    // insta_yellow. A value outside 1..8 matches no branch and leaves the layout's
                    // own colours.
                    when (colorCounter) {
                        1 -> {
                            fast.paint.setColor(resources.getColor(R.color.original_pink))
                            easy.paint.setColor(resources.getColor(R.color.original_pink))
                            medium.paint.setColor(resources.getColor(R.color.original_pink))
                            hard.paint.setColor(resources.getColor(R.color.original_pink))
                            expert.paint.setColor(resources.getColor(R.color.original_pink))
                            fastText.setTextColor(resources.getColor(R.color.original_pink))
                            easyText.setTextColor(resources.getColor(R.color.original_pink))
                            mediumText.setTextColor(resources.getColor(R.color.original_pink))
                            hardText.setTextColor(resources.getColor(R.color.original_pink))
                            expertText.setTextColor(resources.getColor(R.color.original_pink))

                        }
                        2 -> {
                            fast.paint.setColor(resources.getColor(R.color.theme1_grey))
                            easy.paint.setColor(resources.getColor(R.color.theme1_grey))
                            medium.paint.setColor(resources.getColor(R.color.theme1_grey))
                            hard.paint.setColor(resources.getColor(R.color.theme1_grey))
                            expert.paint.setColor(resources.getColor(R.color.theme1_grey))
                            fastText.setTextColor(resources.getColor(R.color.theme1_grey))
                            easyText.setTextColor(resources.getColor(R.color.theme1_grey))
                            mediumText.setTextColor(resources.getColor(R.color.theme1_grey))
                            hardText.setTextColor(resources.getColor(R.color.theme1_grey))
                            expertText.setTextColor(resources.getColor(R.color.theme1_grey))
                        }
                        3 -> {
                            fast.paint.setColor(resources.getColor(R.color.theme2_blue))
                            easy.paint.setColor(resources.getColor(R.color.theme2_blue))
                            medium.paint.setColor(resources.getColor(R.color.theme2_blue))
                            hard.paint.setColor(resources.getColor(R.color.theme2_blue))
                            expert.paint.setColor(resources.getColor(R.color.theme2_blue))
                            fastText.setTextColor(resources.getColor(R.color.theme2_blue))
                            easyText.setTextColor(resources.getColor(R.color.theme2_blue))
                            mediumText.setTextColor(resources.getColor(R.color.theme2_blue))
                            hardText.setTextColor(resources.getColor(R.color.theme2_blue))
                            expertText.setTextColor(resources.getColor(R.color.theme2_blue))
                        }
                        4 -> {
                            fast.paint.setColor(resources.getColor(R.color.theme3_blue))
                            easy.paint.setColor(resources.getColor(R.color.theme3_blue))
                            medium.paint.setColor(resources.getColor(R.color.theme3_blue))
                            hard.paint.setColor(resources.getColor(R.color.theme3_blue))
                            expert.paint.setColor(resources.getColor(R.color.theme3_blue))
                            fastText.setTextColor(resources.getColor(R.color.theme3_blue))
                            easyText.setTextColor(resources.getColor(R.color.theme3_blue))
                            mediumText.setTextColor(resources.getColor(R.color.theme3_blue))
                            hardText.setTextColor(resources.getColor(R.color.theme3_blue))
                            expertText.setTextColor(resources.getColor(R.color.theme3_blue))
                        }
                        5 -> {
                            fast.paint.setColor(resources.getColor(R.color.pro_theme1_blue))
                            easy.paint.setColor(resources.getColor(R.color.pro_theme1_blue))
                            medium.paint.setColor(resources.getColor(R.color.pro_theme1_blue))
                            hard.paint.setColor(resources.getColor(R.color.pro_theme1_blue))
                            expert.paint.setColor(resources.getColor(R.color.pro_theme1_blue))
                            fastText.setTextColor(resources.getColor(R.color.pro_theme1_blue))
                            easyText.setTextColor(resources.getColor(R.color.pro_theme1_blue))
                            mediumText.setTextColor(resources.getColor(R.color.pro_theme1_blue))
                            hardText.setTextColor(resources.getColor(R.color.pro_theme1_blue))
                            expertText.setTextColor(resources.getColor(R.color.pro_theme1_blue))
                        }
                        6 -> {
                            fast.paint.setColor(resources.getColor(R.color.pro_theme2_blue))
                            easy.paint.setColor(resources.getColor(R.color.pro_theme2_blue))
                            medium.paint.setColor(resources.getColor(R.color.pro_theme2_blue))
                            hard.paint.setColor(resources.getColor(R.color.pro_theme2_blue))
                            expert.paint.setColor(resources.getColor(R.color.pro_theme2_blue))
                            fastText.setTextColor(resources.getColor(R.color.pro_theme2_blue))
                            easyText.setTextColor(resources.getColor(R.color.pro_theme2_blue))
                            mediumText.setTextColor(resources.getColor(R.color.pro_theme2_blue))
                            hardText.setTextColor(resources.getColor(R.color.pro_theme2_blue))
                            expertText.setTextColor(resources.getColor(R.color.pro_theme2_blue))
                        }
                        7 -> {
                            fast.paint.setColor(resources.getColor(R.color.bright_dark_green))
                            easy.paint.setColor(resources.getColor(R.color.bright_dark_green))
                            medium.paint.setColor(resources.getColor(R.color.bright_dark_green))
                            hard.paint.setColor(resources.getColor(R.color.bright_dark_green))
                            expert.paint.setColor(resources.getColor(R.color.bright_dark_green))
                            fastText.setTextColor(resources.getColor(R.color.bright_dark_green))
                            easyText.setTextColor(resources.getColor(R.color.bright_dark_green))
                            mediumText.setTextColor(resources.getColor(R.color.bright_dark_green))
                            hardText.setTextColor(resources.getColor(R.color.bright_dark_green))
                            expertText.setTextColor(resources.getColor(R.color.bright_dark_green))
                        }
                        8 -> {
                            fast.paint.setColor(resources.getColor(R.color.insta_yellow))
                            easy.paint.setColor(resources.getColor(R.color.insta_yellow))
                            medium.paint.setColor(resources.getColor(R.color.insta_yellow))
                            hard.paint.setColor(resources.getColor(R.color.insta_yellow))
                            expert.paint.setColor(resources.getColor(R.color.insta_yellow))
                            fastText.setTextColor(resources.getColor(R.color.insta_yellow))
                            easyText.setTextColor(resources.getColor(R.color.insta_yellow))
                            mediumText.setTextColor(resources.getColor(R.color.insta_yellow))
                            hardText.setTextColor(resources.getColor(R.color.insta_yellow))
                            expertText.setTextColor(resources.getColor(R.color.insta_yellow))
                        }
                    }
                    // Click listeners go on the five text labels only; the icons get no listener
                    // in this code. NewGameClickListener receives 0 to 4 in the order fast, easy,
                    // medium, hard, expert, together with the activity.
                    popupView.findViewById<TextView>(R.id.fast_text).setOnClickListener(NewGameClickListener(0,this))
                    popupView.findViewById<TextView>(R.id.easy_text).setOnClickListener(NewGameClickListener(1,this))
                    popupView.findViewById<TextView>(R.id.medium_text).setOnClickListener(NewGameClickListener(2,this))
                    popupView.findViewById<TextView>(R.id.hard_text).setOnClickListener(NewGameClickListener(3,this))
                    popupView.findViewById<TextView>(R.id.expert_text).setOnClickListener(NewGameClickListener(4,this))
                }
            }
            // continue_game_button: marks the run as continued and records which saved slot is on
            // screen before switching to MainActivity.
            1 -> {
                with(target as New_Game) {
                    if (soundEnabled || sfxEnabled) {
                        knockPlayer.start()
                    }
                    val sharedPreference =
                        getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    val editor = sharedPreference.edit()
                    // "continue" becomes true while "bSettings" and "islevel" are cleared.
                    // "current_date_index_xyz" takes savedIndex as it is now. For example, after
                    // one right-arrow step from slot 0 it stores 1. If slot 0 was empty at
                    // onStart, it stores the initial 5.
                    editor.putBoolean("continue",true)
                    editor.putBoolean("bSettings", false)
                    editor.putBoolean("islevel",false)
                    editor.putInt("current_date_index_xyz",savedIndex)
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the values are already set when the next activity starts.
                    editor.apply()
                    // overridePendingTransition must come right after startActivity to style that
                    // transition, and finish() then closes New_Game so it does not stay beneath
                    // MainActivity.
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                    overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom)
                    finish()
                }
            }
            // daily_play: starts MainActivity with "mode" set to 1 and the continue, level and
            // settings flags all cleared.
            2 -> {
                with(target as New_Game) {
                    if (soundEnabled || sfxEnabled) {
                        knockPlayer.start()
                    }
                    val sharedPreference =
                        getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    val editor = sharedPreference.edit()
                    // This is the only branch here that writes "mode"; the other branches leave
                    // whatever value is already stored.
                    editor.putInt("mode",1)
                    editor.putBoolean("continue",false)
                    editor.putBoolean("islevel", false)
                    editor.putBoolean("bSettings", false)
                    editor.apply()
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                    overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom)
                    finish()
                }
            }
            // compete_play: plays no sound and writes no preferences; it only swaps to
            // Login1Activity with the same slide animation and finishes.
            3 -> {
                with(target as New_Game) {
                    startActivity(Intent(applicationContext, Login1Activity::class.java))
                    overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom)
                    finish()
                }
            }
            // level_play: the only branch that sets "islevel" true, and it opens LevelActivity
            // instead of MainActivity.
            4 -> {
                with(target as New_Game) {
                    if (soundEnabled || sfxEnabled) {
                        knockPlayer.start()
                    }
                    val sharedPreference =
                        getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    val editor = sharedPreference.edit()
                    editor.putBoolean("continue",false)
                    editor.putBoolean("bSettings", false)
                    editor.putBoolean("islevel", true)
                    editor.apply()
                    startActivity(Intent(applicationContext, LevelActivity::class.java))
                    overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom)
                    finish()
                }
            }
            // arrow_left: shows the previous saved slot, if it holds an entry.
            5 -> {
                with(target as New_Game) {
                    val sharedPreference = this.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    // All five date keys are re-read on every press, so entries stored since
                    // onStart are seen. The "" default makes a missing key count as an empty slot.
                    savedDate0=sharedPreference.getString("date_xyz","").toString()
                    savedDate1=sharedPreference.getString("date_xyz1","").toString()
                    savedDate2=sharedPreference.getString("date_xyz2","").toString()
                    savedDate3=sharedPreference.getString("date_xyz3","").toString()
                    savedDate4=sharedPreference.getString("date_xyz4","").toString()
                    // Current index n looks at slot n-1. Slot 0 uses date_xyz and mode_xyz, and
                    // slot k uses the same names with k appended. For example, savedIndex 2 reads
                    // date_xyz1. If that is non-empty, the label becomes mode_xyz1 + "; " + date
                    // and savedIndex drops to 1. An empty slot changes nothing, so stepping left
                    // stops there. Index 0, or 5, or any other value, hits else and returns.
                    when(savedIndex){
                        1->{
                            if(savedDate0!=""){
                                val modeString = sharedPreference.getString("mode_xyz","")
                                var confStr=""
                                // The label format (mode text, then "; ", then the date) matches
                                // the one New_Game.onStart builds for slot 0.
                                confStr+=modeString
                                confStr+="; "
                                confStr+=savedDate0
                                findViewById<TextView>(R.id.saved_text).text=confStr
                                // savedIndex changes only together with the label, so the index
                                // always names the slot whose text is on screen.
                                savedIndex=0
                            }
                        }
                        2->{
                            if(savedDate1!=""){
                                val modeString = sharedPreference.getString("mode_xyz1","")
                                var confStr=""
                                confStr+=modeString
                                confStr+="; "
                                confStr+=savedDate1
                                findViewById<TextView>(R.id.saved_text).text=confStr
                                savedIndex=1
                            }
                        }
                        3->{
                            if(savedDate2!=""){
                                val modeString = sharedPreference.getString("mode_xyz2","")
                                var confStr=""
                                confStr+=modeString
                                confStr+="; "
                                confStr+=savedDate2
                                findViewById<TextView>(R.id.saved_text).text=confStr
                                savedIndex=2
                            }
                        }
                        4->{
                            if(savedDate3!=""){
                                val modeString = sharedPreference.getString("mode_xyz3","")
                                var confStr=""
                                confStr+=modeString
                                confStr+="; "
                                confStr+=savedDate3
                                findViewById<TextView>(R.id.saved_text).text=confStr
                                savedIndex=3
                            }
                        }
                        else->return
                    }
                }
            }
            // arrow_right mirrors arrow_left: index n looks at slot n+1, and slot 4 is the last.
            // For example, savedIndex 3 reads date_xyz4 and, if it is non-empty, moves to 4. At 4,
            // or at the initial 5 (left in place when date_xyz was empty at onStart), the else
            // returns, so both arrows do nothing until slot 0 has an entry.
            6 -> {
                with(target as New_Game) {
                    val sharedPreference = this.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    savedDate0=sharedPreference.getString("date_xyz","").toString()
                    savedDate1=sharedPreference.getString("date_xyz1","").toString()
                    savedDate2=sharedPreference.getString("date_xyz2","").toString()
                    savedDate3=sharedPreference.getString("date_xyz3","").toString()
                    savedDate4=sharedPreference.getString("date_xyz4","").toString()
                    when(savedIndex){
                        0->{
                            // An empty next slot leaves savedIndex and the label unchanged, so any
                            // later slots cannot be reached with this arrow.
                            if(savedDate1!=""){
                                val modeString = sharedPreference.getString("mode_xyz1","")
                                var confStr=""
                                confStr+=modeString
                                confStr+="; "
                                confStr+=savedDate1
                                findViewById<TextView>(R.id.saved_text).text=confStr
                                savedIndex=1
                            }
                        }
                        1->{
                            if(savedDate2!=""){
                                val modeString = sharedPreference.getString("mode_xyz2","")
                                var confStr=""
                                confStr+=modeString
                                confStr+="; "
                                confStr+=savedDate2
                                findViewById<TextView>(R.id.saved_text).text=confStr
                                savedIndex=2
                            }
                        }
                        2->{
                            if(savedDate3!=""){
                                val modeString = sharedPreference.getString("mode_xyz3","")
                                var confStr=""
                                confStr+=modeString
                                confStr+="; "
                                confStr+=savedDate3
                                findViewById<TextView>(R.id.saved_text).text=confStr
                                savedIndex=3
                            }
                        }
                        3->{
                            if(savedDate4!=""){
                                val modeString = sharedPreference.getString("mode_xyz4","")
                                var confStr=""
                                confStr+=modeString
                                confStr+="; "
                                confStr+=savedDate4
                                findViewById<TextView>(R.id.saved_text).text=confStr
                                savedIndex=4
                            }
                        }
                        else->return
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
