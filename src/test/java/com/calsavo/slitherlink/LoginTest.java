/*
 * Robolectric tests of the Login1Activity screen and of the home button that opens it. Every test
 * starts signed out and with Glide rerouted to OfflinePictures, which records each picture address
 * and fails the load, so no network is used. signIn sets the current access token and profile for
 * id "42", and assertSignedInAsAnn checks the welcome text, the stored player name, the picture's
 * visibility and the requested address. Other tests cover the cancelled login, a login already
 * present when the screen opens, the invite dialog and the share chooser; @After signs out and
 * tears Glide down.
 */
package com.calsavo.slitherlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.AccessToken;
import com.facebook.Profile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    /** Glide stays offline: it notes each picture it is asked for and fails the load. */
    private static final List<String> asked = new CopyOnWriteArrayList<>();

    /**
     * A single object serves as factory, loader and fetcher: build returns the object itself, and
     * handles accepts every String. buildLoadData records the address and keys the load on it.
     * loadData fails at once with an IOException.
     */
    private static class OfflinePictures implements ModelLoaderFactory<String, InputStream>, ModelLoader<String, InputStream>, DataFetcher<InputStream> {
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factories) { return this; }
        public void teardown() {}
        public boolean handles(String url) { return true; }
        public LoadData<InputStream> buildLoadData(String url, int width, int height, Options options) {
            asked.add(url);
            return new LoadData<>(new ObjectKey(url), this);
        }
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) { callback.onLoadFailed(new IOException("offline")); }
        public void cleanup() {}
        public void cancel() {}
        public Class<InputStream> getDataClass() { return InputStream.class; }
        public DataSource getDataSource() { return DataSource.REMOTE; }
    }

    @Before
    public void nobodySignedIn() {
        // Sound players get default media info, so any sound the screen prepares can be found.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Clearing both the token and the profile means the screen always opens signed out,
        // whatever an earlier test left behind.
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        asked.clear();
        // Replacing the String-to-InputStream loader sends every picture address from this Glide
        // instance to OfflinePictures.
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(String.class, InputStream.class, new OfflinePictures());
    }

    @After
    public void signOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        // Tearing Glide down drops the instance whose registry was changed, so the next Glide.get
        // starts from a fresh one.
        Glide.tearDown();
    }

    private static void signIn() {
        // The id "42" in the profile is the one that assertSignedInAsAnn expects inside the
        // picture address.
        AccessToken.setCurrentAccessToken(new AccessToken("token", "42"));
        Profile.setCurrentProfile(new Profile("42", "Ann", null, "Lee", "Ann Lee", null));
    }

    private static Login1Activity open() {
        return Robolectric.buildActivity(Login1Activity.class).setup().get();
    }

    private static void assertSignedInAsAnn(Login1Activity screen) throws InterruptedException {
        assertEquals("Welcome Ann!", ((TextView) screen.findViewById(R.id.welcome)).getText().toString());
        assertEquals("Ann", screen.playerName);
        assertEquals("Ann", screen.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("playerName", null));
        View picture = screen.findViewById(R.id.profilePicture);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // Glide looks the address up on its own threads
        for (int wait = 0; wait < 200 && asked.isEmpty(); wait++) Thread.sleep(50);
        assertTrue(asked.contains("http://graph.facebook.com/42/picture?type=large"));
    }

    @Test
    public void competeOpensTheScreenWithTheLoginButtonAndNoProfile() {
        New_Game home = Robolectric.buildActivity(New_Game.class).setup().get();
        home.findViewById(R.id.compete_play).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Login1Activity.class.getName(), intent.getComponent().getClassName());

        Login1Activity screen = Robolectric.buildActivity(Login1Activity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonFacebookLogin).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.buttonFacebookSignout).getVisibility());
        assertEquals("", ((TextView) screen.findViewById(R.id.welcome)).getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.profilePicture).getVisibility());
    }

    @Test
    public void cancelledLoginLeavesTheLoginButtonShowing() {
        Login1Activity screen = open();
        screen.findViewById(R.id.buttonFacebookLogin).performClick();
        // With no token set, the click ends on the cancel path: the test sees its toast, and the
        // login button stays visible.
        assertEquals("onCancel", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonFacebookLogin).getVisibility());
        assertEquals("", ((TextView) screen.findViewById(R.id.welcome)).getText().toString());
    }

    @Test
    public void loggingInShowsTheSignedInScreen() throws InterruptedException {
        Login1Activity screen = open();
        // The token and profile are set before the click, so the login the click starts finds a
        // signed-in user.
        signIn();
        screen.findViewById(R.id.buttonFacebookLogin).performClick();
        assertSignedInAsAnn(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.buttonFacebookLogin).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonFacebookSignout).getVisibility());
    }

    @Test
    public void anEarlierLoginIsWelcomedOnOpening() throws InterruptedException {
        // Signing in before the screen opens makes setup itself take the signed-in path and show
        // the "Logged in earlier" toast.
        signIn();
        Login1Activity screen = open();
        assertSignedInAsAnn(screen);
        assertEquals("Logged in earlier", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteOpensTheGameRequestDialogWithTheInviteText() {
        Login1Activity screen = open();
        screen.findViewById(R.id.invite).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Come play Slitherlink with me at https://play.google.com/store/apps/details?id=com.calsavo.slitherlink",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void challengeOpensTheShareChooser() {
        // The stored player name is put in place before opening, so the challenge text starts with
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("playerName", "Ann").apply();
        Login1Activity screen = open();
        screen.findViewById(R.id.challenge).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Link", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Ann challenges you to Slitherlink at https://play.google.com/store/apps/details?id=com.calsavo.slitherlink",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
