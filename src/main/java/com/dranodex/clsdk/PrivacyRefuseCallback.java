/*
 * Shows a long toast saying the privacy terms must be accepted to enter the game, then runs
 * checkPrivacy again so the choice comes back.
 */
package com.dranodex.clsdk;

import com.dranodex.clsdk.dialog.DialogCallback;
import com.dranodex.clsdk.utils.ToastUtil;

final class PrivacyRefuseCallback implements DialogCallback {
    PrivacyRefuseCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    final SplashActivity splashActivity;

    @Override
    public final void onCallback() {
        ToastUtil.defL("需要同意隐私协议才能进入游戏", splashActivity.hostActivity);
        splashActivity.checkPrivacy();
    }
}
