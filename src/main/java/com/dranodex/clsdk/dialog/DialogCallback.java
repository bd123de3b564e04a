/*
 * A single action run when a dialog button is pressed.
 */
package com.dranodex.clsdk.dialog;

public interface DialogCallback {
    void onCallback();
}
