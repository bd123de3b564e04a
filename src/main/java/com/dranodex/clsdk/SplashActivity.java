/*
 * Entry activity that shows a two-second fade-in splash, then leads to the privacy dialog or
 * permission request, and finally starts the game activity by class name. onCreate creates the
 * PrivacyManager first, with SplashPrivacyListener as its callback, so permission results and
 * checkPrivacy can rely on it. hostActivity lets the helper classes reach this activity's
 * preferences and dialogs.
 */
package com.dranodex.clsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dranodex.clsdk.privacy.PrivacyManager;
import com.dranodex.clsdk.dialog.PrivacyDialog;
import com.dranodex.clsdk.utils.LogUtil;
import com.dranodex.clsdk.utils.PreferencesUtil;

public class SplashActivity extends Activity {
    private String needSplash;
    /**
     * 隐私协议管理类
     */
    PrivacyManager privacyManager;
    Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        // 是否需要splash开屏
        needSplash = "YES";
        // 请求隐私协议
        privacyManager = PrivacyManager.create(this, new SplashPrivacyListener(this));
        if ("YES".equals(needSplash)) {
            LogUtil.i("need splash");
            // 展示splash开屏
            setContentView(getResources().getIdentifier("cl_single_splash", "layout", getPackageName()));
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setRepeatMode(Animation.REVERSE);
            // With repeat count 0 the 2000 ms fade from transparent to opaque plays once.
            animation.setRepeatCount(0);
            animation.setDuration(2000L);
            ImageView imageView = findViewById(getResources().getIdentifier("cl_single_splash_img", "id", getPackageName()));
            imageView.setAnimation(animation);
            animation.setAnimationListener(new SplashAnimationListener(this));
        } else {
            LogUtil.i("don't need splash");
            // 不需要splash开屏
            checkPrivacy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        privacyManager.handlePermissionsResult(this, requestCode, grantResults);
    }


    final void checkPrivacy() {
        // A stored "khsp" flag set to true skips the dialog and goes straight to
        // privacyManager.request().
        if (!PreferencesUtil.getBoolean(hostActivity, "P_F_PRI", "khsp", false)) {
            // 显示隐私协议
            PrivacyDialog.show(hostActivity, new PrivacyAgreeCallback(this),
                    new PrivacyRefuseCallback(this),
                    new PrivacyExitCallback(this));
        } else {
            privacyManager.request();
        }
    }

    /**
     * Loading the class by name means this module needs no compile-time reference to it; if the
     * class is absent, the exception is printed and the splash stays open.
     */
    static void launchAppActivity(SplashActivity activity) {
        try {
            // 通过类名启动游戏主界面
            Class<?> clazz = Class.forName("org.cocos2dx.javascript.AppActivity");
            activity.startActivity(new Intent(activity, clazz));
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
