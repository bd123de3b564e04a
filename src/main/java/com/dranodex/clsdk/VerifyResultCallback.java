/*
 * Finishes the splash activity, for example from the exit button of the notice shown to minors.
 */
package com.dranodex.clsdk;

import com.dranodex.clsdk.dialog.DialogCallback;

final class VerifyResultCallback implements DialogCallback {
    VerifyResultCallback(AgeVerifyTask task) {
        this.task = task;
    }

    final AgeVerifyTask task;

    @Override
    public final void onCallback() {
        task.splashActivity.finish();
    }
}
