/*
 * Wraps the GroMore mediation SDK as a CLAdAdapter for rewarded video. The constructor initializes
 * the SDK from plugin params and hooks activity destruction. loadVideoAd either loads at once or
 * waits on a config callback that replays the last request. showVideoAd plays a cached ad and
 * forwards show, click and reward events to the host's init listener and CLSingleData.
 * isLoadSuccess links loading and showing: the load callback sets it, and showVideoAd requires it
 * and clears it after each show, so every show needs a fresh load.
 */
package com.dranodex.clad.gromore;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAppDialogClickListener;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.dranodex.clsdk.CLSingleSdk;
import com.dranodex.clsdk.PluginHandler;
import com.dranodex.clsdk.adapter.CLActivityAdapter;
import com.dranodex.clsdk.adapter.CLAdAdapter;
import com.dranodex.clsdk.bean.Advertise;
import com.dranodex.clsdk.bean.Statistics;
import com.dranodex.clsdk.listener.CLAppDialogClickListener;
import com.dranodex.clsdk.plugin.CLSingleData;
import com.dranodex.clsdk.utils.LogUtil;
import com.dranodex.clsdk.utils.ToastUtil;

/**
 * 使用gromore接入的方式
 */
public class GroMoreAd extends CLAdAdapter {
    /**
     * 支持的方法
     */
    private String[] supportMethodArr = {
            // 加载视频广告
            "load_video_ad",
            // 显示视频广告
            "show_video_ad",
            // 显示安装或者打开应用
            "show_open_or_install_app_dialog",
                };

    /**
     * 标记是否加载成功
     */
    private boolean isLoadSuccess;
    /**
     * Last activity and ad passed to loadVideoAd, kept so the config callback can replay the
     * request and the load callback can report which ad it concerns; each call overwrites them, so
     * only the latest request is replayed.
     */
    private Activity mLV_Activity;
    private Advertise mLV_Advertise;
    /**
     * Ad object from the latest loadRewardVideo; each load replaces it, and onDestroy and
     * showVideoAd act on whichever is current.
     */
    private GMRewardAd mGMRewardAd;
    // 竖屏/横屏
    private String mScreenOrientation = (String) PluginHandler.getInstance().getParams().get("screen_orientation");

    /**
     * The two callback fields are declared further down, but Java runs field initializers before
     * the constructor body, so both are already set when the destroy hook below captures them.
     */
    public GroMoreAd(Activity activity) {
        String appId = (String) PluginHandler.getInstance().getParams().get("GroMore_AppId");
        String appName = (String) PluginHandler.getInstance().getParams().get("GroMore_AppName");
        boolean isDebug = false;
        // 优先用配置，其次用接入方调用初始化传入
        String debugStr = (String) PluginHandler.getInstance().getParams().get("cl_ad_debug");
        if (!TextUtils.isEmpty(debugStr)) {
            // Boolean.parseBoolean is true only for "true" in any case, so a value such as "1" or
            // "yes" turns debug off instead of falling back to sIsDebug.
            isDebug = Boolean.parseBoolean(debugStr);
            LogUtil.i("debug=cl_ad_debug=" + isDebug);
        } else {
            isDebug = PluginHandler.sIsDebug;
            LogUtil.i("debug=is_debug=" + isDebug);
        }
        GMAdConfig config = new GMAdConfig.Builder()
                // 在这里设置app_id
                .setAppId(appId)
                // 在这里设置app_name
                .setAppName(appName)
                // 设置是否开启debug日志
                .setDebug(isDebug)
                .build();
        // 初始化gromore
        GMMediationAdSdk.initialize(activity, config);

        // 增加生命周期监听回调
        CLSingleSdk.getInstance().addActivityAdapter(new CLActivityAdapter() {
            @Override
            public void onDestroy(Activity activity) {
                // Releases the current ad and unregisters the config callback, so a config fetch
                // finishing after the activity is gone no longer calls back into loadVideoAd.
                if (null != mGMRewardAd) {
                    mGMRewardAd.destroy();
                }
                mGMRewardedAdLoadCallback = null;
                GMMediationAdSdk.unregisterConfigCallback(mGMSettingConfigCallback);
            }
        });
    }

