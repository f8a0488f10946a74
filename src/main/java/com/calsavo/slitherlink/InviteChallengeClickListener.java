package com.calsavo.slitherlink;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.facebook.internal.a;

import j.c.l0.c.c;
import j.c.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import l.e;
import l.m.b.f;

/**
 * Click handler shared by the invite and challenge buttons of Login1Activity. index picks the
 * action, and owner must be a Login1Activity.
 */
public final class InviteChallengeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int mode = this.index;
        a appCall = null;
        e[] pairs;
        // Only indexes 0 and 1 are handled. Any other index throws.
        if (mode != 0) {
            if (mode != 1) {
                throw (RuntimeException)null;
            } else {
                Login1Activity activity = (Login1Activity)this.owner;

                SharedPreferences sp = activity.getSharedPreferences("prefs", 0);
                f.b(sp, "getSharedPreferences(\"prefs\", MODE_PRIVATE)");

                // Falls back to the in-memory name when "prefs" has no playerName.
                activity.playerName = String.valueOf(sp.getString("playerName", activity.playerName));
                pairs = new e[]{new e("name", activity.playerName), new e("turn", Boolean.TRUE), new e("score", 0)};
                // The entries are name set to the player name, turn set to true and score set to
                // 0. The initial capacity comes from k.a.a.e.g for the three pairs.
                HashMap map = new HashMap(k.a.a.e.g(pairs.length));
                f.d(pairs, "pairs");
                HashMap target = map;
                int i = 0;
                f.d(target, "$this$putAll");
                f.d(pairs, "pairs");
                e[] pairArray = pairs;
                int count = pairs.length;

                for(i = 0; i < count; ++i) {
                    e pair = pairArray[i];
                    target.put(pair.k, pair.l_3);
                }

                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                activity.startActivity(Intent.createChooser(sendIntent, "Share Link"));
            }
        } else {
            Login1Activity activity = (Login1Activity)this.owner;
            j.c.l0.b.a.c contentBuilder = new j.c.l0.b.a.c();
            contentBuilder.a = "Come play Sudoku with me at https://play.google.com/store/apps/details?id=com.example.sudoku";
            j.c.l0.b.a content = new j.c.l0.b.a(contentBuilder, null);
            c dialog = activity.shareDialog;
            if (dialog != null) {
                // Mode handlers are created lazily; the first one that accepts the content shows it
                if (dialog.b_3 == null) {
                    ArrayList handlers = new ArrayList();
                    handlers.add(dialog.new b(null));
                    dialog.b_3 = handlers;
                }

                for (com.facebook.internal.f.a handler : (List<com.facebook.internal.f.a>) dialog.b_3) {
                    if (!handler.a(content, true)) {
                        continue;
                    }
                    try {
                        appCall = handler.b(content);
                    } catch (m_2 ex) {
                        appCall = dialog.a();
                        com.facebook.common.a.j(appCall, ex);
                    }
                    break;
                }

                // If no handler accepted the content, an app call carrying an error is started
                // instead.
                if (appCall == null) {
                    appCall = dialog.a();
                    com.facebook.common.a.j(appCall,
                            new m_2("Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14."));
                }

                // The result comes back through Login1Activity.onActivityResult with request code
                // appCall.c.
                dialog.a_4.startActivityForResult(appCall.b, appCall.c);
                a.a(appCall);
                return;
            } else {
                f.h();
                throw null;
            }
        }
    }

    public InviteChallengeClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;
    public final Object owner;
}
