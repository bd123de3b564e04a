/*
 * AsyncTask whose onPostExecute passes the background result on to onResult on the main thread;
 * the constructor keeps no reference to its context.
 */
package com.dranodex.clsdk.base;

import android.content.Context;
import android.os.AsyncTask;

public abstract class BaseTask extends AsyncTask<Object, Object, Object> {
    public BaseTask(Context context) {
    }

    @Override
    protected final void onPostExecute(Object result) {
        onResult(result);
    }

    protected abstract void onResult(Object result);
}
