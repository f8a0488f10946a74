/*
 * Click handler for MainActivity buttons that chooses its action by actionId. Actions 0 to 7 each
 * forward to one MainActivity button method. Action 8 plays a click sound when any sound is on,
 * saves the chosen colour index to the shared "prefs" file, applies the colours if they are not
 * yet applied, and closes the skins popup.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.calsavo.slitherlink.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    // Selects which MainActivity button action this listener runs.
    public final int actionId;

    /**
     * Held as Object and cast to MainActivity on each click, so a wrong type surfaces as a
     * ClassCastException only then.
     */
    public final Object target;


    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.onFirstButtonClick();
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.target;
                mainActivity2.onSecondButtonClick();
                return;
            case 2:
                MainActivity mainActivity3 = (MainActivity) this.target;
                mainActivity3.onThirdButtonClick();
                return;
            case 3:
                MainActivity mainActivity4 = (MainActivity) this.target;
                mainActivity4.onFourthButtonClick();
                return;
            case 4:
                MainActivity mainActivity5 = (MainActivity) this.target;
                mainActivity5.onFifthButtonClick();
                return;
            case 5:
                MainActivity mainActivity6 = (MainActivity) this.target;
                mainActivity6.onSixthButtonClick();
                return;
            case 6:
                MainActivity mainActivity7 = (MainActivity) this.target;
                mainActivity7.onSeventhButtonClick();
                return;
            case 7:
                MainActivity mainActivity8 = (MainActivity) this.target;
                mainActivity8.onEighthButtonClick();
                return;
            case 8:
                MainActivity mainActivity9 = (MainActivity) this.target;
                // Either the music or the effects setting being on is enough to play the click.
                if (mainActivity9.soundEnabled || mainActivity9.sfxEnabled) {
                    mainActivity9.ic_play.start();
                }
                SharedPreferences sharedPreferences = mainActivity9.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Persisting colorCounter under "color_counter" keeps the chosen colour index in
                // "prefs" for later reads.
                edit.putInt("color_counter", mainActivity9.colorCounter);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                edit.apply();
                // Colours are applied here only while colorsApplied is false.
                if (!mainActivity9.colorsApplied) {
                    mainActivity9.applyColors(false);
                }
                // Dismissed last, after the colour is saved and applied.
                mainActivity9.skinsPopup.dismiss();
                return;
            default:
                // An actionId outside 0–8 throws a NullPointerException.
                throw null;
        }
    }

    /**
     * actionId must be 0–8 and target a MainActivity; neither is checked until a click.
     */
    public MainActivityClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
