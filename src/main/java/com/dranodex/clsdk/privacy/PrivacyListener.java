/*
 * Runs once the permission step ends; PrivacyManager calls it whether the permission was granted
 * or not.
 */
package com.dranodex.clsdk.privacy;

public interface PrivacyListener {
    void onPrivacyAgreed();
}
