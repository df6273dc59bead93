// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;

/** What a load is given. */
abstract class AdLoad<T> {
    final Context context;
    final String adUnitId;
    final AdRequest request;
    final AdLoadCallback<T> callback;

    AdLoad(Context context, String adUnitId, AdRequest request, AdLoadCallback<T> callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }
}
