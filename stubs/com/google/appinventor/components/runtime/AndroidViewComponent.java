// Stand-in for App Inventor's runtime (the host that loads this extension): only what the components call.
package com.google.appinventor.components.runtime;

import android.view.View;

/** A visible component: an arrangement, a label, a button, an image... */
public abstract class AndroidViewComponent {
    public abstract View getView();
}
