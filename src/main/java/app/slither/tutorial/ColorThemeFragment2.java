/*
 * Recolours one tutorial page's text and example views according to a theme number read from the
 * app's private preferences. onCreateView inflates the page from R.layout.fragmenttab2. onStart
 * then reads the int stored under "color_counter" and runs one of eight branches, each applying
 * one text colour and one pair of background drawables to the same fixed set of views. Every view
 * is reached through _$_findCachedViewById, which keeps findViewById results in a map keyed by id.
 * onDestroyView empties that map so a later view hierarchy is never served views from an earlier
 * one, and the Fragment lifecycle runs onCreateView before onStart, so the views exist when they
 * are recoloured.
 */
package app.slither.tutorial;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calsavo.slitherlink.Eg1;
import com.calsavo.slitherlink.Eg10;
import com.calsavo.slitherlink.Eg2;
import com.calsavo.slitherlink.Eg3;
import com.calsavo.slitherlink.Eg4;
import com.calsavo.slitherlink.Eg5;
import com.calsavo.slitherlink.Eg6;
import com.calsavo.slitherlink.Eg7;
import com.calsavo.slitherlink.Eg8;
import com.calsavo.slitherlink.Eg9;
import com.calsavo.slitherlink.ExampleBoardView;
import com.calsavo.slitherlink.ExampleBoardView1;
import com.calsavo.slitherlink.R;

import java.util.HashMap;

/**
 * Its only field is the id-to-view cache, and all theming happens in onStart, so the colours
 * follow the stored preference each time the fragment is started rather than only once at
 * creation.
 */
public final class ColorThemeFragment2 extends Fragment {
    /**
     * Maps a view id, boxed as Integer, to the View found for it in the current hierarchy. It
     * stays null until the first lookup creates it. It is raw-typed, so values are cast back to
     * View on read. _$_clearFindViewByIdCache empties it but keeps the same map object.
     */
    public HashMap _$_findViewCache;

    /**
     * Empties the cache if it exists. A cache that was never created needs no work, so the null
     * check lets this run at any point, including an onDestroyView that comes before any lookup.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            // Clearing keeps the map object, so the next lookup skips the allocation branch and
            // reuses it.
            this._$_findViewCache.clear();
        }
    }


    /**
     * Returns the view with id i from the fragment's current view, searching the tree only once
     * per id while that search finds something. For example, every branch of onStart asks for
     * R.id.example_board_view1 twice. The first call misses, runs findViewById and stores the
     * result, and the second returns the stored view straight from the map. Returns null when the
     * fragment has no view, or when no view in it carries that id.
     */
    public View _$_findCachedViewById(int i) {
        // The map is created lazily, so a fragment whose views are never looked up never allocates
        // it.
        if (this._$_findViewCache == null) {
            // A raw HashMap accepts the Integer keys and View values put in below without generic
            // checks, which is why the get below needs a cast.
            this._$_findViewCache = new HashMap();
        }
        // Integer.valueOf boxes the id to match the stored keys. Integer equality and hashing
        // compare values, so a lookup finds the entry for the same id even when the boxed object
        // differs.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A stored view is the fast path for every repeat lookup of the same id until the cache is
        // cleared.
        if (view != null) {
            return view;
        }
        // getView() returns the root built by onCreateView, and it is null when the fragment has
        // no view.
        View view2 = getView();
        // Without a root there is nothing to search, and nothing is stored, so a later call made
        // once a view exists still performs a real lookup.
        if (view2 == null) {
            return null;
        }
        // Searches the hierarchy under the root for a view with a matching id. This tree search is
        // the work that the cache saves on repeat calls.
        View findViewById = view2.findViewById(i);
        // The result is stored even when it is null. A stored null looks the same as a missing
        // entry at the get above, so an id that is not in the layout is searched for again on
        // every call.
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        // The callers in onStart cast and dereference this value without a null check, so every id
        // they pass must be present in the inflated layout as a view of the cast type.
        return findViewById;
    }


