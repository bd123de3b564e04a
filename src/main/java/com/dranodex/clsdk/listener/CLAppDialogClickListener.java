/*
 * Receives the button the user chose in the open-or-install app dialog, as an int type.
 */
package com.dranodex.clsdk.listener;

public interface CLAppDialogClickListener {
    void onButtonClick(int buttonType);
}
