/*
 * Handles the JS "login" action. It opens a login screen, either through TouristLogin or through a
 * UI bus route, and then waits for a local login-finished broadcast. A LoginReceiver answers that
 * broadcast using the callback stored here. The callback, its weak reference and the receiver live
 * on the plugin, so a repeated call first unregisters the previous receiver and then registers a
 * new one. Other actions fall through to LDJSPlugin.
 */
package app.jsbridge;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.plugin.webcontainer.utils.PluginUtils;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import java.lang.ref.WeakReference;

import org.json.JSONException;

import login3.TouristLogin;

public class LoginPlugin extends LDJSPlugin {

    public WeakReference<LDJSCallbackContext> callbackRef;
    public LDJSCallbackContext callback;
    public BroadcastReceiver receiver;

    @Override
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        if ("login".equals(action)) {
            this.callback = callbackContext;
            // Removes any receiver left from an earlier login call so that only one listens at a
            // time; errors while removing it are ignored and the field is cleared either way.
            if (receiver != null) {
                try {
                    LocalBroadcastManager.getInstance(BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext()).unregisterReceiver(receiver);
                } catch (Exception ignore) {
                }
                receiver = null;
            }
            // When the UI bus service cannot be found, no login page is opened, but the receiver
            // below is still registered.
            UIRouter service = (UIBusService) PluginUtils.getService(UIBusService.class.getName());
            if (service != null) {
                boolean moreApp = TouristLogin.isMoreApp();
                if(moreApp){
                    TouristLogin.openLoginPage(null);
                }else {
                    service.openUri("melnorix://melnorix/login_func/LoginActivity", null);
                }
            }
            // The reference is reset first so that a null callbackContext leaves no stale
            // reference from an earlier call; LoginReceiver needs both this reference and the
            // callback field set before it answers.
            this.callbackRef = null;
            if (callbackContext != null) {
                this.callbackRef = new WeakReference<>(callbackContext);
                receiver = new LoginReceiver(this);
                // Registered on the same application-context LocalBroadcastManager that the
                // earlier receiver was removed from; LoginReceiver unregisters itself on its first
                // broadcast.
                LocalBroadcastManager.getInstance(BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext()).registerReceiver(receiver, new IntentFilter("com.fentedex.news.ACTION_LOGIN_FINISH"));
            }
            // Returns true even when no callback was given; the JS side is answered only when the
            // login-finished broadcast arrives.
            return true;
        }
        return super.execute(action, params, callbackContext);
    }
}
