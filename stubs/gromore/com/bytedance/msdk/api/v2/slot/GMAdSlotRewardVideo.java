// Stand-in for the GroMore ad SDK, an ad service.
package com.bytedance.msdk.api.v2.slot;

/**
 * Builder-style slot that keeps only reward name and amount; build returns the builder itself.
 */
public class GMAdSlotRewardVideo {
    public String rewardName;
    public int rewardAmount;

    public static class Builder extends GMAdSlotRewardVideo {
        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return this;
        }
    }
}
