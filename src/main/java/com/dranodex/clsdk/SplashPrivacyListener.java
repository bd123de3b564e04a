/*
 * Continues startup once privacy is agreed: a stored "kia" flag, set after an adult age check,
 * launches the game at once; otherwise AgeVerifyTask runs on the thread-pool executor to fetch the
 * init switches.
 */
package com.dranodex.clsdk;

import android.os.AsyncTask;

import com.dranodex.clsdk.privacy.PrivacyListener;
import com.dranodex.clsdk.utils.PreferencesUtil;

final class SplashPrivacyListener implements PrivacyListener {
    SplashPrivacyListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    final SplashActivity splashActivity;

    @Override
    public final void onPrivacyAgreed() {
        if (PreferencesUtil.getBoolean(splashActivity.hostActivity, "P_F_PRI", "kia", false)) {
            // 已经成年，直接进入游戏
            SplashActivity.launchAppActivity(splashActivity);
        } else {
            new AgeVerifyTask(splashActivity, splashActivity.hostActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
