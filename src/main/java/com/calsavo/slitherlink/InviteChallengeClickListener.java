/*
 * Turns a button click into one of two invitations, chosen by the mode given at construction: mode
 * 0 shows the owner's game request dialog with an invite message, and mode 1 shares a plain-text
 * challenge through the system share chooser. The owner must be a Login1Activity. Its shareDialog
 * must be set before a mode-0 click, and the player name it saved to "prefs" is read back for mode
 * 1.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

public final class InviteChallengeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int mode = this.index;
        if (mode != 0) {
            // Any mode other than 0 or 1 ends in a NullPointerException from throw null.
            if (mode != 1) {
                throw null;
            } else {
                Login1Activity activity = (Login1Activity)this.owner;

                SharedPreferences sp = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);

                // The saved name wins, and the field's current value is only the fallback when
                // "prefs" has no "playerName" key.
                activity.playerName = String.valueOf(sp.getString("playerName", activity.playerName));

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.playerName + " challenges you to Slitherlink at https://play.google.com/store/apps/details?id=com.calsavo.slitherlink");
                activity.startActivity(Intent.createChooser(sendIntent, "Share Link"));
            }
        } else {
            Login1Activity activity = (Login1Activity)this.owner;
            GameRequestContent.Builder contentBuilder = new GameRequestContent.Builder();
            contentBuilder.setMessage("Come play Slitherlink with me at https://play.google.com/store/apps/details?id=com.calsavo.slitherlink");
            GameRequestContent content = contentBuilder.build();
            GameRequestDialog dialog = activity.shareDialog;
            if (dialog != null) {
                // The result comes back through Login1Activity.onActivityResult to the callback
                // registered on the dialog.
                dialog.show(content);
                return;
            } else {
                throw null;
            }
        }
    }

    public InviteChallengeClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Selects the action taken on click: 0 invites, 1 challenges.
     */
    public final int index;
    /**
     * Cast to Login1Activity on every click, so any other type fails with a ClassCastException.
     */
    public final Object owner;
}
