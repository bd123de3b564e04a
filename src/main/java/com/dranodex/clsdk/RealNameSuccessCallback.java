/*
 * After a real-name check passes, hands control back to the task's age check and launch.
 */
package com.dranodex.clsdk;

import com.dranodex.clsdk.dialog.DialogCallback;

final class RealNameSuccessCallback implements DialogCallback {
    RealNameSuccessCallback(AgeVerifyTask task) {
        this.task = task;
    }

    final AgeVerifyTask task;

    @Override
    public final void onCallback() {
        task.checkAgeAndLaunch();
    }
}
