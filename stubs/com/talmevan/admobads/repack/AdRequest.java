// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.os.Bundle;

import java.util.Map;

/** What an app asked for; a loaded ad or banner keeps it, so it can be read back. */
public final class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    /** The stand-in sends the request as it is. */
    public AdRequest getInternalRequest() {
        return this;
    }
}
