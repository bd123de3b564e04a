/*
 * Finishes the splash activity it holds when the dialog runs this callback.
 */
package com.dranodex.clsdk;

import com.dranodex.clsdk.dialog.DialogCallback;

final class PrivacyExitCallback implements DialogCallback {
    PrivacyExitCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    final SplashActivity splashActivity;

    @Override
    public final void onCallback() {
        splashActivity.finish();
    }
}
