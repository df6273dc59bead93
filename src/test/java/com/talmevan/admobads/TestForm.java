/*
 * Robolectric activity that records each event dispatched to the screen as a string, so tests can
 * compare plain lists. idle and await first run the main looper, so posted callbacks reach
 * dispatchEvent. They then return the same live list, which later events keep growing.
 */
package com.talmevan.admobads;

import com.google.appinventor.components.runtime.ReplForm;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A companion screen that records each event as "Name" or "Name[arg, ...]". */
public class TestForm extends ReplForm {
    public final List<String> events = new ArrayList<>();

    public static TestForm start() {
        return Robolectric.buildActivity(TestForm.class).setup().get();
    }

    @Override
    public void dispatchEvent(Object component, String eventName, Object... args) {
        events.add(args.length == 0 ? eventName : eventName + Arrays.toString(args));
    }

    /** Runs what is due on the main thread, then returns the events so far. */
    public List<String> idle() {
        ShadowLooper.idleMainLooper();
        return events;
    }

    /** Idles the main thread until an event starting with prefix arrives from work off it. */
    public List<String> await(String prefix) throws InterruptedException {
        // Tries at most 300 rounds of 10 ms, about 3 s, then returns anyway, so the caller must
        // still check that the event is there.
        for (int i = 0; i < 300 && events.stream().noneMatch(e -> e.startsWith(prefix)); i++) {
            Thread.sleep(10);
            idle();
        }
        return events;
    }
}
