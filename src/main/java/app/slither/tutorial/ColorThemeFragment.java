/*
 * Tints the tab-0 tutorial page to the colour theme saved in the app's "prefs" file. onCreateView
 * inflates fragmenttab1; onStart reads "color_counter", runs down a chain of nested tests to the
 * block for that value, and sets images, text colours and the two example boards' backgrounds,
 * getting every view through findCachedView. Views found once stay in viewCache until
 * onDestroyView empties it, so lookups after a new inflation reach the new views. With no Context,
 * or a value outside 1 to 8, nothing is recoloured.
 */
package app.slither.tutorial;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calsavo.slitherlink.ExampleBoardView;
import com.calsavo.slitherlink.ExampleBoardView1;
import com.calsavo.slitherlink.R;

import java.util.HashMap;

    /**
     * Recolours the tutorial's images, text and two example boards from the "color_counter"
     * preference each time onStart runs. All eight themes set the same views, so a view added to
     * one branch belongs in all of them.
     */
    public final class ColorThemeFragment extends Fragment {
    /**
     * Id-to-view cache, made on first lookup and emptied in onDestroyView so that later lookups
     * search again.
     */
    public HashMap viewCache;

    /**
     * Returns the view with id i, searching only when the cache has no non-null entry for it.
     * Returns null without caching while getView() is null.
     */
    public View findCachedView(int i) {
        // Created on demand, so a fragment whose views are never looked up allocates no map;
        // onDestroyView tests for null for the same reason.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is autoboxed to an Integer key; the raw HashMap returns Object, hence the
        // cast, and an id never stored reads as null.
        View cachedView = (View)this.viewCache.get(i);
        if (cachedView == null) {
            // getView() is the root that onCreateView returned; it is null before that call and
            // after onDestroyView.
            View view = getView();
            // Returning here leaves the cache untouched, so a later call made once the view exists
            // still searches.
            if (view == null) {
                return null;
            }
            // findViewById walks the inflated tree from the root; the cache spares that walk on
            // repeat lookups, such as the second example_board_view1 lookup in every theme.
            cachedView = view.findViewById(i);
            this.viewCache.put(i, cachedView);
        }
        return cachedView;
    }

    /**
     * The Fragment object can outlive its views and later inflate fresh ones through onCreateView,
     * so state tied to the old views must be dropped here.
     */
    @Override
    public void onDestroyView() {
        // Fragment requires lifecycle overrides to call through to super, or it throws
        // SuperNotCalledException.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Entries cached before this point belong to the hierarchy being destroyed; keeping
            // them would make the next onStart recolour those detached views while the new ones
            // keep the layout's colours.
            hashMap.clear();
        }
    }

    // Applies the colour theme stored in preferences to the example views
    @Override
    public void onStart() {
        // The last three locals are reused by every theme, each setting them only for the second
        // example board's background.
        Integer colorCounter;
        Resources resources;
        View boardView;
        int drawableId;
        // By onStart the view from onCreateView exists, which every findCachedView lookup below
        // needs; were getView() null, the chained call on the null result would throw
        // NullPointerException.
        super.onStart();
        // getContext() is null while the fragment is not attached to a host.
        Context context = getContext();
        // Stays null when getContext() gives no Context; that null flows into colorCounter and the
        // method then changes nothing.
        SharedPreferences sharedPreferences = null;
        if (context != null) {
            // MODE_PRIVATE opens the app's own "prefs" file; the theme shown here only follows a
            // choice if that choice was written as "color_counter" to this same file.
            sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        }
        if (sharedPreferences != null) {
            // When nothing has stored the key, getInt returns the default 1, which selects the
            // theme at the bottom of this method: orange images and original_pink text.
            colorCounter = Integer.valueOf(sharedPreferences.getInt("color_counter", 1));
        } else {
            colorCounter = null;
        }
        // Each test enters the next level only when colorCounter is not the value it checks, and a
        // null Integer matches none of them; the first matching value skips its inner block and
        // runs the statements right after it. The themes therefore sit in reverse order, value 8
        // innermost near the top and value 1 at the very bottom, with every block but the last
        // ending in return.
        if (colorCounter == null || colorCounter.intValue() != 1) {
            // Example: colorCounter 2 passes the test above because 2 is not 1, fails this one,
            // and so runs the block just before the last one, with maroon images and theme1_grey
            // text.
            if (colorCounter == null || colorCounter.intValue() != 2) {
                // Value 3 stops here and gets the plain tap and zoom images, box2_blue_white and
                // theme2_blue text.
                if (colorCounter == null || colorCounter.intValue() != 3) {
                    // Value 4 stops here: red images and box2_red with theme3_blue text.
                    if (colorCounter == null || colorCounter.intValue() != 4) {
                        // Value 5 stops here: dark grey images and box2_dark_grey with
                        // pro_theme1_blue text.
                        if (colorCounter == null || colorCounter.intValue() != 5) {
                            // Value 6 stops here: dark green images and box2_dark_green with
                            // pro_theme2_blue text.
                            if (colorCounter == null || colorCounter.intValue() != 6) {
                                // Value 7 stops here: purple images and box2_purple with
                                // bright_dark_green text.
                                if (colorCounter == null || colorCounter.intValue() != 7) {
                                    // Only 8 fails this last test and reaches the green_brown
                                    // images and insta_brown text below; every other value returns
                                    // at once.
                                    if (colorCounter == null || colorCounter.intValue() != 8) {
                                        // Reached for null and for any value other than 1 to 8,
                                        // such as 0 or 9; the views keep the colours from the
                                        // layout or from an earlier onStart on the same views.
                                        return;
                                    }
                                    ((ImageView) findCachedView(R.id.tap_view)).setImageDrawable(getResources().getDrawable(R.drawable.tap_green_brown));
                                    ((ImageView) findCachedView(R.id.zoom_view)).setImageDrawable(getResources().getDrawable(R.drawable.zoom_green_brown));
                                    ((TextView) findCachedView(R.id.section_label)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line1)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line4)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line5)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line6)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((ExampleBoardView) findCachedView(R.id.example_board_view1)).getPaint().setColor(getResources().getColor(R.color.insta_brown));
                                    ((ExampleBoardView) findCachedView(R.id.example_board_view1)).setBackground(getResources().getDrawable(R.drawable.box2_green_brown));
                                    // The second example board is looked up as ExampleBoardView1,
                                    // a different class from the first board's ExampleBoardView; a
                                    // view of another type under this id makes the cast throw
                                    // ClassCastException.
                                    boardView = (ExampleBoardView1) findCachedView(R.id.example_board_view2);
                                    // These three locals only split one call chain into steps; the
                                    // result is the same as the single-statement form used for
                                    // every other view.
                                    resources = getResources();
                                    // Each theme pairs a box2_ drawable on the first board with a
                                    // solid one here: box2_green_brown with box2_green_brown_solid
                                    // for value 8, and likewise for the rest except value 3, whose
                                    // pair is box2_blue_white and box2_blue_solid.
                                    drawableId = R.drawable.box2_green_brown_solid;
                                    // setBackground replaces whatever background the layout gave
                                    // this board.
                                    boardView.setBackground(resources.getDrawable(drawableId));
                                    ((TextView) findCachedView(R.id.section_label1)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line7)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line8)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line9)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line10)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line11)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line12)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line13)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    ((TextView) findCachedView(R.id.line14)).setTextColor(getResources().getColor(R.color.insta_brown));
                                    // Without this return, value 8 would carry on into the value-7
                                    // block below and end up with the purple images and
                                    // bright_dark_green text.
                                    return;
                                }
                                ((ImageView) findCachedView(R.id.tap_view)).setImageDrawable(getResources().getDrawable(R.drawable.tap_purple));
                                ((ImageView) findCachedView(R.id.zoom_view)).setImageDrawable(getResources().getDrawable(R.drawable.zoom_purple));
                                ((TextView) findCachedView(R.id.section_label)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line1)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line4)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line5)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line6)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((ExampleBoardView) findCachedView(R.id.example_board_view1)).getPaint().setColor(getResources().getColor(R.color.bright_dark_green));
                                ((ExampleBoardView) findCachedView(R.id.example_board_view1)).setBackground(getResources().getDrawable(R.drawable.box2_purple));
                                // Only this board's background changes in each theme; its paint
                                // colour is left alone, whereas example_board_view1 gets both a
                                // paint colour and a background.
                                boardView = (ExampleBoardView1) findCachedView(R.id.example_board_view2);
                                resources = getResources();
                                drawableId = R.drawable.box2_purple_solid;
                                boardView.setBackground(resources.getDrawable(drawableId));
                                ((TextView) findCachedView(R.id.section_label1)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line7)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line8)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line9)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line10)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line11)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line12)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line13)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                ((TextView) findCachedView(R.id.line14)).setTextColor(getResources().getColor(R.color.bright_dark_green));
                                // Ends value 7; removing it would let the value-6 block repaint
                                // everything in dark green and pro_theme2_blue.
                                return;
                            }
                            ((ImageView) findCachedView(R.id.tap_view)).setImageDrawable(getResources().getDrawable(R.drawable.tap_dark_green));
                            ((ImageView) findCachedView(R.id.zoom_view)).setImageDrawable(getResources().getDrawable(R.drawable.zoom_dark_green));
                            ((TextView) findCachedView(R.id.section_label)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line1)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line4)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line5)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line6)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((ExampleBoardView) findCachedView(R.id.example_board_view1)).getPaint().setColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((ExampleBoardView) findCachedView(R.id.example_board_view1)).setBackground(getResources().getDrawable(R.drawable.box2_dark_green));
                            // boardView is declared as View, so the ExampleBoardView1 cast here
                            // only checks the type, and setBackground is the ordinary View method.
                            boardView = (ExampleBoardView1) findCachedView(R.id.example_board_view2);
                            resources = getResources();
                            drawableId = R.drawable.box2_dark_green_solid;
                            boardView.setBackground(resources.getDrawable(drawableId));
                            ((TextView) findCachedView(R.id.section_label1)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line7)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line8)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line9)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line10)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line11)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line12)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line13)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            ((TextView) findCachedView(R.id.line14)).setTextColor(getResources().getColor(R.color.pro_theme2_blue));
                            // Ends value 6 before the value-5 block can overwrite its colours.
                            return;
                        }
                        ((ImageView) findCachedView(R.id.tap_view)).setImageDrawable(getResources().getDrawable(R.drawable.tap_dark_grey));
                        ((ImageView) findCachedView(R.id.zoom_view)).setImageDrawable(getResources().getDrawable(R.drawable.zoom_dark_grey));
                        ((TextView) findCachedView(R.id.section_label)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line1)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line4)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line5)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line6)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((ExampleBoardView) findCachedView(R.id.example_board_view1)).getPaint().setColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((ExampleBoardView) findCachedView(R.id.example_board_view1)).setBackground(getResources().getDrawable(R.drawable.box2_dark_grey));
                        // getResources() throws IllegalStateException when the fragment is not
                        // attached; that case never gets here, since a null Context leaves
                        // colorCounter null and the method returns early.
                        boardView = (ExampleBoardView1) findCachedView(R.id.example_board_view2);
                        resources = getResources();
                        drawableId = R.drawable.box2_dark_grey_solid;
                        boardView.setBackground(resources.getDrawable(drawableId));
                        ((TextView) findCachedView(R.id.section_label1)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line7)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line8)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line9)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line10)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line11)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line12)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line13)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        ((TextView) findCachedView(R.id.line14)).setTextColor(getResources().getColor(R.color.pro_theme1_blue));
                        // Ends value 5; otherwise the value-4 red theme would follow.
                        return;
                    }
                    ((ImageView) findCachedView(R.id.tap_view)).setImageDrawable(getResources().getDrawable(R.drawable.tap_red));
                    ((ImageView) findCachedView(R.id.zoom_view)).setImageDrawable(getResources().getDrawable(R.drawable.zoom_red));
                    ((TextView) findCachedView(R.id.section_label)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line1)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line4)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line5)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line6)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((ExampleBoardView) findCachedView(R.id.example_board_view1)).getPaint().setColor(getResources().getColor(R.color.theme3_blue));
                    ((ExampleBoardView) findCachedView(R.id.example_board_view1)).setBackground(getResources().getDrawable(R.drawable.box2_red));
                    // The text views set in every theme are section_label, line1, line4 to line6,
                    // section_label1 and line7 to line14; a text view outside that set keeps its
                    // layout colour in all themes.
                    boardView = (ExampleBoardView1) findCachedView(R.id.example_board_view2);
                    resources = getResources();
                    drawableId = R.drawable.box2_red_solid;
                    boardView.setBackground(resources.getDrawable(drawableId));
                    ((TextView) findCachedView(R.id.section_label1)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line7)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line8)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line9)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line10)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line11)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line12)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line13)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    ((TextView) findCachedView(R.id.line14)).setTextColor(getResources().getColor(R.color.theme3_blue));
                    // Ends value 4; otherwise the value-3 blue theme would follow.
                    return;
                }
                ((ImageView) findCachedView(R.id.tap_view)).setImageDrawable(getResources().getDrawable(R.drawable.tap));
                ((ImageView) findCachedView(R.id.zoom_view)).setImageDrawable(getResources().getDrawable(R.drawable.zoom));
                ((TextView) findCachedView(R.id.section_label)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line1)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line4)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line5)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line6)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((ExampleBoardView) findCachedView(R.id.example_board_view1)).getPaint().setColor(getResources().getColor(R.color.theme2_blue));
                ((ExampleBoardView) findCachedView(R.id.example_board_view1)).setBackground(getResources().getDrawable(R.drawable.box2_blue_white));
                // Each statement calls getResources().getColor again rather than holding the
                // colour in a local, so changing a theme's colour means editing every line of its
                // block.
                boardView = (ExampleBoardView1) findCachedView(R.id.example_board_view2);
                resources = getResources();
                drawableId = R.drawable.box2_blue_solid;
                boardView.setBackground(resources.getDrawable(drawableId));
                ((TextView) findCachedView(R.id.section_label1)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line7)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line8)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line9)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line10)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line11)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line12)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line13)).setTextColor(getResources().getColor(R.color.theme2_blue));
                ((TextView) findCachedView(R.id.line14)).setTextColor(getResources().getColor(R.color.theme2_blue));
                // Ends value 3; otherwise the value-2 maroon theme would follow.
                return;
            }
            ((ImageView) findCachedView(R.id.tap_view)).setImageDrawable(getResources().getDrawable(R.drawable.tap_maroon));
            ((ImageView) findCachedView(R.id.zoom_view)).setImageDrawable(getResources().getDrawable(R.drawable.zoom_maroon));
            ((TextView) findCachedView(R.id.section_label)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line1)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line4)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line5)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line6)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((ExampleBoardView) findCachedView(R.id.example_board_view1)).getPaint().setColor(getResources().getColor(R.color.theme1_grey));
            ((ExampleBoardView) findCachedView(R.id.example_board_view1)).setBackground(getResources().getDrawable(R.drawable.box2_maroon));
            // Example: colorCounter 2 reaches this line after passing only the first test, and the
            // board gets box2_maroon_solid.
            boardView = (ExampleBoardView1) findCachedView(R.id.example_board_view2);
            resources = getResources();
            drawableId = R.drawable.box2_maroon_solid;
            boardView.setBackground(resources.getDrawable(drawableId));
            ((TextView) findCachedView(R.id.section_label1)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line7)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line8)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line9)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line10)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line11)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line12)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line13)).setTextColor(getResources().getColor(R.color.theme1_grey));
            ((TextView) findCachedView(R.id.line14)).setTextColor(getResources().getColor(R.color.theme1_grey));
            // Ends value 2; without it the value-1 statements below would run too and leave the
            // orange theme.
            return;

        }
        ((ImageView) findCachedView(R.id.tap_view)).setImageDrawable(getResources().getDrawable(R.drawable.tap_orange));
        ((ImageView) findCachedView(R.id.zoom_view)).setImageDrawable(getResources().getDrawable(R.drawable.zoom_orange));
        ((TextView) findCachedView(R.id.section_label)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line1)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line4)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line5)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line6)).setTextColor(getResources().getColor(R.color.original_pink));
        ((ExampleBoardView) findCachedView(R.id.example_board_view1)).getPaint().setColor(getResources().getColor(R.color.original_pink));
        ((ExampleBoardView) findCachedView(R.id.example_board_view1)).setBackground(getResources().getDrawable(R.drawable.box2_orange));
        // Value 1 is the only theme with no return; its block is the end of the method, reached
        // only when the first test failed, that is when colorCounter is exactly 1.
        boardView = (ExampleBoardView1) findCachedView(R.id.example_board_view2);
        resources = getResources();
        drawableId = R.drawable.box2_orange_solid;
        boardView.setBackground(resources.getDrawable(drawableId));
        ((TextView) findCachedView(R.id.section_label1)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line7)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line8)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line9)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line10)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line11)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line12)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line13)).setTextColor(getResources().getColor(R.color.original_pink));
        ((TextView) findCachedView(R.id.line14)).setTextColor(getResources().getColor(R.color.original_pink));

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing viewGroup with attachToRoot false gives the inflated root layout parameters from
        // the container, while the fragment framework itself adds the view to the container.
        return layoutInflater.inflate(R.layout.fragmenttab1, viewGroup, false);
    }
}
