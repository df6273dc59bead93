// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor singleExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ads-loader");
        thread.setDaemon(true);
        return thread;
    });
}
