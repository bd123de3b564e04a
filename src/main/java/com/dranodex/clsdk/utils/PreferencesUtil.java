/*
 * Thin helpers over private SharedPreferences files chosen by name, such as P_F_PRI.
 */
package com.dranodex.clsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesUtil {
    private static SharedPreferences get(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return get(context, file).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return get(context, file).getBoolean(key, defValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk later, so a read right after
     * it in the same process already sees the new value.
     */
    public static void putString(Context context, String file, String key, String value) {
        get(context, file).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        get(context, file).edit().putBoolean(key, value).apply();
    }
}
