/*
 * When the user agrees, this saves khsp=true in the P_F_PRI preferences and then starts the splash
 * activity's permission request through its privacy manager.
 */
package com.dranodex.clsdk;

import com.dranodex.clsdk.dialog.DialogCallback;
import com.dranodex.clsdk.utils.PreferencesUtil;

final class PrivacyAgreeCallback implements DialogCallback {
    PrivacyAgreeCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    final SplashActivity splashActivity;

    @Override
    public final void onCallback() {
        PreferencesUtil.putBoolean(splashActivity.hostActivity, "P_F_PRI", "khsp", true);
        splashActivity.privacyManager.request();
    }
}
