/*
 * Shows the anti-addiction notice for minors. It cannot be cancelled, and its one exit button runs
 * the callback. The style argument is not read.
 */
package com.dranodex.clsdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public final class VerifyDialog {
    public static void show(Activity activity, DialogCallback callback, DialogStyle style) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("防沉迷提示")
                .setMessage("未成年人仅可在节假日20:00至21:00进入游戏。")
                .setPositiveButton("退出游戏", (dialog, which) -> callback.onCallback())
                .show();
    }
}
