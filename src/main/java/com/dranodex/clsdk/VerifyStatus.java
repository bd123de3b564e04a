/*
 * A user counts as verified once any non-empty ID number is stored under kic in P_F_PRI;
 * RealNameChecker writes it.
 */
package com.dranodex.clsdk;

import android.content.Context;
import android.text.TextUtils;

import com.dranodex.clsdk.utils.PreferencesUtil;

final class VerifyStatus {
    static boolean isVerified(Context context) {
        return !TextUtils.isEmpty(PreferencesUtil.getString(context, "P_F_PRI", "kic", ""));
    }
}
