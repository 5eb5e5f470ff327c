/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final int rewardAmount;
    private final String rewardName;

    public AdSlot(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
