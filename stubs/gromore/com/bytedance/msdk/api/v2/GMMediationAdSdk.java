// Stand-in for the GroMore ad SDK, an ad service.
package com.bytedance.msdk.api.v2;

import android.app.*;
import android.content.*;
import android.os.*;

import java.util.*;

public class GMMediationAdSdk {
    private static final Set<GMSettingConfigCallback> sConfigCallbacks = new LinkedHashSet<>();
    private static boolean sConfigLoaded;
    /** Set when an ad is clicked: its app counts as downloaded. */
    public static AlertDialog.Builder sInstallOffer;

    /**
     * The context and config are ignored, and the config counts as loaded on the next main-loop
     * pass with no server request, unlike the library, which loads its settings remotely.
     */
    public static void initialize(Context context, GMAdConfig config) {
        sConfigLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            sConfigLoaded = true;
            for (GMSettingConfigCallback callback : sConfigCallbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        sConfigCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        sConfigCallbacks.remove(callback);
    }

    public static int showOpenOrInstallAppDialog(GMAppDialogClickListener listener) {
        if (sInstallOffer == null) {
            return 0;
        }
        sInstallOffer.setPositiveButton("安装", (dialog, which) -> listener.onButtonClick(1))
                .setNegativeButton("取消", (dialog, which) -> listener.onButtonClick(2))
                .show();
        sInstallOffer = null;
        return 1;
    }
}
