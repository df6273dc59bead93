/*
 * Passes an earned reward's amount and type to GotRewardItem, which AdmobRewardedTest sees as
 * GotRewardItem[10, coins].
 */
package com.talmevan.admobads.repack;

import com.talmevan.admobads.AdmobRewarded;

public class ShowCallback implements RewardListener {
    private final AdmobRewarded rewarded;

    public ShowCallback(AdmobRewarded rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        rewarded.GotRewardItem(reward.amount, reward.type);
    }
}
