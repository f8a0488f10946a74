package app.slither.tutorial;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class ThemePagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    public ThemePagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

    @Override
    public Fragment getItem(int position) {
        // Tab 0 is the rules and example board, tab 1 the starting techniques.
        return position == 0 ? new ColorThemeFragment() : new ColorThemeFragment2();
    }

    @Override
    public int getCount() {
        return TabTextIds.tabTextIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for position in 0 to getCount() - 1, which is the tabTextIds range; anything
        // else throws ArrayIndexOutOfBoundsException.
        return this.context.getResources().getString(TabTextIds.tabTextIds[position]);
    }
}
