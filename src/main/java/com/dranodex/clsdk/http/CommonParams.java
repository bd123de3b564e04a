/*
 * Every call builds a new mutable map with the platform, the Android release and the device model.
 * Callers add their own keys to it without affecting other requests.
 */
package com.dranodex.clsdk.http;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class CommonParams {
    private static final CommonParams INSTANCE = new CommonParams();

    public static CommonParams getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("device_model", Build.MODEL);
        return params;
    }
}
