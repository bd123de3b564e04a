/*
 * Base class for ad plugins. CLSingleSdk calls a method only after isSupportMethod accepts its
 * name: load_video_ad, show_video_ad or show_open_or_install_app_dialog.
 */
package com.dranodex.clsdk.adapter;

import android.app.Activity;

import com.dranodex.clsdk.bean.Advertise;
import com.dranodex.clsdk.listener.CLAppDialogClickListener;

public abstract class CLAdAdapter {
    public abstract boolean isSupportMethod(String method);

    public abstract void loadVideoAd(Activity activity, Advertise advertise);

    public abstract void showVideoAd(Activity activity, Advertise advertise);

    public abstract int showOpenOrInstallAppDialog(Activity activity, CLAppDialogClickListener listener);
}
