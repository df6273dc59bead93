// Stand-in for App Inventor's runtime (the host that loads this extension): only what the components call.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.webkit.WebView;

public class WebViewer extends AndroidViewComponent {
    private final WebView webView;

    public WebViewer(ComponentContainer container) {
        // A bare WebView; App Inventor's WebViewer also configures its settings.
        webView = new WebView(container.$context());
    }

    @Override
    public View getView() {
        return webView;
    }
}
