/*
 * The calls that every page of the account web view may make on the app (exposed through
 * ActionWebView.jsBridge): go back a page, and read the device and app information.
 */
package callback;

public interface JavascriptBridge {
    void goBack();

    String getSystemInfo();
}
