/*
 * Shows the privacy consent alert. It cannot be cancelled, so back or an outside tap does not
 * close it, and the user must pick agree, refuse or exit. Each button runs exactly one of the
 * three callbacks.
 */
package com.dranodex.clsdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public final class PrivacyDialog {
    public static void show(Activity activity, DialogCallback agree, DialogCallback refuse, DialogCallback exit) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("隐私协议")
                .setMessage("我们收集设备信息用于实名认证、防沉迷和广告。")
                .setPositiveButton("同意", (dialog, which) -> agree.onCallback())
                .setNegativeButton("不同意", (dialog, which) -> refuse.onCallback())
                .setNeutralButton("退出", (dialog, which) -> exit.onCallback())
                .show();
    }
}