    @Override
    public boolean isSupportMethod(String method) {
        // Linear scan; a null or unknown name gives false, e.g. "show_video_ad" gives true and
        // "show_banner_ad" gives false.
        boolean isSupport = false;
        for (String methodStr : supportMethodArr) {
            if (methodStr.equals(method)) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

    @Override
    public void loadVideoAd(Activity activity, Advertise advertise) {
        // Stored before the config check because configLoad has no arguments and must rebuild the
        // request from these fields.
        mLV_Activity = activity;
        mLV_Advertise = advertise;
        // 判断config配置文件是否拉取成功
        // 未拉取成功时注册回调，拉取成功后再加载
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(mGMSettingConfigCallback);
        } else {
            loadRewardVideo(activity, advertise);
        }
    }

    private GMSettingConfigCallback mGMSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // 配置文件拉取成功后加载广告
            loadVideoAd(mLV_Activity, mLV_Advertise);
        }
    };
    private void loadRewardVideo(Activity activity, Advertise advertise) {
        String adSpaceId = advertise.getAdSpaceId();
        // gromore需要的unitId
        String unitId = (String) PluginHandler.getInstance().getParams().get(adSpaceId);
        LogUtil.i("gromore load video, adSpaceId=" + advertise.getAdSpaceId() + ", adUnitId=" + unitId);
        mGMRewardAd = new GMRewardAd(activity, unitId);
        // 竖屏为1，横屏为2
        int orientation;
        // Only the exact string "portrait" gives 1; any other value, including null when
        // screen_orientation is unset, gives 2, e.g. "landscape" gives 2.
        if ("portrait".equals(mScreenOrientation)) {
            orientation = 1;
        } else {
            orientation = 2;
        }
        // Gromore需要的激励视频设置
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                // 用户id
                .setUserID("")
                // 奖励的名称
                .setRewardName(advertise.getRewardName())
                // 视频方向
                .setOrientation(orientation)
                // 给用户的奖励数量
                .setRewardAmount(advertise.getRewardCount())
                .build();
        // 开始加载广告
        mGMRewardAd.loadAd(adSlotRewardVideo, mGMRewardedAdLoadCallback);
    }

    /**
     * onRewardVideoAdLoad only sets the flag, while onRewardVideoCached also reports onAdLoaded,
     * so the host hears of success only once the video is cached; both outcomes report
     * mLV_Advertise, the latest requested ad.
     */
    private GMRewardedAdLoadCallback mGMRewardedAdLoadCallback = new GMRewardedAdLoadCallback() {
        @Override
        public void onRewardVideoLoadFail(AdError adError) {
            isLoadSuccess = false;
            LogUtil.e("gromore ad 加载视频广告出错，code=" + adError.code + ", message=" + adError.message);
            CLSingleSdk.getInstance().getInitListener().onAdLoadFail(mLV_Advertise);
        }

        @Override
        public void onRewardVideoAdLoad() {
            isLoadSuccess = true;
            LogUtil.i("gromore ad 加载视频广告成功");
        }

        @Override
        public void onRewardVideoCached() {
            isLoadSuccess = true;
            LogUtil.i("gromore ad 视频广告已缓存");
            CLSingleSdk.getInstance().getInitListener().onAdLoaded(mLV_Advertise);
        }
    };

    @Override
    public void showVideoAd(Activity activity, Advertise advertise) {
        // All three must hold: the load callback reported success, an ad object exists, and the
        // SDK reports it ready; otherwise only a toast is shown.
        if (isLoadSuccess && null != mGMRewardAd && mGMRewardAd.isReady()) {
            // Show and click each record a Statistics entry carrying the GroMore unit id through
            // CLSingleData and notify the init listener; reward verification notifies onAdReward;
            // close, completion, video error and skip only log.
            mGMRewardAd.setRewardAdListener(new GMRewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    LogUtil.i("gromore ad 视频广告正在播放");
                    Statistics statistics = new Statistics();
                    statistics.setAdSpaceId(getUnitId(advertise));
                    CLSingleData.getInstance().onAdShow(activity, statistics);
                    CLSingleSdk.getInstance().getInitListener().onAdShow(advertise);
                }

                @Override
                public void onRewardedAdShowFail(AdError adError) {
                    LogUtil.i("gromore ad 视频广告播放失败，code=" + adError.code + ", message=" + adError.message);
                    CLSingleSdk.getInstance().getInitListener().onAdShowFail(advertise);
                }

                @Override
                public void onRewardClick() {
                    LogUtil.i("gromore ad 视频广告被点击");
                    Statistics statistics = new Statistics();
                    statistics.setAdSpaceId(getUnitId(advertise));
                    CLSingleData.getInstance().onAdClick(activity, statistics);
                    CLSingleSdk.getInstance().getInitListener().onAdClick(advertise);
                }

                @Override
                public void onRewardedAdClosed() {
                    LogUtil.i("gromore ad 视频广告被关闭");
                }

                @Override
                public void onVideoComplete() {
                    LogUtil.i("gromore ad 视频广告播放完毕");
                }

                @Override
                public void onVideoError() {
                    LogUtil.e("gromore ad 视频广告播放失败");
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {
                    LogUtil.i("gromore ad 给用户发放奖励");
                    CLSingleSdk.getInstance().getInitListener().onAdReward(advertise);
                }

                @Override
                public void onSkippedVideo() {
                    LogUtil.i("gromore ad 视频广告被跳过");
                }
            });

            // 再来一次监听
            mGMRewardAd.setRewardPlayAgainListener(new GMRewardedAdListener() {
                // The play-again listener mirrors the primary one event for event, so a replayed
                // ad produces its own show, click and reward notifications for the same advertise.
                @Override
                public void onRewardedAdShow() {
                    LogUtil.i("again... gromore ad 视频广告正在播放");
                    Statistics statistics = new Statistics();
                    statistics.setAdSpaceId(getUnitId(advertise));
                    CLSingleData.getInstance().onAdShow(activity, statistics);
                    CLSingleSdk.getInstance().getInitListener().onAdShow(advertise);
                }

                @Override
                public void onRewardedAdShowFail(AdError adError) {
                    LogUtil.i("again...gromore ad 视频广告播放失败，code=" + adError.code + ", message=" + adError.message);
                    CLSingleSdk.getInstance().getInitListener().onAdShowFail(advertise);
                }

                @Override
                public void onRewardClick() {
                    LogUtil.i("again...gromore ad 视频广告被点击");
                    Statistics statistics = new Statistics();
                    statistics.setAdSpaceId(getUnitId(advertise));
                    CLSingleData.getInstance().onAdClick(activity, statistics);
                    CLSingleSdk.getInstance().getInitListener().onAdClick(advertise);
                }

                @Override
                public void onRewardedAdClosed() {
                    LogUtil.i("again...gromore ad 视频广告被关闭");
                }

                @Override
                public void onVideoComplete() {
                    LogUtil.i("again...gromore ad 视频广告播放完毕");
                }

                @Override
                public void onVideoError() {
                    LogUtil.e("again...gromore ad 视频广告播放失败");
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {
                    LogUtil.i("again...gromore ad 给用户发放奖励");
                    CLSingleSdk.getInstance().getInitListener().onAdReward(advertise);
                }

                @Override
                public void onSkippedVideo() {
                    LogUtil.i("again...gromore ad 视频广告被跳过");
                }
            });
            // 开始展示广告
            mGMRewardAd.showRewardAd(activity);
            LogUtil.i("gromore ecpm info:" + mGMRewardAd.getShowEcpm());
            // Cleared after showing so this ad cannot be shown twice through this method; the next
            // call fails the check until a new load succeeds.
            isLoadSuccess = false;
        } else {
            ToastUtil.defL("请先加载广告", activity);
        }
    }

    /**
     * Same params lookup as loadRewardVideo; a missing mapping puts null into the Statistics
     * entry.
     */
    private String getUnitId(Advertise advertise) {
        String adSpaceId = advertise.getAdSpaceId();
        // gromore需要的unitId
        return (String) PluginHandler.getInstance().getParams().get(adSpaceId);
    }

    @Override
    public int showOpenOrInstallAppDialog(Activity activity, final CLAppDialogClickListener listener) {
        // The button type is forwarded unchanged and dropped when listener is null; the SDK's
        // return value goes back to the caller as-is.
        int type = GMMediationAdSdk.showOpenOrInstallAppDialog(new GMAppDialogClickListener() {

            @Override
            public void onButtonClick(int buttonType) {
                if (listener != null) {
                    listener.onButtonClick(buttonType);
                }
            }
        });
        LogUtil.i("showOpenOrInstallAppDialog result:" + type);
        if (type == 0) {//没有可以安装或激活的应用
            LogUtil.e("没有可以安装或激活的应用");
        }
        return type;
    }
}
