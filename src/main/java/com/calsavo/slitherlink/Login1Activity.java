package com.calsavo.slitherlink;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.internal.e;
import com.facebook.internal.e0;
import com.facebook.login.r;
import com.facebook.login.t;
import com.facebook.login.v;
import com.facebook.login.widget.LoginButton;

import i.b.c.h_2;

import j.b.a.i_2;
import j.c.c0;
import j.c.g;
import j.c.k_2;
import j.c.l0.c.c;
import j.c.m_2;
import j.c.q;

import java.util.Arrays;
import java.util.HashMap;

import l.m.b.f;

/**
 * Login screen. It restores an earlier Facebook login or starts a new one, keeps the player name
 * under "playerName" in the "prefs" preferences, and wires up the invite and challenge buttons.
 */
public final class Login1Activity extends h_2 {
    public String playerName = "";
    public g callbackManager;
    public c shareDialog;
    public HashMap _$_findViewCache;
    public static final int DEFAULT_ID = 0;

    public final void onClick(final View v) {
        f.e(v, "v");
        int id = v.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q.c_3 = "YOUR_FACEBOOK_APP_ID";
        q.i(this.getApplicationContext());
        this.setContentView(R.layout.activity_login1);
        SharedPreferences prefs = this.getSharedPreferences("prefs", 0);
        f.b(prefs, "getSharedPreferences(\"prefs\", MODE_PRIVATE)");
        // This must be an instance of e. Both callback registrations below throw m_2 for any other
        // manager, and onActivityResult casts it to e.
        this.callbackManager = (g)(new e());
        ((LoginButton)this.findCachedView(R.id.buttonFacebookLogin)).setReadPermissions(new String[]{"email", "public_profile"});
        j.c.a accessToken = j.c.a.b();

        // A stored, unexpired token means the user logged in before
        if (accessToken != null && !accessToken.d()) {
            t.b().e(this, Arrays.asList(new String[]{"public_profile"}));
            Toast.makeText(this, "Logged in earlier", 0).show();
            c0 s = c0.b();
            f.b(s, "getCurrentProfile()");
            String profilePic = "http://graph.facebook.com/" + s.k.toString() + "/picture?type=large";
            i_2 requestManager = j.b.a.c.b(this).p.c(this);
            j.b.a.h_2 requestBuilder = new j.b.a.h_2<>(requestManager.a_4, requestManager, Drawable.class);
            requestBuilder.q = profilePic;
            requestBuilder.r = true;
            requestBuilder.e((ImageView)this.findCachedView(R.id.profilePicture));
            TextView welcomeView = (TextView)this.findCachedView(R.id.welcome);
            StringBuilder welcomeText = (new StringBuilder()).append("Welcome ");
            c0 s1 = c0.b();
            f.b(s1, "getCurrentProfile()");
            welcomeView.setText(welcomeText.append(s1.l).append("!").toString());
            ((ImageView)this.findCachedView(R.id.profilePicture)).setVisibility(View.VISIBLE);
            c0 s3 = c0.b();
            f.b(s3, "getCurrentProfile()");
            // Each start with a live token overwrites the stored name. The challenge button later
            // reads this name back from "prefs".
            this.playerName = s3.l;
            SharedPreferences sp = this.getSharedPreferences("prefs", 0);
            f.b(sp, "getSharedPreferences(\"prefs\", MODE_PRIVATE)");
            SharedPreferences.Editor editor = sp.edit();
            f.b(editor, "prefs.edit()");
            editor.putString("playerName", this.playerName);
            editor.apply();
        } else {
            LoginButton loginButton = (LoginButton)this.findCachedView(R.id.buttonFacebookLogin);
            g manager = this.callbackManager;
            // Success only shows a toast. Error and cancel both run updateLoginUi.
            k_2 callback = (k_2)(new k_2() {
                @Override
                public void a(Object o) {
                    f.e((v)o, "loginResult");
                    Toast.makeText(Login1Activity.this, "Login Successful", 0).show();
                    j.c.a currentToken = j.c.a.b();
                    f.b(currentToken, "AccessToken.getCurrentAccessToken()");
                    currentToken.d();
                }

                @Override
                public void c(m_2 error) {
                    f.e(error, "error");
                    Toast.makeText(Login1Activity.this, error.toString(), 1).show();
                    Log.d((String)null, "This error has to be removed " + error.toString());
                    Login1Activity.updateLoginUi(Login1Activity.this);
                }

                @Override
                public void b() {
                    Toast.makeText(Login1Activity.this, "onCancel", 0).show();
                    Login1Activity.updateLoginUi(Login1Activity.this);
                }
            });
            t loginManager = loginButton.getLoginManager();
            // Only the manager created above, an e, can hold callbacks. Any other type is
            // rejected.
            if (!(manager instanceof e)) {
                throw new m_2("Unexpected CallbackManager, please use the provided Factory.");
            } else {
                // Register the login callback under the login request code
                int requestCode = ((e.b) null).Login.f();
                r loginCallback = new r(loginManager, callback);
                e managerImpl = (e)manager;
                e0.e(loginCallback, "callback");
                // A later put with the same request code replaces this callback in the map.
                managerImpl.a.put(Integer.valueOf(requestCode), loginCallback);
            }
        }

        // The share callback goes into the same map, keyed by dialog.c. Its code must differ from
        // the login code, or one registration replaces the other.
        this.shareDialog = new c(this);
        c dialog = this.shareDialog;
        g manager = this.callbackManager;
        ShareResultCallback shareCallback = new ShareResultCallback();
        if (!(manager instanceof e)) {
            throw new m_2("Unexpected CallbackManager, please use the provided Factory.");
        } else {
            j.c.l0.c.a resultProcessor = new j.c.l0.c.a(dialog, shareCallback, shareCallback);
            int requestCode = dialog.c;
            j.c.l0.c.b dialogCallback = new j.c.l0.c.b(dialog, resultProcessor);
            e managerImpl = (e)manager;
            e0.e(dialogCallback, "callback");
            managerImpl.a.put(Integer.valueOf(requestCode), dialogCallback);
            ((Button)this.findCachedView(R.id.invite)).setOnClickListener(new InviteChallengeClickListener(0, this));
            ((Button)this.findCachedView(R.id.challenge)).setOnClickListener(new InviteChallengeClickListener(1, this));
        }
    }

