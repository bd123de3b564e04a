/*
 * Reopens the real-name dialog with the same useApi setting and passes itself as the failure
 * callback, so failed checks repeat until one passes.
 */
package com.dranodex.clsdk;

import com.dranodex.clsdk.dialog.DialogCallback;
import com.dranodex.clsdk.dialog.RealNameChecker;

final class RealNameFailCallback implements DialogCallback {
    RealNameFailCallback(AgeVerifyTask task) {
        this.task = task;
    }

    final AgeVerifyTask task;

    @Override
    public final void onCallback() {
        RealNameChecker.check(task.splashActivity.hostActivity, task.realNameUseApi, new RealNameSuccessCallback(task), this);
    }
}
