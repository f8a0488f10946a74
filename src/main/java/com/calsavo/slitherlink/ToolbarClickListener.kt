/*
 * Turns a tap into one of thirteen actions chosen by kind, 0 to 12. Each action casts host to
 * MainActivity and works on its fields. Kinds 7 to 10 work on the board with id gameView and kinds
 * 0, 1, 2 and 12 on gameView1. Kind 4 opens the settings popup, kind 6 opens the skins popup, and
 * kinds 3, 5 and 11 hand off to newGame or resetGame. Undo and redo share one path: peek the top
 * of three parallel position stacks, build the line's pixel endpoints, pick the list pair for its
 * orientation, call restoreState, pop the stacks and invalidate.
 */
package com.calsavo.slitherlink

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import app.slither.FourTuple
import unnamed.HowToPlayClickListener
import unnamed.MainActivityClickListener
import unnamed.SoundToggleListener

/**
 * ToolbarClickListener handles multiple on-click events
 * @param kind int value as a case identifier
 * @param host MainActivity
 */
class ToolbarClickListener(val kind: Int, val host: Any):
    View.OnClickListener {

    /**
     * Runs once for each tap on the view this listener is attached to. v is never read, so the
     * action depends only on kind and host. The board is looked up with findViewById at every use
     * rather than kept in a local, so each read in a branch gets whatever view is bound to that id
     * at that moment.
     */
    override fun onClick(v: View?) {
        // The board actions come in pairs. Undo is 7 for gameView and 12 for gameView1, redo is 8
        // and 0, clear is 9 and 1, and notes is 10 and 2. Both 5 and 11 reach resetGame. A kind
        // outside 0 to 12 falls to the else branch and throws NullPointerException.
        when (kind) {
            // Redo the last undone move on gameView1
            0 -> {
                // The cast throws ClassCastException when host is not a MainActivity, so host must
                // be the activity for every kind that reaches a branch.
                val activity = host as MainActivity
                // The tap sound plays when soundEnabled or sfxEnabled is true. The same check
                // opens every branch except 3, 5 and 11.
                if (activity.soundEnabled || activity.sfxEnabled) {
                    // ic_play starts before the stacks are checked, so a tap with nothing to redo
                    // still plays the sound and does nothing else.
                    activity.ic_play.start()
                }
                // The three redo stacks are parallel: the entries at one index together describe
                // one move as row, column and orientation. All three must be non-empty before
                // lastElement is called, because Vector.lastElement throws NoSuchElementException
                // on an empty vector.
                if (activity.findViewById<GameView1>(R.id.gameView1).last_filled_row_redo.size != 0 &&
                    activity.findViewById<GameView1>(R.id.gameView1).last_filled_col_redo.size != 0
                    && activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical_redo.size != 0) {
                    // These calls peek rather than pop. The entries stay on the stacks until
                    // restoreState has been given their values, and they are removed only after
                    // that call returns.
                    val lastFilledRow = activity.findViewById<GameView1>(R.id.gameView1).last_filled_row_redo.lastElement()
                    val lastFilledCol = activity.findViewById<GameView1>(R.id.gameView1).last_filled_col_redo.lastElement()
                    // true selects the vertical formula and the v lists, and false selects the
                    // horizontal formula and the h lists. The same flag steers every choice that
                    // follows in this branch.
                    val bLastFilledVertical = activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical_redo.lastElement()
                    var vertex: FourTuple
                    // The four values are two endpoints, each given as a row-axis pixel and then a
                    // column-axis pixel. gameView1 adds height / 4 on the row axis, using integer
                    // division of the view's Int height. Example with cellSizePixels 100, height
                    // 800, row 2 and col 3: vertical gives (200+25+200, 300+50, 300+25+200, 350) =
                    // (425, 350, 525, 350).
                    vertex =
                        if (bLastFilledVertical) {
                            // Only the third value moves on to row + 1; both column values are
                            // equal. toInt truncates the Double sum toward zero. For example, a
                            // cell of 101 at row 0 with height 800 gives 0 + 25.25 + 200 = 225.25,
                            // which becomes 225.
                            FourTuple(
                                (lastFilledRow * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels +
                                        (activity.findViewById<GameView1>(R.id.gameView1).height / 4)).toInt(),
                                (lastFilledCol * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels).toInt(),
                                ((lastFilledRow + 1) * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels +
                                        (activity.findViewById<GameView1>(R.id.gameView1).height / 4)).toInt(),
                                (lastFilledCol * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels).toInt()
                            )
                        } else {
                            // Only the fourth value moves on to col + 1, and both row values are
                            // equal. Example with cellSizePixels 100, height 800, row 2 and col 3:
                            // (425, 350, 425, 450), so the endpoints lie one cell apart along the
                            // column axis.
                            FourTuple(
                                (lastFilledRow * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels +
                                        (activity.findViewById<GameView1>(R.id.gameView1).height / 4)).toInt(),
                                (lastFilledCol * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels).toInt(),
                                (lastFilledRow * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels +
                                        (activity.findViewById<GameView1>(R.id.gameView1).height / 4)).toInt(),
                                ((lastFilledCol + 1) * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels).toInt()
                            )
                        }
                    // For redo the redo list is passed first and the undo list second. The undo
                    // branches pass the same pair the other way round. Together with the position
                    // stacks passed later in the call, these two arguments are what tell a redo
                    // call apart from an undo call.
                    val redoListVals = if(bLastFilledVertical) {
                        Triple(
                            activity.findViewById<GameView1>(R.id.gameView1).redo_vLines_,
                            activity.findViewById<GameView1>(R.id.gameView1).undo_vLines_,
                            true
                        )
                    }
                    else {
                        Triple(
                            activity.findViewById<GameView1>(R.id.gameView1).redo_hLines_,
                            activity.findViewById<GameView1>(R.id.gameView1).undo_hLines_,
                            false
                        )
                    }
                    // After the vertex, row, column and the chosen pair come four lists of the
                    // same orientation: crossed, solution, dotted-note info and drawn lines. Next
                    // come the main position stacks last_filled_row, last_filled_col and
                    // b_last_filled_vertical, then the orientation flag. The undo branches put the
                    // redo stacks in this place instead.
                    activity.restoreState(vertex, lastFilledRow, lastFilledCol, redoListVals.first, redoListVals.second,
                        if (bLastFilledVertical) activity.findViewById<GameView1>(R.id.gameView1).crossed_vLines_
                        else activity.findViewById<GameView1>(R.id.gameView1).crossed_hLines_,
                        if (bLastFilledVertical) activity.findViewById<GameView1>(R.id.gameView1).sol_vLines_
                        else activity.findViewById<GameView1>(R.id.gameView1).sol_hLines_,
                        if (bLastFilledVertical) activity.findViewById<GameView1>(R.id.gameView1).sol_dotted_vLinesInfo_
                        else activity.findViewById<GameView1>(R.id.gameView1).sol_dotted_hLinesInfo_,
                        if (bLastFilledVertical) activity.findViewById<GameView1>(R.id.gameView1).vLines_
                        else activity.findViewById<GameView1>(R.id.gameView1).hLines_,
                        activity.findViewById<GameView1>(R.id.gameView1).last_filled_row,
                        activity.findViewById<GameView1>(R.id.gameView1).last_filled_col,
                        activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical,
                        redoListVals.third)
                    // The redo entry is removed only after restoreState returns, so if that call
                    // throws, all three stacks keep their top entry and stay equal in length. Each
                    // stack loses exactly one element, so the order of the three pops does not
                    // change the result.
                    activity.findViewById<GameView1>(R.id.gameView1).last_filled_col_redo.removeLast()
                    activity.findViewById<GameView1>(R.id.gameView1).last_filled_row_redo.removeLast()
                    activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical_redo.removeLast()
                    // invalidate asks Android to redraw gameView1, so the restored line shows
                    // without waiting for some other redraw.
                    activity.findViewById<GameView1>(R.id.gameView1).invalidate()
                }

            }
            // Clear all lines on gameView1
            1 -> {
                // As in every branch, host must be a MainActivity or the cast throws before any
                // clearing happens.
                val activity = host as MainActivity
                if(activity.soundEnabled || activity.sfxEnabled) {
                    activity.ic_play.start()
                }
                // Clearing empties every line list of gameView1, including the solution,
                // dotted-note and crossed lists, and the undo and redo stacks, so an undo after it
                // changes only what was tapped since.
                activity.findViewById<GameView1>(R.id.gameView1).last_filled_row.removeAllElements()
                // removeAllElements empties each vector in place. Any other reference to the same
                // vector object sees it empty as well.
                activity.findViewById<GameView1>(R.id.gameView1).last_filled_col.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).last_filled_row_redo.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).last_filled_col_redo.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical_redo.removeAllElements()
                // The solution, drawn, dotted-note and crossed lists for both orientations are
                // emptied in the same pass as the position stacks. This keeps every list in
                // agreement with the now-empty undo history.
                activity.findViewById<GameView1>(R.id.gameView1).sol_hLines_.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).sol_vLines_.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).vLines_.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).hLines_.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).sol_dotted_hLinesInfo_.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).sol_dotted_vLinesInfo_.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).crossed_vLines_.removeAllElements()
                activity.findViewById<GameView1>(R.id.gameView1).crossed_hLines_.removeAllElements()

                // Both loops run to size, so black_numbers must have at least size rows, each with
                // at least size entries. Otherwise an index exception stops the clear after the
                // lists above have already been emptied. For size 5 the inner assignment runs 25
                // times.
                for(row in 0 until activity.findViewById<GameView1>(R.id.gameView1).size) {
                    for (col in 0 until activity.findViewById<GameView1>(R.id.gameView1).size) {
                        activity.findViewById<GameView1>(R.id.gameView1).black_numbers[row][col] = false
                    }
                }
                // first is set to true only once every list and every cell has been reset.
                activity.findViewById<GameView1>(R.id.gameView1).first = true
                // invalidate requests a redraw of gameView1 in its cleared state.
                activity.findViewById<GameView1>(R.id.gameView1).invalidate()
            }
            // Toggle notes mode for gameView1
            2 -> {
                // The notes branch touches only the notes_text label, gameView1.dottedLine and the
                // activity's notesEnabled flag.
                val activity = host as MainActivity
                // The flag is copied before anything changes. Both the label and dottedLine below
                // follow this earlier value, and the flip at the end also works from this copy.
                var notesEnabled = activity.notesEnabled
                if(activity.soundEnabled || activity.sfxEnabled) {
                    activity.ic_play.start()
                }
                // Example: if notesEnabled is true on entry, the text becomes "Notes On",
                // dottedLine becomes true and the flag ends false. If it is false on entry, the
                // text becomes "Notes Off", dottedLine becomes false and the flag ends true.
                if (notesEnabled) {
                    activity.findViewById<TextView>(R.id.notes_text).text = "Notes On"
                    activity.findViewById<GameView1>(R.id.gameView1).dottedLine = true
                } else {
                    activity.findViewById<TextView>(R.id.notes_text).text = "Notes Off"
                    activity.findViewById<GameView1>(R.id.gameView1).dottedLine = false
                }
                // The flag is set to the opposite of the copy read above, so two taps return it to
                // where it started.
                if (!notesEnabled) {
                    activity.notesEnabled = true
                } else {
                    activity.notesEnabled = false
                }
            }
            // New game
            3 -> {
                (host as MainActivity).newGame()
            }
            // Show the settings popup
            4 -> {
                // The settings branch replaces the activity's settings view and popup on every
                // tap.
                val activity = host as MainActivity
                if (activity.soundEnabled || activity.sfxEnabled) {
                    activity.ic_play.start()
                }
                // The settings layout and PopupWindow are built fresh on every click and stored on
                // the activity, after any earlier one is closed.
                activity.closeSettings()
                // Inflating with a null root means the XML root's layout_ attributes are not
                // applied as LayoutParams. The PopupWindow's WRAP_CONTENT width and height size
                // the content instead.
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                activity.layout_settings = inflater.inflate(R.layout.settings_menu, null)
                // The new PopupWindow goes into popUpWindow_settings and its view into
                // layout_settings. Both references are replaced on each tap.
                activity.popUpWindow_settings = PopupWindow(
                    activity.layout_settings,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The popup is placed with Gravity.TOP, an x offset 160 pixels less than
                // MainActivity1's width and a y offset of 300 pixels. For example, a width of 1080
                // gives an x offset of 920.
                activity.popUpWindow_settings.showAtLocation(
                    activity.layout_settings,
                    Gravity.TOP,
                    activity.MainActivity1.width - 160,
                    300 // Y offset
                )
                // Each switch is set to its current flag before its listener is attached. On a
                // CompoundButton, setting isChecked after attaching calls the listener whenever
                // the state changes, which would run the toggle just from opening the popup.
                activity.layout_settings.findViewById<Switch>(R.id.sound_switch).isChecked = activity.soundEnabled
                // SoundToggleListener is given kind 0 for sound_switch and kind 1 for
                // sfx_sound_switch, and both get the same host.
                activity.layout_settings.findViewById<Switch>(R.id.sound_switch).setOnCheckedChangeListener (
                    SoundToggleListener(0, host)
                )
                activity.layout_settings.findViewById<Switch>(R.id.sfx_sound_switch).isChecked = activity.sfxEnabled
                activity.layout_settings.findViewById<Switch>(R.id.sfx_sound_switch).setOnCheckedChangeListener (
                    SoundToggleListener(1, host)
                )
                // settingsPopupShown becomes true once the popup is shown. Kind 6 reads this flag
                // to decide whether to call dismissPopups(true) before opening the skins popup.
                activity.settingsPopupShown = true
                // save_text and how_to_play_text share the HowToPlayClickListener type and are
                // told apart by kind 0 and kind 1.
                activity.layout_settings.findViewById<TextView>(R.id.save_text).setOnClickListener (
                    HowToPlayClickListener(0, host)
                )
                activity.layout_settings.findViewById<TextView>(R.id.how_to_play_text).setOnClickListener (
                    HowToPlayClickListener(1, host)
                )
            }
            // Kinds 5 and 11 both go straight to resetGame, without the tap sound that the board
            // actions play first.
            5 -> {
                (host as MainActivity).resetGame()
            }
            // Show the skins popup
            6 -> {
                // The skins branch builds a fresh view and popup on every tap, just as the
                // settings branch does.
                val activity = host as MainActivity
                if(activity.soundEnabled || activity.sfxEnabled) {
                    activity.ic_play.start()
                }
                // dismissPopups(true) runs only when settingsPopupShown is true. Otherwise nothing
                // is closed before the skins popup opens.
                if(activity.settingsPopupShown) {
                    activity.dismissPopups(true)
                }
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The inflated view and its PopupWindow go into layout and skinsPopup, replacing
                // whatever those fields held before.
                activity.layout = inflater.inflate(R.layout.skins_menu, null)
                activity.skinsPopup = PopupWindow(
                    activity.layout,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Gravity.CENTER with zero x and y offsets places the popup in the middle of the
                // window.
                activity.skinsPopup.showAtLocation(
                    activity.layout,
                    Gravity.CENTER,
                    0,
                    0
                )
                // The eight colour buttons get MainActivityClickListener kinds 0 to 7 in the order
                // they are wired, and ok gets 8. Each button's number must match the case in that
                // listener that handles it.
                activity.layout.findViewById<Button>(R.id.white_button).setOnClickListener (
                    MainActivityClickListener(0, host)
                )
                activity.layout.findViewById<Button>(R.id.grey_button).setOnClickListener (
                    MainActivityClickListener(1, host)
                )
                activity.layout.findViewById<Button>(R.id.blue_button).setOnClickListener (
                    MainActivityClickListener(2, host)
                )
                activity.layout.findViewById<Button>(R.id.pink_button).setOnClickListener (
                    MainActivityClickListener(3, host)
                )
                activity.layout.findViewById<Button>(R.id.pro_blue_button).setOnClickListener (
                    MainActivityClickListener(4, host)
                )
                activity.layout.findViewById<Button>(R.id.pro_blueyellow_button).setOnClickListener (
                    MainActivityClickListener(5, host)
                )
                activity.layout.findViewById<Button>(R.id.insta_dark_green_button).setOnClickListener (
                    MainActivityClickListener(6, host)
                )
                activity.layout.findViewById<Button>(R.id.insta_brown_yellow_button).setOnClickListener (
                    MainActivityClickListener(7, host)
                )
                activity.layout.findViewById<Button>(R.id.ok).setOnClickListener (
                    MainActivityClickListener(8, host)
                )
            }
            // Undo the last move on gameView
            7 -> {
                // Undo for gameView reads the main position stacks, not the redo ones.
                val activity = host as MainActivity
                if(activity.soundEnabled || activity.sfxEnabled) {
                    activity.ic_play.start()
                }
                // last_filled_row, last_filled_col and b_last_filled_vertical must all be
                // non-empty before lastElement is called. If any is empty, the tap only plays the
                // sound.
                if (activity.findViewById<GameView>(R.id.gameView).last_filled_row.size != 0 &&
                    activity.findViewById<GameView>(R.id.gameView).last_filled_col.size != 0
                    && activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical.size != 0
                    ) {
                    // These calls peek at the newest move without removing it. The pops come after
                    // restoreState.
                    val lastFilledRow = activity.findViewById<GameView>(R.id.gameView).last_filled_row.lastElement()
                    val lastFilledCol = activity.findViewById<GameView>(R.id.gameView).last_filled_col.lastElement()
                    val bLastFilledVertical = activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical.lastElement()
                    var vertex: FourTuple
                    // This uses the same endpoint formula as gameView1 but without the height / 4
                    // term. Example with cellSizePixels 100, row 2 and col 3: vertical gives
                    // (200+25, 300+50, 300+25, 350) = (225, 350, 325, 350), and horizontal gives
                    // (225, 350, 225, 450).
                    vertex =
                        if (bLastFilledVertical) {
                            FourTuple(
                                (lastFilledRow * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                (lastFilledCol * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                ((lastFilledRow + 1) * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                (lastFilledCol * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt()
                            )
                        } else {
                            FourTuple(
                                (lastFilledRow * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                (lastFilledCol * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                (lastFilledRow * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                ((lastFilledCol + 1) * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt()
                            )
                        }
                    // For undo the undo list is passed first and the redo list second, the reverse
                    // of the redo branches. The third value records the orientation.
                    val redoListVals = if(bLastFilledVertical) {
                        Triple(
                            activity.findViewById<GameView>(R.id.gameView).undo_vLines_,
                            activity.findViewById<GameView>(R.id.gameView).redo_vLines_,
                            true
                        )
                    }
                    else {
                        Triple(
                            activity.findViewById<GameView>(R.id.gameView).undo_hLines_,
                            activity.findViewById<GameView>(R.id.gameView).redo_hLines_,
                            false
                        )
                    }
                    // The four orientation lists are the same as in redo, but the redo position
                    // stacks take the place of the main ones. These are the opposite set from the
                    // stacks popped just after this call.
                    activity.restoreState(vertex, lastFilledRow, lastFilledCol, redoListVals.first, redoListVals.second,
                        if (bLastFilledVertical) activity.findViewById<GameView>(R.id.gameView).crossed_vLines_
                        else activity.findViewById<GameView>(R.id.gameView).crossed_hLines_,
                        if (bLastFilledVertical) activity.findViewById<GameView>(R.id.gameView).sol_vLines_
                        else activity.findViewById<GameView>(R.id.gameView).sol_hLines_,
                        if (bLastFilledVertical) activity.findViewById<GameView>(R.id.gameView).sol_dotted_vLinesInfo_
                        else activity.findViewById<GameView>(R.id.gameView).sol_dotted_hLinesInfo_,
                        if (bLastFilledVertical) activity.findViewById<GameView>(R.id.gameView).vLines_
                        else activity.findViewById<GameView>(R.id.gameView).hLines_,
                        activity.findViewById<GameView>(R.id.gameView).last_filled_row_redo,
                        activity.findViewById<GameView>(R.id.gameView).last_filled_col_redo,
                        activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical_redo,
                        redoListVals.third)
                        // The undo entry leaves the three main stacks only after restoreState
                        // returns. Each stack loses exactly one element, so they stay equal in
                        // length.
                        activity.findViewById<GameView>(R.id.gameView).last_filled_col.removeLast()
                        activity.findViewById<GameView>(R.id.gameView).last_filled_row.removeLast()
                        activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical.removeLast()
                        // invalidate asks Android to redraw gameView so the undone state shows.
                        activity.findViewById<GameView>(R.id.gameView).invalidate()
                }

            }
            // Redo the last undone move on gameView
            8 -> {
                // Redo for gameView mirrors kind 0 but uses gameView's fields and no vertical
                // offset.
                val activity = host as MainActivity
                if(activity.soundEnabled || activity.sfxEnabled) {
                    activity.ic_play.start()
                }
                // All three redo stacks must be non-empty before lastElement is called. With
                // nothing to redo, only the sound plays.
                if (activity.findViewById<GameView>(R.id.gameView).last_filled_row_redo.size != 0 &&
                    activity.findViewById<GameView>(R.id.gameView).last_filled_col_redo.size != 0
                    && activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical_redo.size != 0) {
                    val lastFilledRow = activity.findViewById<GameView>(R.id.gameView).last_filled_row_redo.lastElement()
                    val lastFilledCol = activity.findViewById<GameView>(R.id.gameView).last_filled_col_redo.lastElement()
                    val bLastFilledVertical = activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical_redo.lastElement()
                    var vertex: FourTuple
                    // This is the same formula as the gameView undo branch. A line undone and then
                    // redone at the same row, column and cell size therefore yields the same four
                    // values, for example (225, 350, 325, 350) for a vertical line at row 2, col 3
                    // with a cell of 100.
                    vertex =
                        if (bLastFilledVertical) {
                            FourTuple(
                                (lastFilledRow * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                (lastFilledCol * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                ((lastFilledRow + 1) * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                (lastFilledCol * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt()
                            )
                        } else {
                            FourTuple(
                                (lastFilledRow * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                (lastFilledCol * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                (lastFilledRow * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt(),
                                ((lastFilledCol + 1) * activity.findViewById<GameView>(R.id.gameView).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView>(R.id.gameView).cellSizePixels).toInt()
                            )
                        }
                    // The redo list comes first and the undo list second, the reverse of kind 7.
                    val redoListVals = if(bLastFilledVertical) {
                        Triple(
                            activity.findViewById<GameView>(R.id.gameView).redo_vLines_,
                            activity.findViewById<GameView>(R.id.gameView).undo_vLines_,
                            true
                        )
                    }
                    else {
                        Triple(
                            activity.findViewById<GameView>(R.id.gameView).redo_hLines_,
                            activity.findViewById<GameView>(R.id.gameView).undo_hLines_,
                            false
                        )
                    }
                    // The main position stacks follow the four orientation lists here, while the
                    // redo stacks are the ones popped below.
                    activity.restoreState(vertex, lastFilledRow, lastFilledCol, redoListVals.first, redoListVals.second,
                        if (bLastFilledVertical) activity.findViewById<GameView>(R.id.gameView).crossed_vLines_
                        else activity.findViewById<GameView>(R.id.gameView).crossed_hLines_,
                        if (bLastFilledVertical) activity.findViewById<GameView>(R.id.gameView).sol_vLines_
                        else activity.findViewById<GameView>(R.id.gameView).sol_hLines_,
                        if (bLastFilledVertical) activity.findViewById<GameView>(R.id.gameView).sol_dotted_vLinesInfo_
                        else activity.findViewById<GameView>(R.id.gameView).sol_dotted_hLinesInfo_,
                        if (bLastFilledVertical) activity.findViewById<GameView>(R.id.gameView).vLines_
                        else activity.findViewById<GameView>(R.id.gameView).hLines_,
                        activity.findViewById<GameView>(R.id.gameView).last_filled_row,
                        activity.findViewById<GameView>(R.id.gameView).last_filled_col,
                        activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical,
                        redoListVals.third)
                    // The redo entry is popped only after restoreState has been handed its values.
                    activity.findViewById<GameView>(R.id.gameView).last_filled_col_redo.removeLast()
                    activity.findViewById<GameView>(R.id.gameView).last_filled_row_redo.removeLast()
                    activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical_redo.removeLast()
                    // invalidate requests the redraw of gameView showing the redone line.
                    activity.findViewById<GameView>(R.id.gameView).invalidate()
                }

            }
            // Clear all lines on gameView
            9 -> {
                // Clearing gameView follows the same order as kind 1: sound, lists, cells, first,
                // then redraw.
                val activity = host as MainActivity
                if(activity.soundEnabled || activity.sfxEnabled) {
                    activity.ic_play.start()
                }
                // Clearing empties every line list of gameView, including the solution,
                // dotted-note and crossed lists, and the undo and redo stacks, so an undo after it
                // changes only what was tapped since.
                activity.findViewById<GameView>(R.id.gameView).last_filled_row.removeAllElements()
                // Each removeAllElements empties its vector in place, so the parallel stacks all
                // end at length zero together.
                activity.findViewById<GameView>(R.id.gameView).last_filled_col.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).last_filled_row_redo.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).last_filled_col_redo.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).b_last_filled_vertical_redo.removeAllElements()
                // The solution, drawn, dotted-note and crossed lists for both orientations are
                // emptied along with the history.
                activity.findViewById<GameView>(R.id.gameView).sol_hLines_.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).sol_vLines_.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).vLines_.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).hLines_.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).sol_dotted_hLinesInfo_.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).sol_dotted_vLinesInfo_.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).crossed_vLines_.removeAllElements()
                activity.findViewById<GameView>(R.id.gameView).crossed_hLines_.removeAllElements()

                // Every cell of black_numbers is set back to false.
                for(row in 0 until activity.findViewById<GameView>(R.id.gameView).size) {
                    // size is read from gameView for both loops, so black_numbers must be at least
                    // size by size. For size 7 the inner assignment runs 49 times.
                    for (col in 0 until activity.findViewById<GameView>(R.id.gameView).size) {
                        activity.findViewById<GameView>(R.id.gameView).black_numbers[row][col] = false
                    }
                }
                // first is set to true only after every list and cell has been reset.
                activity.findViewById<GameView>(R.id.gameView).first = true
                // invalidate asks Android to redraw the cleared gameView.
                activity.findViewById<GameView>(R.id.gameView).invalidate()
            }
            // Toggle notes mode for gameView
            10 -> {
                // This is the same notes toggle as kind 2, but dottedLine is set on gameView
                // instead of gameView1.
                val activity = host as MainActivity
                // The copy taken here decides the label, the value of dottedLine and the flip at
                // the end.
                var notesEnabled = activity.notesEnabled
                if(activity.soundEnabled || activity.sfxEnabled) {
                    activity.ic_play.start()
                }
                // Example: if notesEnabled is false on entry, the text becomes "Notes Off",
                // dottedLine becomes false and the flag ends true.
                if (notesEnabled) {
                    activity.findViewById<TextView>(R.id.notes_text).text = "Notes On"
                    activity.findViewById<GameView>(R.id.gameView).dottedLine = true
                } else {
                    activity.findViewById<TextView>(R.id.notes_text).text = "Notes Off"
                    activity.findViewById<GameView>(R.id.gameView).dottedLine = false
                }
                // The flag is inverted from the copy, so the next tap takes the other branch
                // above.
                if (!notesEnabled) {
                    activity.notesEnabled = true
                } else {
                    activity.notesEnabled = false
                }
            }
            // Same as kind 5: resetGame is called directly with no sound.
            11 -> {
                (host as MainActivity).resetGame()
            }
            // Undo the last move on gameView1
            12 -> {
                // Undo for gameView1 mirrors kind 7 but uses gameView1's fields and its height / 4
                // offset.
                val activity = host as MainActivity
                if(activity.soundEnabled || activity.sfxEnabled) {
                    activity.ic_play.start()
                }
                // The three main position stacks must all be non-empty before their last elements
                // are read.
                if (activity.findViewById<GameView1>(R.id.gameView1).last_filled_row.size != 0 &&
                    activity.findViewById<GameView1>(R.id.gameView1).last_filled_col.size != 0
                    && activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical.size != 0
                    ) {
                    val lastFilledRow = activity.findViewById<GameView1>(R.id.gameView1).last_filled_row.lastElement()
                    val lastFilledCol = activity.findViewById<GameView1>(R.id.gameView1).last_filled_col.lastElement()
                    val bLastFilledVertical = activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical.lastElement()
                    var vertex: FourTuple
                    // gameView1's endpoints include height / 4. Example with cellSizePixels 100,
                    // height 800, row 2 and col 3: vertical gives (425, 350, 525, 350), and
                    // horizontal gives (425, 350, 425, 450), the same values that kind 0 builds
                    // for that move.
                    vertex =
                        if (bLastFilledVertical) {
                            FourTuple(
                                (lastFilledRow * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels +
                                        (activity.findViewById<GameView1>(R.id.gameView1).height / 4)).toInt(),
                                (lastFilledCol * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels).toInt(),
                                ((lastFilledRow + 1) * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels +
                                        (activity.findViewById<GameView1>(R.id.gameView1).height / 4)).toInt(),
                                (lastFilledCol * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels).toInt()
                            )
                        } else {
                            FourTuple(
                                (lastFilledRow * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels +
                                        (activity.findViewById<GameView1>(R.id.gameView1).height / 4)).toInt(),
                                (lastFilledCol * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels).toInt(),
                                (lastFilledRow * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.25 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels +
                                        (activity.findViewById<GameView1>(R.id.gameView1).height / 4)).toInt(),
                                ((lastFilledCol + 1) * activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels + 0.5 *
                                        activity.findViewById<GameView1>(R.id.gameView1).cellSizePixels).toInt()
                            )
                        }
                    // For undo the undo list is passed first and the redo list second, the reverse
                    // of kind 0.
                    val redoListVals = if(bLastFilledVertical) {
                        Triple(
                            activity.findViewById<GameView1>(R.id.gameView1).undo_vLines_,
                            activity.findViewById<GameView1>(R.id.gameView1).redo_vLines_,
                            true
                        )
                    }
                    else {
                        Triple(
                            activity.findViewById<GameView1>(R.id.gameView1).undo_hLines_,
                            activity.findViewById<GameView1>(R.id.gameView1).redo_hLines_,
                            false
                        )
                    }
                    // The redo position stacks are passed here, and the main stacks are popped
                    // after the call returns.
                    activity.restoreState(vertex, lastFilledRow, lastFilledCol, redoListVals.first, redoListVals.second,
                        if (bLastFilledVertical) activity.findViewById<GameView1>(R.id.gameView1).crossed_vLines_
                        else activity.findViewById<GameView1>(R.id.gameView1).crossed_hLines_,
                        if (bLastFilledVertical) activity.findViewById<GameView1>(R.id.gameView1).sol_vLines_
                        else activity.findViewById<GameView1>(R.id.gameView1).sol_hLines_,
                        if (bLastFilledVertical) activity.findViewById<GameView1>(R.id.gameView1).sol_dotted_vLinesInfo_
                        else activity.findViewById<GameView1>(R.id.gameView1).sol_dotted_hLinesInfo_,
                        if (bLastFilledVertical) activity.findViewById<GameView1>(R.id.gameView1).vLines_
                        else activity.findViewById<GameView1>(R.id.gameView1).hLines_,
                        activity.findViewById<GameView1>(R.id.gameView1).last_filled_row_redo,
                        activity.findViewById<GameView1>(R.id.gameView1).last_filled_col_redo,
                        activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical_redo,
                        redoListVals.third)
                    // The undo entry leaves all three main stacks only after restoreState returns,
                    // so an exception there leaves the stacks unchanged.
                    activity.findViewById<GameView1>(R.id.gameView1).last_filled_col.removeLast()
                    activity.findViewById<GameView1>(R.id.gameView1).last_filled_row.removeLast()
                    activity.findViewById<GameView1>(R.id.gameView1).b_last_filled_vertical.removeLast()
                    // invalidate requests a redraw of gameView1 so the undone line disappears from
                    // view.
                    activity.findViewById<GameView1>(R.id.gameView1).invalidate()
                }

            }
            else -> throw NullPointerException()
        }
    }
}
