// Stand-in for App Inventor's runtime (the host that loads this extension): only what the components call.
package com.google.appinventor.components.runtime.util;

public final class AsynchUtil {
    private AsynchUtil() {
    }

    public static void runAsynchronously(Runnable call) {
        new Thread(call).start();
    }
}
