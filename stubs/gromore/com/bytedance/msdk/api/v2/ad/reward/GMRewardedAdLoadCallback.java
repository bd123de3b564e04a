// Stand-in for the GroMore ad SDK, an ad service.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.*;

public interface GMRewardedAdLoadCallback {
    void onRewardVideoLoadFail(AdError adError);

    void onRewardVideoAdLoad();

    void onRewardVideoCached();
}
