package com.calsavo.slitherlink;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

/**
 * Receives the share dialog result registered in onCreate. Success, cancel and error do nothing.
 */
public final class ShareResultCallback implements FacebookCallback<GameRequestDialog.Result> {

    @Override
    public void onSuccess(GameRequestDialog.Result shareResult) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }

}
