/*
 * Singleton front door of the SDK. init stores the debug flag, the listener and the game activity,
 * then has PluginHandler read the asset config and build the ad plugin. Each ad call goes through
 * adPlugin, which hands back the plugin only if it supports that call's method name; otherwise the
 * call does nothing, or returns 0. Registered adapters hear onDestroy in the order they were
 * added. startLoopToGetTime checks the clock once a minute on the main thread.
 */
package com.dranodex.clsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dranodex.clsdk.adapter.CLActivityAdapter;
import com.dranodex.clsdk.adapter.CLAdAdapter;
import com.dranodex.clsdk.bean.Advertise;
import com.dranodex.clsdk.dialog.DialogStyle;
import com.dranodex.clsdk.dialog.VerifyDialog;
import com.dranodex.clsdk.listener.CLAppDialogClickListener;
import com.dranodex.clsdk.listener.CLInitListener;
import com.dranodex.clsdk.utils.LogUtil;
import com.dranodex.clsdk.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public final class CLSingleSdk {
    private static final CLSingleSdk INSTANCE = new CLSingleSdk();
    /**
     * Adapters are only ever added, so each one hears every later onDestroy.
     */
    private final List<CLActivityAdapter> activityAdapters = new ArrayList<>();
    private CLInitListener initListener;
    private Activity gameActivity;

    public static CLSingleSdk getInstance() {
        return INSTANCE;
    }

    /**
     * The flag and listener are set before PluginHandler builds the plugin, so they are already in
     * place when its constructor runs. Calling init again rereads the config and replaces the
     * plugin only if loading succeeds.
     */
    public void init(Activity activity, boolean isDebug, CLInitListener listener) {
        PluginHandler.sIsDebug = isDebug;
        initListener = listener;
        gameActivity = activity;
        PluginHandler.getInstance().init(activity);
    }

    public CLInitListener getInitListener() {
        return initListener;
    }

    public void addActivityAdapter(CLActivityAdapter adapter) {
        activityAdapters.add(adapter);
    }

    public void onDestroy(Activity activity) {
        for (CLActivityAdapter adapter : activityAdapters) {
            adapter.onDestroy(activity);
        }
    }

    /**
     * Returns null when init has not run, the plugin failed to load, or its isSupportMethod
     * rejects the name.
     */
    private CLAdAdapter adPlugin(String method) {
        CLAdAdapter plugin = PluginHandler.getInstance().adPlugin;
        if (plugin != null && plugin.isSupportMethod(method)) {
            return plugin;
        }
        LogUtil.e("no ad plugin supports " + method);
        return null;
    }

    public void loadVideoAd(Activity activity, Advertise advertise) {
        CLAdAdapter plugin = adPlugin("load_video_ad");
        if (plugin != null) {
            plugin.loadVideoAd(activity, advertise);
        }
    }

    public void showVideoAd(Activity activity, Advertise advertise) {
        CLAdAdapter plugin = adPlugin("show_video_ad");
        if (plugin != null) {
            plugin.showVideoAd(activity, advertise);
        }
    }

    public int showOpenOrInstallAppDialog(Activity activity, CLAppDialogClickListener listener) {
        CLAdAdapter plugin = adPlugin("show_open_or_install_app_dialog");
        return plugin == null ? 0 : plugin.showOpenOrInstallAppDialog(activity, listener);
    }

    /**
     * Needs init first, because the notice is shown on gameActivity. While the hour is 20 the
     * check reposts itself every 60000 ms. The first check at any other hour shows the notice, and
     * its button finishes the game. For example, started at 20:30, the loop keeps checking until
     * the first check after 21:00.
     */
    void startLoopToGetTime() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TimeUtil.getHour() == 20) {
                    handler.postDelayed(this, 60000L);
                } else {
                    VerifyDialog.show(gameActivity, gameActivity::finish, DialogStyle.UNDERAGE);
                }
            }
        }, 60000L);
    }
}
