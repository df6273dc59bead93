// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

public final class RewardItem {
    public final int amount;
    public final String type;

    RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
