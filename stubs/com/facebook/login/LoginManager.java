// Stand-in for the Facebook SDK's LoginManager: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
// A login succeeds only with the token a test set; otherwise it ends in onCancel.
package com.facebook.login;

import android.app.Activity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class LoginManager {
    private static LoginManager instance;

    // The callback of the screen that registered last, as each login screen registers its own.
    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    /**
     * The callback manager is ignored; the SDK registers the callback in it and delivers the
     * result through onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (callback == null) return;
        if (token != null) {
            HashSet<String> granted = permissions == null ? new HashSet<String>() : new HashSet<>(permissions);
            callback.onSuccess(new LoginResult(token, granted, Collections.<String>emptySet()));
        } else {
            callback.onCancel();
        }
    }
}
