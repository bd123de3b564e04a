/*
 * UNDERAGE is the only style; VerifyDialog shows the same text for any style.
 */
package com.dranodex.clsdk.dialog;

public enum DialogStyle {
    UNDERAGE
}
