/*
 * Receives the share-result broadcast that SharePlugin registers it for. It answers the plugin's
 * callback once with a JSON object holding the result and package-name extras that are non-empty.
 * The handled flag and self-unregistration limit it to one delivery, and clearing plugin.callback
 * afterwards stops a second answer.
 */
package app.jsbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-shot receiver that hands the share result back to the waiting JS callback.
 */
public class ShareReceiver extends BroadcastReceiver {

    public final SharePlugin plugin;

    public ShareReceiver(SharePlugin plugin) {
        this.plugin = plugin;
    }

    public boolean handled;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stops a second broadcast that arrives before unregistration has taken effect.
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
        // Missing extras come back as null and are left out; with both missing the callback gets
        // an empty JSON object.
        String result = intent.getStringExtra("result");
        String packageName = intent.getStringExtra("packagename");
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(result)) {
                object.put("result", result);
            }
            if (!TextUtils.isEmpty(packageName)) {
                object.put("packageName", packageName);
            }
            // There is no weak-reference check here; the callback field alone decides whether an
            // answer is sent.
            if (plugin.callback != null) {
                plugin.callback.success(object);
                plugin.callback = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
