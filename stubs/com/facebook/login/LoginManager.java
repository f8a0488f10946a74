// Stand-in for the Facebook SDK's LoginManager: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
// A login succeeds only with the token a test set; otherwise it ends in onCancel.
package com.facebook.login;

import android.app.Activity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class LoginManager {
    private static LoginManager instance;

    private final List<FacebookCallback<LoginResult>> callbacks = new ArrayList<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (callback != null) callbacks.add(callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        for (FacebookCallback<LoginResult> c : new ArrayList<>(callbacks)) {
            if (token != null) {
                HashSet<String> granted = permissions == null ? new HashSet<String>() : new HashSet<>(permissions);
                c.onSuccess(new LoginResult(token, granted, Collections.<String>emptySet()));
            } else {
                c.onCancel();
            }
        }
    }
}
