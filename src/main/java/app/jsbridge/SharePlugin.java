/*
 * Handles the JS "share" action. It opens a routed transparent activity with the share text and
 * waits for a local share broadcast. A ShareReceiver turns that broadcast into the answer for the
 * stored callback. Any receiver left from an earlier call is unregistered and the callback field
 * is overwritten before the new receiver is registered, so only the latest call can be answered.
 * Other actions fall through to LDJSPlugin.
 */
package app.jsbridge;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;

import org.json.JSONException;

import router.Router;

public class SharePlugin extends LDJSPlugin {

    public LDJSCallbackContext callback;
    public BroadcastReceiver receiver;

    @Override
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        if ("share".equals(action)) {
            // Errors while removing the earlier receiver are ignored; the field is cleared either
            // way so a new one can be registered.
            if (receiver != null) {
                try {
                    LocalBroadcastManager.getInstance(BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext()).unregisterReceiver(receiver);
                } catch (Exception ignore) {
                }
                receiver = null;
            }
            this.callback = callbackContext;
            // Without a callback no receiver is registered, but the share activity is still
            // opened.
            if (callbackContext != null) {
                receiver = new ShareReceiver(this);
                LocalBroadcastManager.getInstance(BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext()).registerReceiver(receiver, new IntentFilter("com.fentedex.news.ACTION_SHARE"));
            }
            String imageUrl = (String) params.jsonParamForkey("imageUrl");
            String linkUrl = (String) params.jsonParamForkey("linkUrl");
            String text = (String) params.jsonParamForkey("text");
            String quote = (String) params.jsonParamForkey("quote");
            String hashtag = (String) params.jsonParamForkey("hashtag");
            String type = (String) params.jsonParamForkey("type");
            try {
                // The routed activity gets the event name "share" and the text parameter. A
                // routing failure is only logged, and true is still returned, leaving any
                // registered receiver waiting for a broadcast.
                Router.getInstance().build("/common/TransparentActivity").withString("event", "share").withString("text", text).navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.execute(action, params, callbackContext);
    }
}
