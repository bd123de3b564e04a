/*
 * Runs the init request off the main thread, reads four switches from its response, then chooses
 * between real-name verification, the underage check in checkAgeAndLaunch, and launching the game
 * activity. The switch fields start with defaults that stay in effect when the response code is
 * non-zero or parsing fails before the data object is read, so real-name verification is then
 * still required and anti-addiction still on.
 */
package com.dranodex.clsdk;

import android.app.Activity;

import com.dranodex.clsdk.http.HttpRequest;
import com.dranodex.clsdk.http.CommonParams;
import com.dranodex.clsdk.base.BaseTask;
import com.dranodex.clsdk.dialog.DialogStyle;
import com.dranodex.clsdk.dialog.RealNameChecker;
import com.dranodex.clsdk.dialog.VerifyDialog;
import com.dranodex.clsdk.utils.PreferencesUtil;
import com.dranodex.clsdk.utils.TimeUtil;
import com.dranodex.clsdk.utils.ToastUtil;

import org.json.JSONObject;

final class AgeVerifyTask extends BaseTask {
    public AgeVerifyTask(SplashActivity splashActivity, Activity context) {
        super(context);
        this.splashActivity = splashActivity;
    }

    final SplashActivity splashActivity;
    /**
     * 是否需要实名认证
     */
    private boolean realNameRequired = true;
    /**
     * 是否开启防沉迷
     */
    boolean antiAddictionEnabled = true;
    /**
     * 是否为节假日模式
     */
    boolean holidayMode = false;
    /**
     * 实名认证是否使用接口
     */
    boolean realNameUseApi = true;

    /**
     * Age comes from the string stored under key "kic" in preference file "P_F_PRI"; an adult
     * result stores "kia" as true, which SplashPrivacyListener checks to skip this task on later
     * starts. A minor gets in only when anti-addiction is off, or in holiday mode when getHour()
     * is exactly 20; at 19 or 21 the underage dialog is shown.
     */
    final void checkAgeAndLaunch() {
        String idCard = PreferencesUtil.getString(splashActivity.hostActivity, "P_F_PRI", "kic", "");
        int age = TimeUtil.getAgeFromIdCard(idCard);
        if (age >= 18) {
            //  成年，就进入到游戏主界面
            PreferencesUtil.putBoolean(splashActivity.hostActivity, "P_F_PRI", "kia", true);
            SplashActivity.launchAppActivity(splashActivity);
        } else {
            // 未成年，先看防沉迷是否开启
            if (!antiAddictionEnabled) {
                SplashActivity.launchAppActivity(splashActivity);
            } else {
                if (holidayMode && TimeUtil.getHour() == 20) {
                    // 节假日20点时段允许进入
                    CLSingleSdk.getInstance().startLoopToGetTime();
                    SplashActivity.launchAppActivity(splashActivity);
                } else {
                    // 弹出年龄异常框
                    VerifyDialog.show(splashActivity.hostActivity, new VerifyResultCallback(this), DialogStyle.UNDERAGE);
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Returns the raw response text, which onResult casts to String and parses.
        return HttpRequest.request("InitTask", "https://api.game-init.example/api/index/init", CommonParams.getInstance().getParams());
    }

    @Override
    protected final void onResult(Object result) {
        String json = (String) result;
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                // 是否需要实名认证
                this.realNameRequired = data.getInt("real_name") == 1;
                // 是否开启防沉迷
                this.antiAddictionEnabled = data.getInt("anti_addiction") == 1;
                // 是否为节假日
                this.holidayMode = data.getInt("holiday") == 1;
                // 实名认证是否使用接口
                this.realNameUseApi = data.getInt("real_name_use_api") == 1;
            } else {
                ToastUtil.centerL("抱歉，出错了！\n" + "msg=" + jsonObject.getString("msg") + "\ncode=" + code, splashActivity.hostActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.centerL("JSON解析异常\nresult=" + json, splashActivity.hostActivity);
        }

        // Runs even after an error toast, using whatever switch values are in place; without
        // required real-name, an unverified user launches directly while a verified one still goes
        // through the age check.
        if (this.realNameRequired) {
            // 需要实名认证，检测本地是否实名过了
            if (VerifyStatus.isVerified(splashActivity.hostActivity)) {
                // 检测未成年
                checkAgeAndLaunch();
            } else {
                // 进行实名
                RealNameChecker.check(splashActivity.hostActivity, this.realNameUseApi, new RealNameSuccessCallback(this), new RealNameFailCallback(this));
            }
        } else {
            // 不需要实名认证
            if (VerifyStatus.isVerified(splashActivity.hostActivity)) {
                // 检测未成年
                checkAgeAndLaunch();
            } else {
                SplashActivity.launchAppActivity(splashActivity);
            }
        }
    }
}
