// Stand-in for the GroMore ad SDK, an ad service.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
