/*
 * Base class with a no-op onDestroy, which subclasses registered with CLSingleSdk override.
 */
package com.dranodex.clsdk.adapter;

import android.app.Activity;

public class CLActivityAdapter {
    public void onDestroy(Activity activity) {
    }
}
