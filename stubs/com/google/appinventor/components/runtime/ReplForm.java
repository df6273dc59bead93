// Stand-in for App Inventor's runtime (the host that loads this extension): only what the components call.
package com.google.appinventor.components.runtime;

/** The companion's screen, where an app being built runs. */
public class ReplForm extends Form {
}
