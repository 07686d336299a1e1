/*
 * Answers a saved JS login callback once, after a login broadcast arrives. It replies with result
 * "ok" and, when one exists, the current user token.
 */
package app.webbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.account.AccountHelper;

import org.json.JSONObject;

public class LoginResultReceiver extends BroadcastReceiver {
    public final LoginPlugin plugin;
    public boolean handled;

    public LoginResultReceiver(LoginPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (handled) {
            return;
        }
        // Marked as handled and unregistered before the callback checks, so even a broadcast that
        // cannot be answered uses up this receiver.
        handled = true;
        if (context != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the weak reference was cleared or the callback was already used, no reply is sent.
        if (plugin.callbackRef == null
                || plugin.callbackRef.get() == null
                || plugin.callback == null) {
            return;
        }
        // The token is read when the broadcast arrives. An empty token is left out, while result
        // is always "ok".
        String token = AccountHelper.getInstance().getUserToken();
        JSONObject jsonObject = new JSONObject();
        try {
            String result = "ok";
            if (!TextUtils.isEmpty(result)) {
                jsonObject.put("result", result);
            }
            if (!TextUtils.isEmpty(token)) {
                jsonObject.put("token", token);
            }
            plugin.callback.success(jsonObject);
            // Clearing the callback makes this a single reply per login request.
            plugin.callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
