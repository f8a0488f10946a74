/*
 * Toggle handler for the two sound switches of MainActivity. Each change saves the switch state to
 * the shared "prefs" file under "Sound" or "SfxSound". It then copies the state into the matching
 * MainActivity field, which the click listeners read before playing sounds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.calsavo.slitherlink.MainActivity;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    // 0 toggles the "Sound" setting, 1 toggles the "SfxSound" setting.
    public final int actionId;

    /**
     * Cast to MainActivity on every change, so another type fails with a ClassCastException only
     * then.
     */
    public final Object target;



    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.actionId) {
            case 0:
                if (isChecked) {
                    SharedPreferences.Editor edit = ((MainActivity) this.target).getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("Sound", true);
                    // The preference is written first and the in-memory flag second, so the two
                    // agree once this method returns.
                    edit.apply();
                    ((MainActivity) this.target).soundEnabled = true;
                } else if (!isChecked) {
                    SharedPreferences.Editor edit = ((MainActivity) this.target).getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("Sound", false);
                    edit.apply();
                    ((MainActivity) this.target).soundEnabled = false;
                }
                return;
            case 1:
                if (isChecked) {
                    SharedPreferences.Editor edit = ((MainActivity) this.target).getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                    // Effects switch: same steps as case 0, but under the "SfxSound" key and
                    // sfxEnabled.
                    edit.putBoolean("SfxSound", true);
                    edit.apply();
                    ((MainActivity) this.target).sfxEnabled = true;
                } else if (!isChecked) {
                    SharedPreferences.Editor edit = ((MainActivity) this.target).getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("SfxSound", false);
                    edit.apply();
                    ((MainActivity) this.target).sfxEnabled = false;
                }
                return;
            default:
                // Any other actionId throws a NullPointerException.
                throw null;
        }
    }

    /**
     * actionId must be 0 or 1 and target a MainActivity; neither is checked until a change.
     */
    public SoundToggleListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
