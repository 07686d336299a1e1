/*
 * The page client that an app web screen builds on: web links load in the page and other links
 * open in the app that handles them (jsbridge.DefaultJsModule), for the screen's activity.
 */
package web;

import android.app.Activity;

import jsbridge.DefaultJsModule;

public class BaseWebViewClient extends DefaultJsModule {
    public final Activity activity;

    public BaseWebViewClient(Activity activity) {
        this.activity = activity;
    }
}
