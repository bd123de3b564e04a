/*
 * Writes info and error lines to Logcat under the single tag CLSdk.
 */
package com.dranodex.clsdk.utils;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "CLSdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
