/*
 * Answers a web page's "login" action by opening the native login screen and waiting for a local
 * broadcast. execute first drops any receiver left from an earlier call, then routes to the login
 * URI through the UI bus. It keeps the page's callback in callback and callbackRef, and registers
 * a LoginResultReceiver built with this plugin for the login-finish action. Any other action goes
 * to the base LDJSPlugin.
 */
package app.webbridge;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvitix.plugin.webcontainer.BundleContextFactory;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSParams;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.tech.uibus.UIRouter;

import java.lang.ref.WeakReference;

import org.json.JSONException;

public class LoginPlugin extends LDJSPlugin {
    /**
     * Weak hold on the current call's callback; it is cleared on every login call and set again
     * only when a callback is supplied.
     */
    public WeakReference<LDJSCallbackContext> callbackRef;
    public LDJSCallbackContext callback;
    public BroadcastReceiver loginReceiver;

    @Override
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        if("login".equals(action)){
            callback = callbackContext;
            //如果存在正在监听的receiver, 将其移除
            if(loginReceiver !=null){
                // Any exception from unregistering is swallowed and the field is still cleared, so
                // a failed unregister never blocks a new login.
                try {
                    LocalBroadcastManager.getInstance(BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext()).unregisterReceiver(loginReceiver);
                } catch (Exception e) {

                }
                loginReceiver = null;
            }
            //进行原生页面跳转
            UIRouter uiRouter = BundleContextFactory.getInstance().getUIBusService();
            // With no UI bus service no screen opens, yet the receiver below is still registered
            // and true is still returned.
            if(uiRouter !=null){
                uiRouter.openUri("morebuzz://login", null);
            }

            callbackRef = null;
            // A null callbackContext leaves nobody to notify, so no receiver is registered.
            if(callbackContext !=null){
                callbackRef = new WeakReference<>(callbackContext);

                loginReceiver = new LoginResultReceiver(this);
                // LocalBroadcastManager delivers only broadcasts sent through it inside this
                // process, so the finish action must be sent locally to reach this receiver.
                LocalBroadcastManager.getInstance(BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext()).registerReceiver(loginReceiver, new IntentFilter("com.fentedex.news.ACTION_LOGIN_FINISH"));

            }
            return true;
        }else{
            return super.execute(action, params, callbackContext);
        }
    }

}
