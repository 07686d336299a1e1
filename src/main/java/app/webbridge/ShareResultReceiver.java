/*
 * Delivers the outcome of a share back to the page by answering the callback that ShareJsPlugin
 * saved. It handles one broadcast at most and unregisters itself on the first one.
 */
package app.webbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvitix.plugin.webcontainer.jsbridge.LDJSCallbackContext;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareResultReceiver extends BroadcastReceiver {
    public boolean handled;
    public final ShareJsPlugin plugin;

    public ShareResultReceiver(ShareJsPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Later broadcasts to this instance do nothing, even if unregistering failed.
        if (handled) {
            return;
        }
        handled = true;
        if (context != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Empty or missing extras are left out of the reply. With neither extra present, the
        // callback gets {}.
        String result = intent.getStringExtra("result");
        String packagename = intent.getStringExtra("packagename");
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(result)) {
                jsonObject.put("result", result);
            }
            if (!TextUtils.isEmpty(packagename)) {
                jsonObject.put("packageName", packagename);
            }
            LDJSCallbackContext callbackContextTemp = plugin.callbackContext;
            if (callbackContextTemp != null) {
                callbackContextTemp.success(jsonObject);
                // Clearing the plugin's callback stops any other path from answering the same JS
                // call a second time.
                plugin.callbackContext = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
