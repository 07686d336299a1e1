/*
 * Waits for the login-finished broadcast that LoginPlugin registers it for and answers the
 * plugin's stored JS callback once. The answer holds a result of "ok" and the current user token,
 * if the token is non-empty. The handled flag, self-unregistration and clearing plugin.callback
 * together keep it to a single reply.
 */
package app.jsbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

import app.user.UserInfoService;

import router.Router;

/**
 * One-shot receiver that reports the login result and token to the waiting JS callback.
 */
public class LoginReceiver extends BroadcastReceiver {

    public final LoginPlugin plugin;
    public boolean handled;

    public LoginReceiver(LoginPlugin plugin) {
        this.plugin = plugin;
    }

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
        // Answers only while the weak reference still holds a callback and the plugin's callback
        // field is set; otherwise the broadcast is used up with no reply.
        if (plugin.callbackRef != null && plugin.callbackRef.get() != null && plugin.callback != null) {
            String token = Router.getInstance().getService(UserInfoService.class).getToken();
            JSONObject object = new JSONObject();
            try {
                String result = "ok";
                // The result is a constant, so this always adds "ok"; an empty or null token is
                // left out, giving {"result":"ok"}.
                if (!TextUtils.isEmpty(result)) {
                    object.put("result", result);
                }
                if (!TextUtils.isEmpty(token)) {
                    object.put("token", token);
                }
                plugin.callback.success(object);
                // Clearing the field stops any later receiver from answering the same JS call
                // again.
                plugin.callback = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
