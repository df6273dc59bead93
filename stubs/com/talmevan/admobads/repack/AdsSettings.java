// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** The SDK's settings; the stand-in keeps every flag at its default. */
public final class AdsSettings {
    private static final AdsSettings INSTANCE = new AdsSettings();

    public static AdsSettings getInstance() {
        return INSTANCE;
    }

    public Object get(AdFlagKey key) {
        return key.defaultValue;
    }
}
