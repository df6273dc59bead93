// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** The adapter class that keys a request's network extras. */
public final class AdmobAdapter {
}
