/*
 * A JS bridge plugin whose "share" action turns page parameters into a share URI on the app's
 * custom scheme and opens it. When a callback is supplied, it registers a ShareResultReceiver on
 * the local broadcast action com.fentedex.news.ACTION_SHARE. That receiver later replies through
 * callbackContext. A new share first unregisters the previous receiver, so only the latest request
 * waits for a result.
 */
package app.webbridge;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvitix.plugin.webcontainer.BundleContextFactory;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSParams;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSPlugin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;

public class ShareJsPlugin extends LDJSPlugin {
    public LDJSCallbackContext callbackContext;
    public BroadcastReceiver receiver;

    /**
     * A null value becomes "". For example, "a b&c" encodes to "a+b%26c", since URLEncoder writes
     * a space as +.
     */
    public final String urlEncode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    @Override
    public boolean execute(String action, LDJSParams data, LDJSCallbackContext cbContext) throws JSONException {
        if ("share".equals(action)) {
            // A receiver left from an earlier share is dropped, and any error from unregistering
            // it is ignored.
            if (receiver != null) {
                try {
                    LocalBroadcastManager.getInstance(BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext()).unregisterReceiver(receiver);
                } catch (Exception ignore) {
                }
                receiver = null;
            }
            callbackContext = cbContext;
            // With no callback, no receiver is registered, but the share URI is still opened.
            if (callbackContext != null) {
                receiver = new ShareResultReceiver(this);
                IntentFilter intentFilter = new IntentFilter("com.fentedex.news.ACTION_SHARE");
                LocalBroadcastManager.getInstance(BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext()).registerReceiver(receiver, intentFilter);
            }
            String imageUrl = (String) data.jsonParamForkey("imageUrl");
            String linkUrl = (String) data.jsonParamForkey("linkUrl");
            String text = (String) data.jsonParamForkey("text");
            String quote = (String) data.jsonParamForkey("quote");
            String hashtag = (String) data.jsonParamForkey("hashtag");
            String type = (String) data.jsonParamForkey("type");
            // Each value is encoded so that characters like & or = inside text cannot split the
            // query. For example, text "hi & bye" becomes text=hi+%26+bye.
            String sb2 = "morebuzz://share?imageUrl" +
                    "=" +
                    urlEncode(imageUrl) +
                    "&linkUrl=" +
                    urlEncode(linkUrl) +
                    "&text=" +
                    urlEncode(text) +
                    "&quote=" +
                    urlEncode(quote) +
                    "&hashtag=" +
                    urlEncode(hashtag) +
                    "&type=" +
                    urlEncode(type);
            BundleContextFactory.getInstance().getUIBusService().openUri(sb2, null);
            return true;
        }
        // Actions other than "share" go to the base plugin.
        return super.execute(action, data, cbContext);
    }
}
