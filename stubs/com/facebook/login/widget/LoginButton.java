// Stand-in for the Facebook SDK's LoginButton: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
// A click asks LoginManager to log in from the Activity this button lives in.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = new ArrayList<>();

    public LoginButton(Context context) {
        super(context);
        defaultText();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultText();
    }

    private void defaultText() {
        if (getText() == null || getText().length() == 0) setText("Log in with Facebook");
    }

    public void setReadPermissions(String... permissions) {
        this.permissions = permissions == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(permissions));
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    /** Runs any click listener set by the app, then logs in. */
    @Override
    public boolean performClick() {
        super.performClick();
        LoginManager.getInstance().logInWithReadPermissions(findActivity(), permissions);
        return true;
    }

    private Activity findActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        // Null when no Activity wraps the context; the SDK's button throws a FacebookException
        // there.
        return null;
    }
}
