// Stand-in for App Inventor's runtime (the host that loads this extension): only what the components call.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Hands the event to the screen that holds the component. */
    public static void dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
        // Unlike App Inventor's version, this returns no handled flag.
        component.form.dispatchEvent(component, eventName, args);
    }
}
