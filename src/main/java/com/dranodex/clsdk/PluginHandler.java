/*
 * Reads cl_single_config.properties from the activity's assets into params. It then loads the
 * class named by cl_ad_plugin through its one-argument Activity constructor. Any failure is logged
 * and leaves adPlugin as it was.
 */
package com.dranodex.clsdk;

import android.app.Activity;

import com.dranodex.clsdk.adapter.CLAdAdapter;
import com.dranodex.clsdk.utils.LogUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import java.util.Properties;

public final class PluginHandler {
    private static final PluginHandler INSTANCE = new PluginHandler();
    public static boolean sIsDebug;
    private final Properties params = new Properties();
    /**
     * Package-private so CLSingleSdk can read it; null until an init succeeds.
     */
    CLAdAdapter adPlugin;

    public static PluginHandler getInstance() {
        return INSTANCE;
    }

    public Map<Object, Object> getParams() {
        return params;
    }

    void init(Activity activity) {
        try (Reader reader = new InputStreamReader(activity.getAssets().open("cl_single_config.properties"), "UTF-8")) {
            params.load(reader);
            // The class must extend CLAdAdapter and offer an Activity constructor. A missing key,
            // a missing class or a wrong type throws and ends in the log line, but params keeps
            // whatever was loaded.
            adPlugin = (CLAdAdapter) Class.forName((String) params.get("cl_ad_plugin")).getConstructor(Activity.class).newInstance(activity);
        } catch (Exception e) {
            LogUtil.e("plugin init failed: " + e);
        }
    }
}
