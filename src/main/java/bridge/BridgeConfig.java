/*
 * The page client of the news web view as its bridge sets it up: jsbridge.AppModule, with its
 * modules called handlers, and a listener slot for the bridge's state.
 */
package bridge;

import android.webkit.WebViewClient;

import java.util.List;

import jsbridge.AppModule;

public class BridgeConfig extends AppModule {
    public final List<WebViewClient> handlers = modules;
    public Listener listener;

    public BridgeConfig(boolean interceptAll) {
        super(interceptAll);
    }

    public static class Listener {
    }
}
