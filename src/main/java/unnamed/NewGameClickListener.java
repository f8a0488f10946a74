/*
 * Click handler for the five mode choices on the New_Game screen. Each action plays a knock sound
 * when any sound is on. It then stores mode actionId + 1 and clears "bSettings" in the shared
 * "prefs" file, opens MainActivity with a slide animation, finishes New_Game and finally dismisses
 * its popup. The five cases differ only in the stored mode value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.PopupWindow;

import com.calsavo.slitherlink.MainActivity;
import com.calsavo.slitherlink.New_Game;
import com.calsavo.slitherlink.R;

public final class NewGameClickListener implements View.OnClickListener {

    // Selects the game mode (actionId + 1) stored before returning to the main screen.
    public final int actionId;

    /**
     * Must be a New_Game; it is cast on each click, so another type fails only then with a
     * ClassCastException.
     */
    public final Object target;



    @Override
    public final void onClick(View view) {
        // actionId picks the mode; for example, actionId 2 reaches case 2 and stores mode 3.
        switch (this.actionId) {
            case 0:
                New_Game newGame = (New_Game) this.target;
                // The knock plays when either the music or the effects setting is on.
                if (newGame.soundEnabled || newGame.sfxEnabled) {
                    MediaPlayer player = newGame.knockPlayer;
                    player.start();
                }
                // "prefs" is the same file the other listeners write.
                SharedPreferences sharedPreferences = newGame.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Mode is actionId + 1, so this first choice stores 1.
                edit.putInt("mode", 1);
                // bSettings is reset to false in the same edit as the mode, so both change
                // together.
                edit.putBoolean("bSettings", false);
                // apply updates memory at once, so a later read of "prefs" in this process sees
                // the new mode before the disk write finishes.
                edit.apply();
                newGame.startActivity(new Intent(newGame.getApplicationContext(), MainActivity.class));
                // overridePendingTransition must follow startActivity to apply the slide animation
                // to this switch.
                newGame.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                // finish only schedules New_Game's teardown, so its popup can still be dismissed
                // on the next lines.
                newGame.finish();
                PopupWindow window = newGame.popupWindow;
                if (window != null) {
                    window.dismiss();
                } else {
                      // When popupWindow was never set, the click ends in a NullPointerException
                      // after the mode is already saved and MainActivity started.
                      throw null;
                }
                return;
            case 1:
                New_Game newGame2 = (New_Game) this.target;
                if (newGame2.soundEnabled || newGame2.sfxEnabled) {
                    MediaPlayer player2 = newGame2.knockPlayer;
                    player2.start();
                }
                SharedPreferences sharedPreferences2 = newGame2.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                // Same steps as case 0; only the stored mode differs, here 2.
                edit2.putInt("mode", 2);
                edit2.putBoolean("bSettings", false);
                edit2.apply();
                newGame2.startActivity(new Intent(newGame2.getApplicationContext(), MainActivity.class));
                newGame2.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                newGame2.finish();
                PopupWindow window2 = newGame2.popupWindow;
                if (window2 != null) {
                    window2.dismiss();
                } else {
                      // As in case 0, a missing popup throws only after the new activity is
                      // already started.
                      throw null;
                }
                return;
            case 2:
                New_Game newGame3 = (New_Game) this.target;
                if (newGame3.soundEnabled || newGame3.sfxEnabled) {
                    MediaPlayer player3 = newGame3.knockPlayer;
                    player3.start();
                }
                SharedPreferences sharedPreferences3 = newGame3.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                // Mode 3 for actionId 2.
                edit3.putInt("mode", 3);
                edit3.putBoolean("bSettings", false);
                edit3.apply();
                newGame3.startActivity(new Intent(newGame3.getApplicationContext(), MainActivity.class));
                newGame3.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                newGame3.finish();
                PopupWindow window3 = newGame3.popupWindow;
                if (window3 != null) {
                    window3.dismiss();
                } else {
                      throw null;
                }
                return;
            case 3:
                New_Game newGame4 = (New_Game) this.target;
                if (newGame4.soundEnabled || newGame4.sfxEnabled) {
                    MediaPlayer player4 = newGame4.knockPlayer;
                    player4.start();
                }
                SharedPreferences sharedPreferences4 = newGame4.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                // Mode 4 for actionId 3.
                edit4.putInt("mode", 4);
                edit4.putBoolean("bSettings", false);
                edit4.apply();
                newGame4.startActivity(new Intent(newGame4.getApplicationContext(), MainActivity.class));
                newGame4.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                newGame4.finish();
                PopupWindow window4 = newGame4.popupWindow;
                if (window4 != null) {
                    window4.dismiss();
                } else {
                      throw null;
                }
                return;
            case 4:
                New_Game newGame5 = (New_Game) this.target;
                if (newGame5.soundEnabled || newGame5.sfxEnabled) {
                    MediaPlayer player5 = newGame5.knockPlayer;
                    player5.start();
                }
                SharedPreferences sharedPreferences5 = newGame5.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit5 = sharedPreferences5.edit();
                // Mode 5 for actionId 4, the highest valid choice.
                edit5.putInt("mode", 5);
                edit5.putBoolean("bSettings", false);
                edit5.apply();
                newGame5.startActivity(new Intent(newGame5.getApplicationContext(), MainActivity.class));
                newGame5.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                newGame5.finish();
                PopupWindow window5 = newGame5.popupWindow;
                if (window5 != null) {
                    window5.dismiss();
                } else {
                      throw null;
                }
                return;
            default:
                // Any other actionId throws a NullPointerException before anything is saved or
                // started.
                throw null;
        }
    }

    /**
     * actionId must be 0–4 and target a New_Game; neither is checked until a click.
     */
    public NewGameClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
