/*
 * Handles taps on the buttons of the rewarded-ad popup, choosing its action by the integer which
 * and casting target to MainActivity. Each branch plays the click sound when sound or effects are
 * on, then closes the popup. Branches 2 and 1 act further only when an ad is already loaded. They
 * show it and at once request the next one. Then they give one hint: scan the board, fix the first
 * horizontal or vertical line that disagrees with the target state, and redraw. Branch 2 works on
 * the GameView found by R.id.gameView, and branch 1 on the GameView1 found by R.id.gameView1,
 * whose segment coordinates are shifted down by a quarter of its height; with no ad loaded, both
 * only request a load and leave the board unchanged.
 */
package com.calsavo.slitherlink

import android.view.View
import app.slither.FourTuple

/**
 * which picks the action on click: 0 only closes the popup, 2 shows an ad and gives a hint on
 * GameView, 1 does the same on GameView1, and any other value does nothing because the when has no
 * else branch. target must be a MainActivity in every branch, or the cast throws
 * ClassCastException when the button is tapped.
 */
class ClickHandler(val which: Int, val target: Any) : View.OnClickListener {

    /**
     * The clicked view v is not read; all state comes from target and the views found through it.
     */
    override fun onClick(v: View) {
        when (which) {
            // Branch 0 only plays the sound and closes the popup, with no ad request and no change
            // to the board.
            0 -> {
                val activity = target as MainActivity
                // The click sound plays when either sound or sound effects are on, not only when
                // sound is on.
                if (activity.soundEnabled || activity.sfxEnabled)
                    activity.ic_play.start()
                // The popup is closed before the ad check, so it goes away whether or not an ad is
                // ready.
                activity.popUpWindow_rewardedAd.dismiss()
            }
            2 -> {
                val activity = target as MainActivity
                if (activity.soundEnabled || activity.sfxEnabled)
                    activity.ic_play.start()
                activity.popUpWindow_rewardedAd.dismiss()


                // The hint is granted only when an ad is ready at tap time; the board change runs
                // in this same click right after show() returns, and does not wait for any
                // listener callback.
                if (activity.rewardedVideoAd.isAdLoaded) {
                    activity.rewardedVideoAd.show();
                    // A new load is requested as soon as the current ad is shown, with the
                    // activity's shared rewardedVideoAdListener attached, so a later tap can find
                    // a loaded ad.
                    var adRequest1 = activity.rewardedVideoAd.buildLoadAdConfig()
                    activity.rewardedVideoAd.loadAd(adRequest1.withAdListener(activity.rewardedVideoAdListener).build())


                    // The view is looked up on each click, and gv.size bounds both the row loop
                    // and the column loop, so the scan covers a size by size square of cells.
                    var gv = activity.findViewById<GameView>(R.id.gameView)
                    var r = gv.size
                    // Corrects the first line that differs from the target state, then stops
                    rows@ for (i in 0 until r) {
                        // At each cell the horizontal line is checked before the vertical one, and
                        // cells are visited row by row. Example: with wrong lines at horizontal
                        // (0, 2) and vertical (0, 1), the vertical one at (0, 1) is fixed because
                        // j = 1 is reached first.
                        var c = gv.size
                        for (j in 0 until c) {
                            // The target state comes from the activity's line grid for a native
                            // puzzle. For a daily, level or saved puzzle it comes from
                            // gv.solved_hLines_ and gv.solved_vLines_.
                            if (!activity.dailyPuzzle && !activity.levelPuzzle && !activity.savedGame) {
                                // getHLine takes 1-based row and column, hence i + 1 and j + 1
                                // against the 0-based hLines_ array. The test is true when the
                                // target has no line (0 or crossState) but the view is solid, or
                                // the target is solid but the view is 0 or crossed; a crossed view
                                // over an empty target counts as matching.
                                if ((activity.getHLine(i + 1, j + 1) == 0 || activity.getHLine(i + 1, j + 1) == activity.crossState)
                                    &&
                                    gv.hLines_[i][j] == activity.solidState
                                    ||
                                    activity.getHLine(i + 1, j + 1) == activity.solidState
                                    &&
                                    (gv.hLines_[i][j] == 0 || gv.hLines_[i][j] == activity.crossState)) {
                                    // Pixel segment of horizontal line (i, j): the first and third
                                    // values are i * cell + cell / 4, the second is j * cell +
                                    // cell / 2 and the fourth (j + 1) * cell + cell / 2. With
                                    // cellSizePixels 100, i = 2, j = 3 this is (225, 350, 225,
                                    // 450). Finding it in the view's lists relies on these
                                    // truncated values equalling the stored ones.
                                    val fourTupleHLine = FourTuple(
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt(),
                                        (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt(),
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt(),
                                        ((j + 1) * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt())
                                    // The target has no line here (empty or crossed) but the view
                                    // shows a solid one, so the solid line is removed.
                                    if ((activity.getHLine(i + 1, j + 1) == 0 || activity.getHLine(i + 1, j + 1) == activity.crossState)
                                        &&
                                        gv.hLines_[i][j] != null &&
                                        gv.hLines_[i][j] == activity.solidState) {
                                        // sol_hLines_ and sol_dotted_hLinesInfo_ are parallel
                                        // lists. The index found in the first is used to remove
                                        // from both, which keeps each line paired with its dotted
                                        // info.
                                        val indexOfLine = gv.indexOfLine(gv.sol_hLines_, fourTupleHLine)
                                        gv.sol_hLines_.removeElementAt(indexOfLine)
                                        gv.sol_dotted_hLinesInfo_.removeElementAt(indexOfLine)
                                        // The view cell is reset to 0, not to crossState, even
                                        // when the target has a cross there.
                                        gv.hLines_[i][j] = 0
                                        // break@rows leaves both loops, so a hint changes at most
                                        // one line.
                                        break@rows
                                    }
                                    // An empty or crossed view line is filled here; a crossed one
                                    // also leaves the crossed list, as a tap would take it off.
                                    if (activity.getHLine(i + 1, j + 1) == activity.solidState
                                        &&
                                        gv.hLines_[i][j] != null &&
                                        (gv.hLines_[i][j] == 0 || gv.hLines_[i][j] == activity.crossState)) {
                                        // Appends to both parallel lists together, tagging the new
                                        // line with the view's current dottedLine value.
                                        gv.sol_hLines_.add(fourTupleHLine)
                                        gv.sol_dotted_hLinesInfo_.add(gv.dottedLine)
                                        if (gv.hLines_[i][j] == activity.crossState)
                                            // Crossed lines are kept in their own list, so the
                                            // segment is taken out of crossed_hLines_ before the
                                            // cell turns solid and is not listed as both crossed
                                            // and solid.
                                            gv.crossed_hLines_.removeElementAt(gv.indexOfLine(gv.crossed_hLines_, fourTupleHLine))
                                        gv.hLines_[i][j] = activity.solidState
                                        break@rows
                                    }
                                }
                                // Reached only when horizontal line (i, j) already matched, since
                                // any change above breaks out. Vertical lines use getVLine and
                                // vLines_ with the same 1-based offset and the same mismatch rule.
                                if ((activity.getVLine(i + 1, j + 1) == 0 || activity.getVLine(i + 1, j + 1) == activity.crossState)
                                    &&
                                    gv.vLines_[i][j] == activity.solidState
                                    ||
                                    activity.getVLine(i + 1, j + 1) == activity.solidState
                                    &&
                                    (gv.vLines_[i][j] == 0 || gv.vLines_[i][j] == activity.crossState)) {
                                    // The vertical segment runs from row i to row i + 1 at a fixed
                                    // column. With cellSizePixels 100, i = 2, j = 3 it is (225,
                                    // 350, 325, 350).
                                    val fourTupleVLine = FourTuple(
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt(),
                                        (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt(),
                                        ((i + 1) * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt(),
                                        (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt())
                                    if ((activity.getVLine(i + 1, j + 1) == 0 || activity.getVLine(i + 1, j + 1) == activity.crossState)
                                        &&
                                        gv.vLines_[i][j] != null &&
                                        gv.vLines_[i][j] == activity.solidState) {
                                        // Same paired removal as for horizontal lines, on
                                        // sol_vLines_ and sol_dotted_vLinesInfo_.
                                        val indexOfLine = gv.indexOfLine<FourTuple>(gv.sol_vLines_, fourTupleVLine)
                                        gv.sol_vLines_.removeElementAt(indexOfLine)
                                        gv.sol_dotted_vLinesInfo_.removeElementAt(indexOfLine)
                                        gv.vLines_[i][j] = 0
                                        break@rows
                                    }
                                    if (activity.getVLine(i + 1, j + 1) == activity.solidState
                                        &&
                                        gv.vLines_[i][j] != null &&
                                        (gv.vLines_[i][j] == 0 || gv.vLines_[i][j] == activity.crossState)) {
                                        // Same paired append as for horizontal lines; a crossed
                                        // cell also leaves crossed_vLines_ below.
                                        gv.sol_vLines_.add(fourTupleVLine)
                                        gv.sol_dotted_vLinesInfo_.add(gv.dottedLine)
                                        if (gv.vLines_[i][j] == activity.crossState)
                                            gv.crossed_vLines_.removeElementAt(gv.indexOfLine(gv.crossed_vLines_, fourTupleVLine))
                                        gv.vLines_[i][j] = activity.solidState
                                        break@rows
                                    }
                                }
                            } else {
                                // Here both empty and crossed view lines count as missing, so a
                                // crossed line where the solution has a solid one is turned solid.
                                if ((gv.solved_hLines_[i][j] == 0 || gv.solved_hLines_[i][j] == activity.crossState)
                                    &&
                                    gv.hLines_[i][j] == activity.solidState
                                    ||
                                    gv.solved_hLines_[i][j] == activity.solidState
                                    &&
                                    (gv.hLines_[i][j] == 0 || gv.hLines_[i][j] == activity.crossState)) {
                                    // Same segment formula as the native branch. The solved_
                                    // arrays are 0-based like hLines_, so no + 1 offset is applied
                                    // here.
                                    val fourTupleHLine = FourTuple(
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt(),
                                        (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt(),
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt(),
                                        ((j + 1) * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt())
                                    // A solid view line where the solution has none or a crossed
                                    // one is removed and reset to 0, not to crossed.
                                    if ((gv.solved_hLines_[i][j] == 0 || gv.solved_hLines_[i][j] == activity.crossState)
                                        &&
                                        gv.hLines_[i][j] == activity.solidState) {
                                        // The found index again removes from both parallel lists,
                                        // keeping line and dotted info aligned.
                                        val indexOfLine = gv.indexOfLine(gv.sol_hLines_, fourTupleHLine)
                                        gv.sol_hLines_.removeElementAt(indexOfLine)
                                        gv.sol_dotted_hLinesInfo_.removeElementAt(indexOfLine)
                                        gv.hLines_[i][j] = 0
                                        break@rows
                                    }
                                    if (gv.solved_hLines_[i][j] == activity.solidState
                                        &&
                                        (gv.hLines_[i][j] == 0 || gv.hLines_[i][j] == activity.crossState)) {
                                        // Mirrors the native branch, but the target comes from
                                        // solved_hLines_ instead of getHLine.
                                        gv.sol_hLines_.add(fourTupleHLine)
                                        gv.sol_dotted_hLinesInfo_.add(gv.dottedLine)
                                        if (gv.hLines_[i][j] == activity.crossState)
                                            gv.crossed_hLines_.removeElementAt(gv.indexOfLine(gv.crossed_hLines_, fourTupleHLine))
                                        gv.hLines_[i][j] = activity.solidState
                                        break@rows
                                    }
                                }
                                // Vertical check against solved_vLines_, reached only if the
                                // horizontal cell at (i, j) already agreed.
                                if ((gv.solved_vLines_[i][j] == 0 || gv.solved_vLines_[i][j] == activity.crossState)
                                    &&
                                    gv.vLines_[i][j] == activity.solidState
                                    || gv.solved_vLines_[i][j] == activity.solidState
                                    &&
                                    (gv.vLines_[i][j] == 0 || gv.vLines_[i][j] == activity.crossState)) {
                                    // Same vertical segment formula as above, written on one line:
                                    // rows i and i + 1, column j.
                                    val fourTupleVLine = FourTuple((i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt(), (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt(), ((i + 1) * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt(), (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt())
                                    if ((gv.solved_vLines_[i][j] == 0 || gv.solved_vLines_[i][j] == activity.crossState)
                                        &&
                                        gv.vLines_[i][j] == activity.solidState) {
                                        val indexOfLine = gv.indexOfLine(gv.sol_vLines_, fourTupleVLine)
                                        gv.sol_vLines_.removeElementAt(indexOfLine)
                                        gv.sol_dotted_vLinesInfo_.removeElementAt(indexOfLine)
                                        gv.vLines_[i][j] = 0
                                        break@rows
                                    }
                                    // Fills a vertical line the solution has but the view shows
                                    // empty or crossed, then ends the scan.
                                    if (gv.solved_vLines_[i][j] == activity.solidState && (gv.vLines_[i][j] == 0 || gv.vLines_[i][j] == activity.crossState)) {
                                        gv.sol_vLines_.add(fourTupleVLine)
                                        gv.sol_dotted_vLinesInfo_.add(gv.dottedLine)
                                        if (gv.vLines_[i][j] == activity.crossState)
                                            gv.crossed_vLines_.removeElementAt(gv.indexOfLine(gv.crossed_vLines_, fourTupleVLine))
                                        gv.vLines_[i][j] = activity.solidState
                                        break@rows
                                    }
                                }
                            }
                        }
                    }
                    // invalidate() asks the view to redraw from the changed arrays and lists. It
                    // runs even when the scan found nothing to fix and changed nothing.
                    gv.invalidate()
                } else {
                    // No ad is ready, so only a new load is requested and no hint is given; the
                    // player has to tap again once an ad has loaded.
                    var adRequest1 = activity.rewardedVideoAd.buildLoadAdConfig()
                    activity.rewardedVideoAd.loadAd(adRequest1.withAdListener(activity.rewardedVideoAdListener).build())
                }

            }
            // Same flow as branch 2, but on GameView1, with segments shifted down and looked up
            // through findLineIndex.
            1 -> {
                val activity = target as MainActivity
                if (activity.soundEnabled || activity.sfxEnabled)
                    activity.ic_play.start()
                activity.popUpWindow_rewardedAd.dismiss()

                // As in branch 2, the hint below is applied only when an ad was already loaded at
                // tap time.
                if (activity.rewardedVideoAd.isAdLoaded) {
                    activity.rewardedVideoAd.show();
                    var adRequest2 = activity.rewardedVideoAd.buildLoadAdConfig()
                    activity.rewardedVideoAd.loadAd(adRequest2.withAdListener(activity.rewardedVideoAdListener).build())

                    // GameView1 is found by R.id.gameView1; the segments built below for it carry
                    // gv.height / 4 in their first and third values.
                    var gv = activity.findViewById<GameView1>(R.id.gameView1)


                    var r = gv.size
                    // Corrects the first line that differs from the target state, then stops;
                    // rows are shifted down by a quarter of this view's height
                    rows@ for (i in 0 until r) {
                        var c = gv.size
                        for (j in 0 until c) {
                            if (!activity.dailyPuzzle && !activity.levelPuzzle && !activity.savedGame) {
                                if ((activity.getHLine(i + 1, j + 1) == 0 || activity.getHLine(i + 1, j + 1) == activity.crossState)
                                    &&
                                    gv.hLines_[i][j] == activity.solidState
                                    ||
                                    activity.getHLine(i + 1, j + 1) == activity.solidState
                                    &&
                                    (gv.hLines_[i][j] == 0 || gv.hLines_[i][j] == activity.crossState)) {
                                    // Branch 2's horizontal segment plus gv.height / 4, integer
                                    // division, added after toInt(). With cellSizePixels 100,
                                    // height 800, i = 2, j = 3 this gives (425, 350, 425, 450).
                                    // The offset uses the view's height at tap time.
                                    val fourTupleHLine = FourTuple(
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt() + gv.height / 4,
                                        (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt(),
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt() + gv.height / 4,
                                        ((j + 1) * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt())
                                    if ((activity.getHLine(i + 1, j + 1) == 0 || activity.getHLine(i + 1, j + 1) == activity.crossState)
                                        &&
                                        gv.hLines_[i][j] != null &&
                                        gv.hLines_[i][j] == activity.solidState) {
                                        // findLineIndex gives the index used to remove from both
                                        // parallel lists, sol_hLines_ and sol_dotted_hLinesInfo_,
                                        // keeping them aligned.
                                        val indexOfLine = gv.findLineIndex(gv.sol_hLines_, fourTupleHLine)
                                        gv.sol_hLines_.removeElementAt(indexOfLine)
                                        gv.sol_dotted_hLinesInfo_.removeElementAt(indexOfLine)
                                        gv.hLines_[i][j] = 0
                                        break@rows
                                    }
                                    // Fills an empty or crossed horizontal cell where the target
                                    // line is solid, then ends the scan.
                                    if (activity.getHLine(i + 1, j + 1) == activity.solidState
                                        &&
                                        gv.hLines_[i][j] != null &&
                                        (gv.hLines_[i][j] == 0 || gv.hLines_[i][j] == activity.crossState)) {
                                        gv.sol_hLines_.add(fourTupleHLine)
                                        gv.sol_dotted_hLinesInfo_.add(gv.dottedLine)
                                        if (gv.hLines_[i][j] == activity.crossState)
                                            // A crossed cell leaves crossed_hLines_ before it
                                            // becomes solid, matched by the same shifted segment.
                                            gv.crossed_hLines_.removeElementAt(gv.findLineIndex(gv.crossed_hLines_, fourTupleHLine))
                                        gv.hLines_[i][j] = activity.solidState
                                        break@rows
                                    }
                                }
                                // Reached only if horizontal line (i, j) already matched; uses
                                // getVLine with the same 1-based offset.
                                if ((activity.getVLine(i + 1, j + 1) == 0 || activity.getVLine(i + 1, j + 1) == activity.crossState)
                                    &&
                                    gv.vLines_[i][j] == activity.solidState
                                    ||
                                    activity.getVLine(i + 1, j + 1) == activity.solidState
                                    &&
                                    (gv.vLines_[i][j] == 0 || gv.vLines_[i][j] == activity.crossState)) {
                                    // Vertical segment shifted by the same quarter height. With
                                    // cellSizePixels 100, height 800, i = 2, j = 3 it is (425,
                                    // 350, 525, 350).
                                    val fourTupleVLine = FourTuple(
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt() + gv.height / 4,
                                        (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt(),
                                        ((i + 1) * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt() + gv.height / 4,
                                        (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt())
                                    if ((activity.getVLine(i + 1, j + 1) == 0 || activity.getVLine(i + 1, j + 1) == activity.crossState)
                                        &&
                                        gv.vLines_[i][j] != null &&
                                        gv.vLines_[i][j] == activity.solidState) {
                                        // Paired removal on the vertical lists, then the cell is
                                        // reset to 0.
                                        val indexOfLine = gv.findLineIndex<FourTuple>(gv.sol_vLines_, fourTupleVLine)
                                        gv.sol_vLines_.removeElementAt(indexOfLine)
                                        gv.sol_dotted_vLinesInfo_.removeElementAt(indexOfLine)
                                        gv.vLines_[i][j] = 0
                                        break@rows
                                    }
                                    if (activity.getVLine(i + 1, j + 1) == activity.solidState
                                        &&
                                        gv.vLines_[i][j] != null &&
                                        (gv.vLines_[i][j] == 0 || gv.vLines_[i][j] == activity.crossState)) {
                                        // Appends the vertical segment to both parallel lists with
                                        // the current dottedLine value.
                                        gv.sol_vLines_.add(fourTupleVLine)
                                        gv.sol_dotted_vLinesInfo_.add(gv.dottedLine)
                                        if (gv.vLines_[i][j] == activity.crossState)
                                            gv.crossed_vLines_.removeElementAt(gv.findLineIndex(gv.crossed_vLines_, fourTupleVLine))
                                        gv.vLines_[i][j] = activity.solidState
                                        break@rows
                                    }
                                }
                            } else {
                                // Daily, level and saved puzzles compare against solved_hLines_,
                                // 0-based, instead of the activity's grid.
                                if ((gv.solved_hLines_[i][j] == 0 || gv.solved_hLines_[i][j] == activity.crossState)
                                    &&
                                    gv.hLines_[i][j] == activity.solidState
                                    ||
                                    gv.solved_hLines_[i][j] == activity.solidState
                                    &&
                                    (gv.hLines_[i][j] == 0 || gv.hLines_[i][j] == activity.crossState)) {
                                    // Same shifted horizontal segment as in the native branch of
                                    // this view.
                                    val fourTupleHLine = FourTuple(
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt() + gv.height / 4,
                                        (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt(),
                                        (i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt() + gv.height / 4,
                                        ((j + 1) * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt())
                                    if ((gv.solved_hLines_[i][j] == 0 || gv.solved_hLines_[i][j] == activity.crossState)
                                        &&
                                        gv.hLines_[i][j] == activity.solidState) {
                                        // A solid view line with no solid target line is removed
                                        // from both parallel lists and reset to 0.
                                        val indexOfLine = gv.findLineIndex<FourTuple>(gv.sol_hLines_, fourTupleHLine)
                                        gv.sol_hLines_.removeElementAt(indexOfLine)
                                        gv.sol_dotted_hLinesInfo_.removeElementAt(indexOfLine)
                                        gv.hLines_[i][j] = 0
                                        break@rows
                                    }
                                    if (gv.solved_hLines_[i][j] == activity.solidState
                                        &&
                                        (gv.hLines_[i][j] == 0 || gv.hLines_[i][j] == activity.crossState)) {
                                        // Adds the missing solid line and, if the cell was
                                        // crossed, drops it from crossed_hLines_ first.
                                        gv.sol_hLines_.add(fourTupleHLine)
                                        gv.sol_dotted_hLinesInfo_.add(gv.dottedLine)
                                        if (gv.hLines_[i][j] == activity.crossState)
                                            gv.crossed_hLines_.removeElementAt(gv.findLineIndex(gv.crossed_hLines_, fourTupleHLine))
                                        gv.hLines_[i][j] = activity.solidState
                                        break@rows
                                    }
                                }
                                // Vertical check against solved_vLines_, reached only if the
                                // horizontal cell already agreed.
                                if ((gv.solved_vLines_[i][j] == 0 || gv.solved_vLines_[i][j] == activity.crossState)
                                    &&
                                    gv.vLines_[i][j] == activity.solidState
                                    || gv.solved_vLines_[i][j] == activity.solidState
                                    &&
                                    (gv.vLines_[i][j] == 0 || gv.vLines_[i][j] == activity.crossState)) {
                                    // Shifted vertical segment on one line; same values as the
                                    // native branch of this view.
                                    val fourTupleVLine = FourTuple((i * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt() + gv.height / 4, (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt(), ((i + 1) * gv.cellSizePixels + 0.25 * gv.cellSizePixels).toInt() + gv.height / 4, (j * gv.cellSizePixels + 0.5 * gv.cellSizePixels).toInt())
                                    if ((gv.solved_vLines_[i][j] == 0 || gv.solved_vLines_[i][j] == activity.crossState)
                                        &&
                                        gv.vLines_[i][j] == activity.solidState) {
                                        // Paired removal keeps sol_vLines_ and
                                        // sol_dotted_vLinesInfo_ the same length and aligned.
                                        val indexOfLine = gv.findLineIndex<FourTuple>(gv.sol_vLines_, fourTupleVLine)
                                        gv.sol_vLines_.removeElementAt(indexOfLine)
                                        gv.sol_dotted_vLinesInfo_.removeElementAt(indexOfLine)
                                        gv.vLines_[i][j] = 0
                                        break@rows
                                    }
                                    // Fills a vertical line the solution has but the view lacks,
                                    // then ends the whole scan.
                                    if (gv.solved_vLines_[i][j] == activity.solidState && (gv.vLines_[i][j] == 0 || gv.vLines_[i][j] == activity.crossState)) {
                                        gv.sol_vLines_.add(fourTupleVLine)
                                        gv.sol_dotted_vLinesInfo_.add(gv.dottedLine)
                                        if (gv.vLines_[i][j] == activity.crossState)
                                            gv.crossed_vLines_.removeElementAt(gv.findLineIndex(gv.crossed_vLines_, fourTupleVLine))
                                        gv.vLines_[i][j] = activity.solidState
                                        break@rows
                                    }
                                }
                            }
                        }
                    }

                    // Redraws GameView1 after at most one line has changed, or none if nothing
                    // differed.
                    gv.invalidate()
                } else {
                    // No ad is loaded, so only a load is started with the shared listener and the
                    // board is left as it is.
                    var adRequest1 = activity.rewardedVideoAd.buildLoadAdConfig()

                    activity.rewardedVideoAd.loadAd(adRequest1.withAdListener(activity.rewardedVideoAdListener).build())
                }

            }
        }
    }
}
