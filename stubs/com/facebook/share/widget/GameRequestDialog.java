// Stand-in for the Facebook SDK's GameRequestDialog: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
// show() opens a plain AlertDialog; "Send" reports a made-up request id with no recipients, "Cancel" reports onCancel.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;
import java.util.Collections;
import java.util.List;

public class GameRequestDialog {
    private final Activity activity;
    private FacebookCallback<Result> callback;
    private AlertDialog dialog;

    public GameRequestDialog(Activity activity) { this.activity = activity; }

    /**
     * The callback manager is ignored here and the callback is kept directly, so results never
     * pass through the manager's onActivityResult as they do in the Facebook SDK.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public boolean canShow(GameRequestContent content) {
        return content != null && content.getMessage() != null && !content.getMessage().isEmpty();
    }

    public void show(GameRequestContent content) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Send a game request")
                .setMessage(content == null ? null : content.getMessage())
                .setPositiveButton("Send", (d, which) -> {
                    if (callback != null) {
                        callback.onSuccess(new Result(String.valueOf(System.currentTimeMillis()), Collections.<String>emptyList()));
                    }
                })
                .setNegativeButton("Cancel", (d, which) -> {
                    if (callback != null) callback.onCancel();
                })
                .create();
        dialog.show();
    }

    public static final class Result {
        private final String requestId;
        private final List<String> recipients;

        private Result(String requestId, List<String> recipients) {
            this.requestId = requestId;
            this.recipients = recipients;
        }

        public String getRequestId() { return requestId; }

        public List<String> getRequestRecipients() { return recipients; }
    }
}
