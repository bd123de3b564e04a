// Stand-in for the GroMore ad SDK, an ad service.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.*;
import com.bytedance.msdk.api.reward.*;

public interface GMRewardedAdListener {
    void onRewardedAdShow();

    void onRewardedAdShowFail(AdError adError);

    void onRewardClick();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);

    void onSkippedVideo();
}
