// Stand-in for the GroMore ad SDK, an ad service.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.*;
import android.os.*;
import android.text.*;
import android.widget.*;

import com.bytedance.msdk.api.*;
import com.bytedance.msdk.api.reward.*;
import com.bytedance.msdk.api.v2.*;
import com.bytedance.msdk.api.v2.slot.*;

public class GMRewardAd {
    private final String mUnitId;
    private GMAdSlotRewardVideo mSlot;
    private boolean mReady;
    private GMRewardedAdListener mListener, mPlayAgainListener;

    public GMRewardAd(Activity activity, String unitId) {
        mUnitId = unitId;
    }

    /**
     * Any non-empty unit id loads on the next main-loop pass without fetching anything, unlike the
     * library, which requests an ad from its networks.
     */
    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        mSlot = slot;
        if (TextUtils.isEmpty(mUnitId)) {
            callback.onRewardVideoLoadFail(new AdError(40001, "no ad unit id"));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onRewardVideoAdLoad();
            mReady = true;
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        mPlayAgainListener = listener;
    }

    /**
     * Shows a dialog whose buttons trigger the watch, skip and play-again callbacks, unlike the
     * library, which plays a full-screen video.
     */
    public void showRewardAd(Activity activity) {
        if (!mReady) {
            mListener.onRewardedAdShowFail(new AdError(40002, "ad not ready"));
            return;
        }
        mReady = false;
        Button adButton = new Button(activity);
        adButton.setText("点击广告");
        adButton.setOnClickListener(button -> {
            mListener.onRewardClick();
            GMMediationAdSdk.sInstallOffer = new AlertDialog.Builder(activity).setTitle("安装应用").setMessage("已下载广告 " + mUnitId + " 的应用");
        });
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("激励视频 " + mUnitId)
                .setMessage("奖励：" + mSlot.rewardName + " x " + mSlot.rewardAmount)
                .setView(adButton)
                .setPositiveButton("看完", (dialog, which) -> {
                    watched(mListener);
                    mListener.onRewardedAdClosed();
                })
                .setNegativeButton("跳过", (dialog, which) -> {
                    mListener.onSkippedVideo();
                    mListener.onRewardedAdClosed();
                })
                .setNeutralButton("再看一个", (dialog, which) -> {
                    watched(mListener);
                    mPlayAgainListener.onRewardedAdShow();
                    watched(mPlayAgainListener);
                    mListener.onRewardedAdClosed();
                })
                .show();
        mListener.onRewardedAdShow();
    }

    private static void watched(GMRewardedAdListener listener) {
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem());
    }

    /**
     * Always gives null in this stub, whereas the library returns the eCPM info of the shown ad.
     */
    public Object getShowEcpm() {
        return null;
    }

    public void destroy() {
        mReady = false;
    }
}
