// Stand-in for App Inventor's runtime (the host that loads this extension): only what the components call.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
    Form $form();

    Activity $context();
}
