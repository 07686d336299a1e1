/*
 * Stand-in: the Hisavana ad SDK's chrome client of the ad landing page (not served) under the
 * code's name: the page's title becomes the activity's title.
 */
package client;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class TAdWebChromeClient extends WebChromeClient {
    public final Activity activity;

    public TAdWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (title != null && !activity.isFinishing()) {
            activity.setTitle(title);
        }
    }
}