    /**
     * The login callback calls this on error and on cancel. It shows the signed-in state, saves
     * the current profile name to "prefs" and loads that profile's picture. It relies on c0.b()
     * returning a profile.
     */
    public static final void updateLoginUi(Login1Activity activity) {
        t.b().e(activity, Arrays.asList(new String[]{"public_profile"}));
        ((LoginButton)activity.findCachedView(R.id.buttonFacebookLogin)).setVisibility(View.GONE);
        ((Button)activity.findCachedView(R.id.buttonFacebookSignout)).setVisibility(View.VISIBLE);
        c0 profile = c0.b();
        f.b(profile, "profile");
        activity.playerName = profile.l;
        ((TextView)activity.findCachedView(R.id.welcome)).setText("Welcome " + activity.playerName + "!");
        SharedPreferences sp = activity.getSharedPreferences("prefs", 0);
        f.b(sp, "getSharedPreferences(\"prefs\", MODE_PRIVATE)");
        SharedPreferences.Editor editor = sp.edit();
        f.b(editor, "prefs.edit()");
        editor.putString("playerName", activity.playerName);
        editor.apply();
        c0 s = c0.b();
        f.b(s, "getCurrentProfile()");
        String profilePic = "http://graph.facebook.com/" + s.k.toString() + "/picture?type=large";
        i_2 requestManager = j.b.a.c.d(activity);
        j.b.a.h_2 requestBuilder = new j.b.a.h_2<>(requestManager.a_4, requestManager, Drawable.class);
        requestBuilder.q = profilePic;
        requestBuilder.r = true;
        requestBuilder.e((ImageView)activity.findCachedView(R.id.profilePicture));
        ((ImageView)activity.findCachedView(R.id.profilePicture)).setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Successfully signed in", 0).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        g manager = this.callbackManager;
        if (manager != null) {
            // Callbacks of this manager first, then the statically registered ones
            e.a callback = ((e)manager).a.get(requestCode);
            if (callback != null) {
                callback.a(resultCode, data);
            } else {
                Integer requestCodeKey = requestCode;
                e.a staticCallback;
                // The static table is read under the lock on e.class.
                synchronized (e.class) {
                    staticCallback = e.b.get(requestCodeKey);
                }
                if (staticCallback != null) {
                    staticCallback.a(resultCode, data);
                }
            }
        } else {
            // This branch runs only when callbackManager is null and always ends in a throw.
            f.h();
            throw null;
        }
    }

    /**
     * Caches findViewById results per id. An id with no view stores null and is looked up again on
     * every call, because only non-null entries are reused.
     */
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
