/*
 * Asks for a name and ID number in a dialog that cannot be cancelled. The number is checked either
 * locally by its format or by posting it to the real-name endpoint on a background task. Both
 * paths end in onChecked, which stores the number and runs success, or shows the error and runs
 * fail. A caller that reopens the check from fail gets a new dialog each time.
 */
package com.dranodex.clsdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dranodex.clsdk.base.BaseTask;
import com.dranodex.clsdk.http.CommonParams;
import com.dranodex.clsdk.http.HttpRequest;
import com.dranodex.clsdk.utils.PreferencesUtil;
import com.dranodex.clsdk.utils.ToastUtil;

import org.json.JSONObject;

import java.util.Map;

public final class RealNameChecker {
    public static void check(Activity activity, boolean useApi, DialogCallback success, DialogCallback fail) {
        EditText nameView = new EditText(activity);
        nameView.setHint("姓名");
        EditText idCardView = new EditText(activity);
        idCardView.setHint("身份证号");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(nameView);
        layout.addView(idCardView);
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("实名认证")
                .setView(layout)
                .setPositiveButton("提交", (dialog, which) -> {
                    String name = nameView.getText().toString().trim();
                    String idCard = idCardView.getText().toString().trim();
                    // An empty field shows a toast and reopens a fresh dialog with the same
                    // callbacks; fail is not run.
                    if (name.isEmpty() || idCard.isEmpty()) {
                        ToastUtil.centerL("请输入姓名和身份证号", activity);
                        check(activity, useApi, success, fail);
                    } else if (!useApi) {
                        // Local mode checks only the number: 17 digits, then a digit or an
                        // uppercase X. A 17-character number or a lowercase x fails; the name is
                        // not checked.
                        onChecked(activity, idCard, idCard.matches("\\d{17}[\\dX]") ? null : "身份证号格式不正确", success, fail);
                    } else {
                        checkByApi(activity, name, idCard, success, fail);
                    }
                })
                .show();
    }

    private static void checkByApi(Activity activity, String name, String idCard, DialogCallback success, DialogCallback fail) {
        new BaseTask(activity) {
            @Override
            protected Object doInBackground(Object... objects) {
                // CommonParams gives a new map each call, so these added keys stay with this
                // request only.
                Map<String, String> params = CommonParams.getInstance().getParams();
                params.put("name", name);
                params.put("id_card", idCard);
                // Runs on the thread pool; HttpRequest gives null on any failure.
                return HttpRequest.request("RealNameTask", "https://api.game-init.example/api/index/real_name", params);
            }

            @Override
            protected void onResult(Object result) {
                String error;
                try {
                    JSONObject jsonObject = new JSONObject((String) result);
                    // The reply must be a JSON object with an integer code. Code 0 passes, and any
                    // other code uses msg as the error.
                    error = jsonObject.getInt("code") == 0 ? null : jsonObject.getString("msg");
                } catch (Exception e) {
                    // Any exception, such as a null or non-JSON reply or a missing field, becomes
                    // this fixed failure message.
                    error = "实名认证失败";
                }
                onChecked(activity, idCard, error, success, fail);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the main thread in both modes. The ID number is saved before success runs, so
     * VerifyStatus already sees it as verified inside that callback.
     */
    private static void onChecked(Activity activity, String idCard, String error, DialogCallback success, DialogCallback fail) {
        if (error == null) {
            PreferencesUtil.putString(activity, "P_F_PRI", "kic", idCard);
            success.onCallback();
        } else {
            ToastUtil.centerL(error, activity);
            fail.onCallback();
        }
    }
}
