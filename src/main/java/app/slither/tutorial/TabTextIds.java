package app.slither.tutorial;

import com.calsavo.slitherlink.R;

public final class TabTextIds {
    public static final Integer[] tabTextIds;

    static {
        // Order here is the index order getPageTitle(i) reads; the length sets getCount().
        tabTextIds = new Integer[] {R.string.tab_text_1, R.string.tab_text_2};
    }
}
