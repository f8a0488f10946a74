package app.slither.tutorial;

import android.content.Context;

import i.m.b.r;
import i.m.b.w;

public final class ThemePagerAdapter extends w {
    public final Context context;

    public ThemePagerAdapter(Context context, r fm) {
            super(fm);
            this.context = context;
        }

    @Override
    public int c() {
        return TabTextIds.tabTextIds.length;
    }

    @Override
    public CharSequence d(int i) {
        // Valid only for i in 0 to c() - 1, which is the tabTextIds range; anything else throws
        // ArrayIndexOutOfBoundsException.
        String string = this.context.getResources().getString(TabTextIds.tabTextIds[i].intValue());
        return string;
    }
}
