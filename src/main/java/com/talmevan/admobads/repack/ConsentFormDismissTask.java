/*
 * A Runnable that raises one fixed event with one message on a ConsentForm through
 * EventDispatcher, so it can be handed to whichever thread must dispatch it.
 */
package com.talmevan.admobads.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.talmevan.admobads.ConsentForm;

public class ConsentFormDismissTask implements Runnable {
    private final ConsentForm consent;
    private final String event;
    private final String message;

    public ConsentFormDismissTask(ConsentForm consent, String message) {
        this(consent, "ConsentFormDismissed", message);
    }

    /**
     * Package-private so subclasses can choose the event name, while the public constructor fixes
     * it to ConsentFormDismissed.
     */
    ConsentFormDismissTask(ConsentForm consent, String event, String message) {
        this.consent = consent;
        this.event = event;
        this.message = message;
    }

    @Override
    public void run() {
        EventDispatcher.dispatchEvent(consent, event, message);
    }
}
