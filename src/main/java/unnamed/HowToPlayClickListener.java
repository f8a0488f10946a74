/*
 * Click handler for the settings popup on the main screen. One action only closes the settings.
 * The other plays a click sound, closes and dismisses the settings popup, then replaces the main
 * screen with the How_To_Play screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calsavo.slitherlink.How_To_Play;
import com.calsavo.slitherlink.MainActivity;
import com.calsavo.slitherlink.R;

public final class HowToPlayClickListener implements View.OnClickListener {

    // 0 closes the settings, 1 opens the How_To_Play screen.
    public final int actionId;

    /**
     * Must be a MainActivity; it is cast on each click, so another type fails only then.
     */
    public final Object target;



    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ((MainActivity) this.target).closeSettings();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                if (mainActivity.soundEnabled || mainActivity.sfxEnabled) {
                    mainActivity.ic_play.start();
                }
                // Setting the flag before closeSettings makes the check below dismiss the popup,
                // unless closeSettings clears the flag.
                mainActivity.settingsPopupShown = true;
                mainActivity.closeSettings();
                Intent intent = new Intent(mainActivity, How_To_Play.class);
                if (mainActivity.settingsPopupShown) {
                    mainActivity.popUpWindow_settings.dismiss();
                    mainActivity.settingsPopupShown = false;
                }
                mainActivity.startActivity(intent);
                mainActivity.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                // Finishing takes the main screen off the back stack.
                mainActivity.finish();
                return;
            default:
                // Any other actionId throws a NullPointerException.
                throw null;
        }
    }

    public HowToPlayClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
