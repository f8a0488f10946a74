/*
 * Runs the sign-in screen. onCreate either shows a stored login at once or registers a login
 * callback on the button. It then registers the game request dialog's callback on the same
 * CallbackManager and wires the invite and challenge buttons. onActivityResult forwards every
 * result to that manager, so login and share results both reach their callbacks. Each successful
 * path writes the profile's first name to "prefs" under "playerName", where the challenge click
 * reads it back. Views are looked up through findCachedView, which remembers each id's view after
 * the first lookup.
 */
package com.calsavo.slitherlink;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.widget.GameRequestDialog;

import java.util.Arrays;
import java.util.HashMap;

public final class Login1Activity extends AppCompatActivity {
    /**
     * Empty until a profile loads. It is mirrored in "prefs" so that the challenge button can
     * reload it.
     */
    public String playerName = "";
    /**
     * Created in onCreate. onActivityResult requires it to be non-null.
     */
    public CallbackManager callbackManager;
    /**
     * Assigned near the end of onCreate. The invite click shows it.
     */
    public GameRequestDialog shareDialog;
    /**
     * Maps boxed view ids to views. findCachedView creates it lazily.
     */
    public HashMap viewCache;
    public static final int DEFAULT_ID = 0;

    public final void onClick(final View v) {
        int id = v.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is set up before the layout holding the LoginButton is inflated and before any
        // token or profile is read.
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        this.setContentView(R.layout.activity_login1);
        SharedPreferences prefs = this.getSharedPreferences("prefs", MODE_PRIVATE);
        // Must exist before the login button and the share dialog register their callbacks into
        // it.
        this.callbackManager = CallbackManager.Factory.create();
        ((LoginButton)this.findCachedView(R.id.buttonFacebookLogin)).setReadPermissions(new String[]{"email", "public_profile"});
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // A stored, unexpired token means the user logged in before
        if (accessToken != null && !accessToken.isExpired()) {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(new String[]{"public_profile"}));
            Toast.makeText(this, "Logged in earlier", Toast.LENGTH_SHORT).show();
            // Relies on a cached current profile. A null profile here throws a
            // NullPointerException when its id is read.
            Profile pictureProfile = Profile.getCurrentProfile();
            String profilePic = "http://graph.facebook.com/" + pictureProfile.getId().toString() + "/picture?type=large";
            Glide.with(this).load(profilePic).into((ImageView)this.findCachedView(R.id.profilePicture));
            TextView welcomeView = (TextView)this.findCachedView(R.id.welcome);
            StringBuilder welcomeText = (new StringBuilder()).append("Welcome ");
            Profile welcomeProfile = Profile.getCurrentProfile();
            welcomeView.setText(welcomeText.append(welcomeProfile.getFirstName()).append("!").toString());
            ((ImageView)this.findCachedView(R.id.profilePicture)).setVisibility(View.VISIBLE);
            Profile nameProfile = Profile.getCurrentProfile();
            this.playerName = nameProfile.getFirstName();
            SharedPreferences sp = this.getSharedPreferences("prefs", MODE_PRIVATE);
            // apply() writes asynchronously. The in-memory field already holds the name, so the UI
            // does not wait for the write.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("playerName", this.playerName);
            editor.apply();
        } else {
            LoginButton loginButton = (LoginButton)this.findCachedView(R.id.buttonFacebookLogin);
            // Success shows the signed-in screen. Error and cancel only show a toast.
            FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Toast.makeText(Login1Activity.this, "Login Successful", Toast.LENGTH_SHORT).show();
                    AccessToken currentToken = AccessToken.getCurrentAccessToken();
                    currentToken.isExpired();
                    Login1Activity.updateLoginUi(Login1Activity.this);
                }

                @Override
                public void onError(FacebookException error) {
                    Toast.makeText(Login1Activity.this, error.toString(), Toast.LENGTH_LONG).show();
                    Log.d(null, "This error has to be removed " + error.toString());
                }

                @Override
                public void onCancel() {
                    Toast.makeText(Login1Activity.this, "onCancel", Toast.LENGTH_SHORT).show();
                }
            };
            // Register the login callback under the login request code
            loginButton.registerCallback(this.callbackManager, callback);
        }

        // The share callback goes into the same callback manager, under the dialog's own request
        // code.
        this.shareDialog = new GameRequestDialog(this);
        // Every method is empty, so share outcomes are consumed without any visible effect.
        ShareResultCallback shareCallback = new ShareResultCallback();
        this.shareDialog.registerCallback(this.callbackManager, shareCallback);
        ((Button)this.findCachedView(R.id.invite)).setOnClickListener(new InviteChallengeClickListener(0, this));
        ((Button)this.findCachedView(R.id.challenge)).setOnClickListener(new InviteChallengeClickListener(1, this));
    }

    /**
     * The login callback calls this on success. It shows the signed-in state, saves the current
     * profile name to "prefs" and loads that profile's picture. It relies on
     * Profile.getCurrentProfile() returning a profile.
     */
    public static final void updateLoginUi(Login1Activity activity) {
        ((LoginButton)activity.findCachedView(R.id.buttonFacebookLogin)).setVisibility(View.GONE);
        ((Button)activity.findCachedView(R.id.buttonFacebookSignout)).setVisibility(View.VISIBLE);
        // Like onCreate, this throws a NullPointerException if no current profile is cached yet.
        Profile profile = Profile.getCurrentProfile();
        activity.playerName = profile.getFirstName();
        ((TextView)activity.findCachedView(R.id.welcome)).setText("Welcome " + activity.playerName + "!");
        SharedPreferences sp = activity.getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Uses the same key that InviteChallengeClickListener reads for the challenge text.
        editor.putString("playerName", activity.playerName);
        editor.apply();
        Profile pictureProfile = Profile.getCurrentProfile();
        // Builds the large-picture address from the profile id, the same way onCreate does.
        String profilePic = "http://graph.facebook.com/" + pictureProfile.getId().toString() + "/picture?type=large";
        Glide.with(activity).load(profilePic).into((ImageView)activity.findCachedView(R.id.profilePicture));
        ((ImageView)activity.findCachedView(R.id.profilePicture)).setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Successfully signed in", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallbackManager manager = this.callbackManager;
        // The manager routes the result by request code, so both the login callback and the share
        // dialog callback are reached through this single call.
        if (manager != null) {
            // Callbacks of this manager first, then the statically registered ones
            manager.onActivityResult(requestCode, resultCode, data);
        } else {
            throw null;
        }
    }

    /**
     * Example: the first call for R.id.welcome runs findViewById and stores the result. Later
     * calls return the stored view without searching the hierarchy again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        // A missing id caches null, and because get then returns null, the lookup runs again on
        // every later call.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