    /**
     * Releases the view cache when the fragment's view is torn down. A fragment can outlive its
     * view, and onCreateView then builds a fresh hierarchy. Without clearing, cached entries would
     * still point at the old views, and the next onStart would recolour those detached views while
     * the visible ones kept the layout's defaults.
     */
    @Override
    public void onDestroyView() {
        // The base class runs its own teardown first. Nothing reads the cache between this call
        // and the clear below.
        super.onDestroyView();
        // After this, each id is searched again in whatever view hierarchy the fragment has at its
        // next lookup.
        _$_clearFindViewByIdCache();
    }

    /**
     * Inflates the page layout and applies no theme, because that waits for onStart, where
     * preferences are read. attachToRoot is false because the fragment framework adds the returned
     * view to the container itself. Passing the container still lets the root's layout parameters
     * be resolved against it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The returned root is what getView() yields later, and it is the tree
        // _$_findCachedViewById searches.
        return inflater.inflate(R.layout.fragmenttab2, container, false);
    }

    /**
     * Applies the stored theme each time the fragment starts, so a theme chosen while this
     * fragment was stopped shows when it becomes visible again. The steps are to resolve
     * preferences, read the theme number, then run exactly one recolouring branch. Each branch
     * sets the text colour of the same fourteen TextViews and sets one paint colour on each of six
     * example views. It then gives those six views and their six companion views a background
     * drawable, thirty-two calls in all.
     */
    @Override
    public void onStart() {
        // Fragment requires overrides of this lifecycle method to call the base implementation,
        // and it throws if they do not.
        super.onStart();
        // getContext() returns null when the fragment is not attached to a host, so the
        // preferences lookup has to be guarded.
        Context context = this.getContext();
        // Declared without a value. Both arms of the following if assign it, which satisfies
        // Java's definite-assignment rule.
        SharedPreferences sharedPreferences ;
        if (context != null) {
            // Opens the app-private preferences file named "prefs". Within a process the platform
            // returns the same instance for the same name, so values written under this name
            // elsewhere in the app are what this read sees.
            sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        } else {
            // A detached fragment gets no preferences, and that leads to the early return below
            // rather than to a default theme.
            sharedPreferences = null;
        }
        // Colour theme selected by the user; nothing is recoloured without preferences
        Integer key = null;
        // key is read only when a preferences object exists. Otherwise it keeps its null, which
        // the check below turns into an early return.
        if(sharedPreferences!=null){
            // The value 1 is used when "color_counter" has never been stored, so a fresh install
            // runs the first branch. If a non-int value is stored under that key, getInt throws
            // ClassCastException instead of falling back to 1.
            key = sharedPreferences.getInt("color_counter", 1);
        }
        // key is null only when no preferences were available, and returning then leaves every
        // view with the colours from the layout file. A stored value outside 1 to 8 also runs no
        // branch below. On a first start the layout colours remain, and on a later start with the
        // same view the previous branch's colours remain, since nothing resets them.
        if(key == null){
            return;
        }
        // Each comparison unboxes the non-null key, so these are numeric tests, and the values are
        // distinct, so the branch order does not matter. Every branch recolours the same views in
        // the same order and differs only in resources: 1 uses original_pink with box2_orange, 2
        // theme1_grey with box2_maroon, 3 theme2_blue with box2_blue_white and box2_blue_solid, 4
        // theme3_blue with box2_red, 5 pro_theme1_blue with box2_dark_grey, 6 pro_theme2_blue with
        // box2_dark_green, 7 bright_dark_green with box2_purple, and 8 insta_brown with
        // box2_green_brown. The first-named drawable goes on each view whose paint is recoloured,
        // and the _solid one goes on its companion.
        if(key == 1){

                    ((TextView)this._$_findCachedViewById(R.id.section_label)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((TextView)this._$_findCachedViewById(R.id.description)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).getPaint().setColor(this.getResources().getColor(R.color.original_pink));
                    ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange));
                    ((ExampleBoardView1)this._$_findCachedViewById(R.id.example_board_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange_solid));
                    ((TextView)this._$_findCachedViewById(R.id.section_label1)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((TextView)this._$_findCachedViewById(R.id.desc_starting_technique)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((TextView)this._$_findCachedViewById(R.id.no_lines_0)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((TextView)this._$_findCachedViewById(R.id.desc_no_lines_0)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).getPaint().setColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange));
                    ((Eg2)this._$_findCachedViewById(R.id.no_lines_0_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange_solid));
                    ((TextView)this._$_findCachedViewById(R.id.adjacent_0_and_3)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((TextView)this._$_findCachedViewById(R.id.desc_adjacent_0_3)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange));
                    ((Eg4)this._$_findCachedViewById(R.id.adjacent_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange_solid));
                    ((TextView)this._$_findCachedViewById(R.id.diagnol_0_and_3)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((TextView)this._$_findCachedViewById(R.id.desc_diagnol_0_3)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange));
                    ((Eg6)this._$_findCachedViewById(R.id.diagnol_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange_solid));
                    ((TextView)this._$_findCachedViewById(R.id.two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((TextView)this._$_findCachedViewById(R.id.desc_two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange));
                    ((Eg8)this._$_findCachedViewById(R.id.two_adjacent_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange_solid));
                    ((TextView)this._$_findCachedViewById(R.id.two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((TextView)this._$_findCachedViewById(R.id.desc_two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.original_pink));
                    ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange));
                    ((Eg10)this._$_findCachedViewById(R.id.two_diagnol_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_orange_solid));

        }else if(key == 2){
            ((TextView)this._$_findCachedViewById(R.id.section_label)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((TextView)this._$_findCachedViewById(R.id.description)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme1_grey));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon));
            ((ExampleBoardView1)this._$_findCachedViewById(R.id.example_board_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon_solid));
            ((TextView)this._$_findCachedViewById(R.id.section_label1)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((TextView)this._$_findCachedViewById(R.id.desc_starting_technique)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((TextView)this._$_findCachedViewById(R.id.no_lines_0)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((TextView)this._$_findCachedViewById(R.id.desc_no_lines_0)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon));
            ((Eg2)this._$_findCachedViewById(R.id.no_lines_0_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon_solid));
            ((TextView)this._$_findCachedViewById(R.id.adjacent_0_and_3)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((TextView)this._$_findCachedViewById(R.id.desc_adjacent_0_3)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon));
            ((Eg4)this._$_findCachedViewById(R.id.adjacent_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon_solid));
            ((TextView)this._$_findCachedViewById(R.id.diagnol_0_and_3)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((TextView)this._$_findCachedViewById(R.id.desc_diagnol_0_3)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon));
            ((Eg6)this._$_findCachedViewById(R.id.diagnol_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon));
            ((Eg8)this._$_findCachedViewById(R.id.two_adjacent_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme1_grey));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon));
            ((Eg10)this._$_findCachedViewById(R.id.two_diagnol_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_maroon_solid));

        }else if(key == 8){
            ((TextView)this._$_findCachedViewById(R.id.section_label)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((TextView)this._$_findCachedViewById(R.id.description)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).getPaint().setColor(this.getResources().getColor(R.color.insta_brown));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown));
            ((ExampleBoardView1)this._$_findCachedViewById(R.id.example_board_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown_solid));
            ((TextView)this._$_findCachedViewById(R.id.section_label1)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((TextView)this._$_findCachedViewById(R.id.desc_starting_technique)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((TextView)this._$_findCachedViewById(R.id.no_lines_0)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((TextView)this._$_findCachedViewById(R.id.desc_no_lines_0)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).getPaint().setColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown));
            ((Eg2)this._$_findCachedViewById(R.id.no_lines_0_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown_solid));
            ((TextView)this._$_findCachedViewById(R.id.adjacent_0_and_3)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((TextView)this._$_findCachedViewById(R.id.desc_adjacent_0_3)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown));
            ((Eg4)this._$_findCachedViewById(R.id.adjacent_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown_solid));
            ((TextView)this._$_findCachedViewById(R.id.diagnol_0_and_3)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((TextView)this._$_findCachedViewById(R.id.desc_diagnol_0_3)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown));
            ((Eg6)this._$_findCachedViewById(R.id.diagnol_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown));
            ((Eg8)this._$_findCachedViewById(R.id.two_adjacent_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.insta_brown));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown));
            ((Eg10)this._$_findCachedViewById(R.id.two_diagnol_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_green_brown_solid));

        }else if(key == 3){
            ((TextView)this._$_findCachedViewById(R.id.section_label)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.description)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme2_blue));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_white));
            ((ExampleBoardView1)this._$_findCachedViewById(R.id.example_board_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_solid));
            ((TextView)this._$_findCachedViewById(R.id.section_label1)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_starting_technique)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.no_lines_0)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_no_lines_0)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_white));
            ((Eg2)this._$_findCachedViewById(R.id.no_lines_0_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_solid));
            ((TextView)this._$_findCachedViewById(R.id.adjacent_0_and_3)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_adjacent_0_3)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_white));
            ((Eg4)this._$_findCachedViewById(R.id.adjacent_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_solid));
            ((TextView)this._$_findCachedViewById(R.id.diagnol_0_and_3)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_diagnol_0_3)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_white));
            ((Eg6)this._$_findCachedViewById(R.id.diagnol_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_white));
            ((Eg8)this._$_findCachedViewById(R.id.two_adjacent_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme2_blue));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_white));
            ((Eg10)this._$_findCachedViewById(R.id.two_diagnol_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_blue_solid));

        }else if(key == 4){
            ((TextView)this._$_findCachedViewById(R.id.section_label)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((TextView)this._$_findCachedViewById(R.id.description)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme3_blue));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_red));
            ((ExampleBoardView1)this._$_findCachedViewById(R.id.example_board_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_red_solid));
            ((TextView)this._$_findCachedViewById(R.id.section_label1)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_starting_technique)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((TextView)this._$_findCachedViewById(R.id.no_lines_0)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_no_lines_0)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_red));
            ((Eg2)this._$_findCachedViewById(R.id.no_lines_0_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_red_solid));
            ((TextView)this._$_findCachedViewById(R.id.adjacent_0_and_3)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_adjacent_0_3)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_red));
            ((Eg4)this._$_findCachedViewById(R.id.adjacent_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_red_solid));
            ((TextView)this._$_findCachedViewById(R.id.diagnol_0_and_3)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_diagnol_0_3)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_red));
            ((Eg6)this._$_findCachedViewById(R.id.diagnol_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_red_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_red));
            ((Eg8)this._$_findCachedViewById(R.id.two_adjacent_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_red_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.theme3_blue));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_red));
            ((Eg10)this._$_findCachedViewById(R.id.two_diagnol_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_red_solid));

        }else if(key == 5){
            ((TextView)this._$_findCachedViewById(R.id.section_label)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((TextView)this._$_findCachedViewById(R.id.description)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey));
            ((ExampleBoardView1)this._$_findCachedViewById(R.id.example_board_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey_solid));
            ((TextView)this._$_findCachedViewById(R.id.section_label1)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_starting_technique)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((TextView)this._$_findCachedViewById(R.id.no_lines_0)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_no_lines_0)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey));
            ((Eg2)this._$_findCachedViewById(R.id.no_lines_0_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey_solid));
            ((TextView)this._$_findCachedViewById(R.id.adjacent_0_and_3)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_adjacent_0_3)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey));
            ((Eg4)this._$_findCachedViewById(R.id.adjacent_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey_solid));
            ((TextView)this._$_findCachedViewById(R.id.diagnol_0_and_3)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_diagnol_0_3)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey));
            ((Eg6)this._$_findCachedViewById(R.id.diagnol_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey));
            ((Eg8)this._$_findCachedViewById(R.id.two_adjacent_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme1_blue));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey));
            ((Eg10)this._$_findCachedViewById(R.id.two_diagnol_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_grey_solid));

        }else if(key == 6){
            ((TextView)this._$_findCachedViewById(R.id.section_label)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.description)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green));
            ((ExampleBoardView1)this._$_findCachedViewById(R.id.example_board_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green_solid));
            ((TextView)this._$_findCachedViewById(R.id.section_label1)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_starting_technique)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.no_lines_0)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_no_lines_0)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green));
            ((Eg2)this._$_findCachedViewById(R.id.no_lines_0_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green_solid));
            ((TextView)this._$_findCachedViewById(R.id.adjacent_0_and_3)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_adjacent_0_3)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green));
            ((Eg4)this._$_findCachedViewById(R.id.adjacent_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green_solid));
            ((TextView)this._$_findCachedViewById(R.id.diagnol_0_and_3)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_diagnol_0_3)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green));
            ((Eg6)this._$_findCachedViewById(R.id.diagnol_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green));
            ((Eg8)this._$_findCachedViewById(R.id.two_adjacent_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.pro_theme2_blue));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green));
            ((Eg10)this._$_findCachedViewById(R.id.two_diagnol_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_dark_green_solid));

        }else if(key == 7){
            ((TextView)this._$_findCachedViewById(R.id.section_label)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((TextView)this._$_findCachedViewById(R.id.description)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).getPaint().setColor(this.getResources().getColor(R.color.bright_dark_green));
            ((ExampleBoardView)this._$_findCachedViewById(R.id.example_board_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple));
            ((ExampleBoardView1)this._$_findCachedViewById(R.id.example_board_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple_solid));
            ((TextView)this._$_findCachedViewById(R.id.section_label1)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((TextView)this._$_findCachedViewById(R.id.desc_starting_technique)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((TextView)this._$_findCachedViewById(R.id.no_lines_0)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((TextView)this._$_findCachedViewById(R.id.desc_no_lines_0)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).getPaint().setColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg1)this._$_findCachedViewById(R.id.no_lines_0_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple));
            ((Eg2)this._$_findCachedViewById(R.id.no_lines_0_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple_solid));
            ((TextView)this._$_findCachedViewById(R.id.adjacent_0_and_3)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((TextView)this._$_findCachedViewById(R.id.desc_adjacent_0_3)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg3)this._$_findCachedViewById(R.id.adjacent_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple));
            ((Eg4)this._$_findCachedViewById(R.id.adjacent_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple_solid));
            ((TextView)this._$_findCachedViewById(R.id.diagnol_0_and_3)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((TextView)this._$_findCachedViewById(R.id.desc_diagnol_0_3)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg5)this._$_findCachedViewById(R.id.diagnol_0_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple));
            ((Eg6)this._$_findCachedViewById(R.id.diagnol_0_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_adjacent_3)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg7)this._$_findCachedViewById(R.id.two_adjacent_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple));
            ((Eg8)this._$_findCachedViewById(R.id.two_adjacent_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple_solid));
            ((TextView)this._$_findCachedViewById(R.id.two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((TextView)this._$_findCachedViewById(R.id.desc_two_diagnol_3)).setTextColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).getPaint().setColor(this.getResources().getColor(R.color.bright_dark_green));
            ((Eg9)this._$_findCachedViewById(R.id.two_diagnol_3_view1)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple));
            ((Eg10)this._$_findCachedViewById(R.id.two_diagnol_3_view2)).setBackground(this.getResources().getDrawable(R.drawable.box2_purple_solid));

        }


    }
}
