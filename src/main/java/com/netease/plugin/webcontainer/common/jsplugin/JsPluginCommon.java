/*
 * The "common" plug-in: isAppInstalled tells whether the "pkg_name" package is installed, openurl
 * opens "url" through the UI bus (or the system, when no router takes it), and onPostNotification
 * broadcasts the page's event ("eventName") inside the app.
 */
package com.netease.plugin.webcontainer.common.jsplugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.tech.uibus.UIBusService;

import org.json.JSONException;
import org.json.JSONObject;

public class JsPluginCommon extends LDJSPlugin {
    public static final String ACTION_JS_EVENT = "com.sportybet.action.JS_EVENT";

    @Override
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        Context context = callbackContext.webView.getContext();
        switch (action) {
            case "isAppInstalled": {
                String packageName = (String) params.jsonParamForkey("pkg_name");
                boolean installed = false;
                if (!TextUtils.isEmpty(packageName)) {
                    try {
                        context.getPackageManager().getPackageInfo(packageName, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                }
                callbackContext.success(new JSONObject().put("installed", installed));
                return true;
            }
            case "openurl": {
                String url = (String) params.jsonParamForkey("url");
                if (TextUtils.isEmpty(url)) {
                    callbackContext.error("no url");
                    return true;
                }
                UIBusService bus = BundleContextFactory.getInstance().getUIBusService();
                if (bus == null || !bus.openUri(url, null)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        callbackContext.error("nothing opens " + url);
                        return true;
                    }
                }
                callbackContext.success();
                return true;
            }
            case "onPostNotification": {
                Intent event = new Intent(ACTION_JS_EVENT);
                event.putExtra("eventName", (String) params.jsonParamForkey("eventName"));
                event.putExtra("params", params.toString());
                LocalBroadcastManager.getInstance(context).sendBroadcast(event);
                callbackContext.success();
                return true;
            }
            default:
                return false;
        }
    }
}
