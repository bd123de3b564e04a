/*
 * Mutable description of one ad: space id, reward name and reward count. The same object goes from
 * the game through CLSingleSdk to the plugin and back in CLInitListener events. Unset fields stay
 * null or 0.
 */
package com.dranodex.clsdk.bean;

public class Advertise {
    private String adSpaceId;
    private String rewardName;
    private int rewardCount;

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public void setAdSpaceId(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }
}
