/*
 * Asks for READ_PHONE_STATE on API 23 and above when it is not already held. Otherwise it
 * continues at once through the listener. In the first case it continues when the activity passes
 * the matching result to handlePermissionsResult. Build instances with create, which sets both
 * fields.
 */
package com.dranodex.clsdk.privacy;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PrivacyManager {
    /**
     * The same code is sent with the request and checked in handlePermissionsResult; results with
     * other codes are ignored.
     */
    private static final int REQUEST_CODE = 1001;
    private Activity activity;
    private PrivacyListener listener;

    public static PrivacyManager create(Activity activity, PrivacyListener listener) {
        PrivacyManager manager = new PrivacyManager();
        manager.activity = activity;
        manager.listener = listener;
        return manager;
    }

    public void request() {
        String permission = Manifest.permission.READ_PHONE_STATE;
        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
        } else {
            listener.onPrivacyAgreed();
        }
    }

    /**
     * Any result for this request code continues, whether the permission was granted or denied.
     */
    public void handlePermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            listener.onPrivacyAgreed();
        }
    }
}
