// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class AdRequestBuilder {
    private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    public AdRequestBuilder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
        networkExtras.put(adapterClass, extras);
        return this;
    }

    public AdRequest build() {
        return new AdRequest(new HashMap<>(networkExtras));
    }
}
