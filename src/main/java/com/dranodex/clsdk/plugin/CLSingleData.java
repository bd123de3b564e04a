/*
 * Reports ad show and click events to the statistics endpoint. The parameters are built on the
 * calling thread, the POST runs on the thread pool, and the reply, null on failure, is only
 * logged.
 */
package com.dranodex.clsdk.plugin;

import android.app.Activity;
import android.os.AsyncTask;

import com.dranodex.clsdk.base.BaseTask;
import com.dranodex.clsdk.bean.Statistics;
import com.dranodex.clsdk.http.CommonParams;
import com.dranodex.clsdk.http.HttpRequest;
import com.dranodex.clsdk.utils.LogUtil;

import java.util.Map;

public final class CLSingleData {
    private static final CLSingleData INSTANCE = new CLSingleData();

    public static CLSingleData getInstance() {
        return INSTANCE;
    }

    public void onAdShow(Activity activity, Statistics statistics) {
        report(activity, "ad_show", statistics);
    }

    public void onAdClick(Activity activity, Statistics statistics) {
        report(activity, "ad_click", statistics);
    }

    private void report(Activity activity, String event, Statistics statistics) {
        Map<String, String> params = CommonParams.getInstance().getParams();
        params.put("event", event);
        // A null statistics object throws here on the caller's thread. A null space id passes this
        // point but makes HttpRequest fail, which logs result=null.
        params.put("ad_space_id", statistics.getAdSpaceId());
        new BaseTask(activity) {
            @Override
            protected Object doInBackground(Object... objects) {
                return HttpRequest.request("StatisticsTask", "https://api.game-init.example/api/index/statistics", params);
            }

            @Override
            protected void onResult(Object result) {
                LogUtil.i("statistics " + event + " result=" + result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
