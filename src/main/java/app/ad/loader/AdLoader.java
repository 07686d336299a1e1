/*
 * The web view that a web-rendered banner is loaded in; a FailureListener hears when the page's
 * resources fail to load.
 */
package app.ad.loader;

import android.content.Context;
import android.webkit.WebView;

public class AdLoader extends WebView {

    public interface FailureListener {
        void onLoadFailed();
    }

    public AdLoader(Context context) {
        super(context);
    }
}
