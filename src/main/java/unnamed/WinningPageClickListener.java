/*
 * Click handler for the five mode buttons on the winning_page screen. Each action plays a click
 * sound when any sound is on and stores mode actionId + 1 in the shared "prefs" file. It then
 * opens MainActivity with a slide animation and finishes winning_page. Unlike the New_Game
 * handler, it leaves "bSettings" untouched and has no popup to dismiss.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

import com.calsavo.slitherlink.MainActivity;
import com.calsavo.slitherlink.R;
import com.calsavo.slitherlink.winning_page;

public final class WinningPageClickListener implements View.OnClickListener {

    // Selects the game mode (actionId + 1) stored before returning to the main screen.
    public final int actionId;

    /**
     * Must be a winning_page; it is cast on each click, so a wrong type throws ClassCastException
     * only then.
     */
    public final Object target;



    @Override
    public final void onClick(View view) {
        // actionId picks the stored mode: actionId 0 stores 1, and actionId 4 stores 5.
        switch (this.actionId) {
            case 0:
                winning_page winningPage = (winning_page) this.target;
                // Either the music or the effects setting being on plays clickSoundPlayer.
                if (winningPage.soundEnabled || winningPage.sfxEnabled) {
                    MediaPlayer player = winningPage.clickSoundPlayer;
                    player.start();
                }
                // "prefs" is the same file the other listeners write.
                SharedPreferences sharedPreferences = winningPage.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("mode", 1);
                // apply makes the new mode visible at once to later reads of "prefs" in this
                // process and writes to disk in the background, so MainActivity is started
                // straight after.
                edit.apply();
                winningPage.startActivity(new Intent(winningPage.getApplicationContext(), MainActivity.class));
                // The slide animation must be set after startActivity to take effect for this
                // switch.
                winningPage.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                // Finishing takes winning_page off the back stack.
                winningPage.finish();
                return;
            case 1:
                winning_page winningPage2 = (winning_page) this.target;
                if (winningPage2.soundEnabled || winningPage2.sfxEnabled) {
                    MediaPlayer player2 = winningPage2.clickSoundPlayer;
                    player2.start();
                }
                SharedPreferences sharedPreferences2 = winningPage2.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                // Same steps as case 0, with mode 2.
                edit2.putInt("mode", 2);
                edit2.apply();
                winningPage2.startActivity(new Intent(winningPage2.getApplicationContext(), MainActivity.class));
                winningPage2.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                winningPage2.finish();
                return;
            case 2:
                winning_page winningPage3 = (winning_page) this.target;
                if (winningPage3.soundEnabled || winningPage3.sfxEnabled) {
                    MediaPlayer player3 = winningPage3.clickSoundPlayer;
                    player3.start();
                }
                SharedPreferences sharedPreferences3 = winningPage3.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                // Mode 3 for actionId 2.
                edit3.putInt("mode", 3);
                edit3.apply();
                winningPage3.startActivity(new Intent(winningPage3.getApplicationContext(), MainActivity.class));
                winningPage3.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                winningPage3.finish();
                return;
            case 3:
                winning_page winningPage4 = (winning_page) this.target;
                if (winningPage4.soundEnabled || winningPage4.sfxEnabled) {
                    MediaPlayer player4 = winningPage4.clickSoundPlayer;
                    player4.start();
                }
                SharedPreferences sharedPreferences4 = winningPage4.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                // Mode 4 for actionId 3.
                edit4.putInt("mode", 4);
                edit4.apply();
                winningPage4.startActivity(new Intent(winningPage4.getApplicationContext(), MainActivity.class));
                winningPage4.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                winningPage4.finish();
                return;
            case 4:
                winning_page winningPage5 = (winning_page) this.target;
                if (winningPage5.soundEnabled || winningPage5.sfxEnabled) {
                    MediaPlayer player5 = winningPage5.clickSoundPlayer;
                    player5.start();
                }
                SharedPreferences sharedPreferences5 = winningPage5.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit5 = sharedPreferences5.edit();
                // Mode 5 for actionId 4, the last valid choice.
                edit5.putInt("mode", 5);
                edit5.apply();
                winningPage5.startActivity(new Intent(winningPage5.getApplicationContext(), MainActivity.class));
                winningPage5.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                winningPage5.finish();
                return;
            default:
                // Any other actionId throws a NullPointerException before any sound, save or
                // navigation.
                throw null;
        }
    }

    /**
     * actionId must be 0–4 and target a winning_page; neither is checked until a click.
     */
    public WinningPageClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
