/*
 * The page chrome of the news web view: a page's full-screen video is handed to the host screen
 * (Listener) and taken back when the page leaves full screen.
 */
package bridge;

import android.view.View;
import android.webkit.WebChromeClient;

public class BridgeCallbacks extends WebChromeClient {
    public Listener host;

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (host != null) {
            host.showFullScreenView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (host != null) {
            host.exitFullScreen();
        }
    }

    public interface Listener {
        void showFullScreenView(View view, CustomViewCallback callback);

        void exitFullScreen();
    }
}
