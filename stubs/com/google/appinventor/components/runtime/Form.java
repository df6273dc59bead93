// Stand-in for App Inventor's runtime (the host that loads this extension): only what the components call.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.runtime.util.OnInitializeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen. The app's components are created in onCreate; once the screen has started, the
 * listeners registered for its Initialize are called. A screen handles its components' events by
 * overriding dispatchEvent.
 */
public class Form extends Activity implements ComponentContainer {
    private static Form activeForm;
    private final List<OnInitializeListener> onInitializeListeners = new ArrayList<>();

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        // Runs on the next looper turn; App Inventor's Form waits until the screen has been laid
        // out.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnInitializeListener listener : onInitializeListeners) {
                listener.onInitialize();
            }
        });
    }

    public void registerForOnInitialize(OnInitializeListener listener) {
        onInitializeListeners.add(listener);
    }

    public float deviceDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /** Receives every event that a component on this screen raises. */
    public void dispatchEvent(Object component, String eventName, Object... args) {
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }
}
