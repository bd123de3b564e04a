/*
 * Only the end of the splash animation matters: it starts the privacy check. Start and repeat do
 * nothing.
 */
package com.dranodex.clsdk;

import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {
    SplashAnimationListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    final SplashActivity splashActivity;

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        splashActivity.checkPrivacy();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
