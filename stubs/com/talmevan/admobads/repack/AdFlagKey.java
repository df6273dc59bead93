// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

public final class AdFlagKey {
    final Object defaultValue;

    AdFlagKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return AdsSettings.getInstance().get(this);
    }
}
