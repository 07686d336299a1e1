/*
 * Sends analytics events to AppsFlyer through its singleton and the application context: a named
 * action with optional referral fields, and a registration event whose name depends on whether the
 * sign-up was Facebook-only. The class keeps no state of its own.
 */
package app.util4;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashMap;

import app.core2.AppInfo;

import app.search.click.HashMapFactory;

public class AppsFlyerTracker {
    public static void logAction(final String action, String spm, String referMessageId){
        // A null or empty action sends nothing, since the action is also the event name.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        HashMap eventValue = HashMapFactory.createParamMap("action", action);
        // The refer and ft parameters are added only when non-empty, so absent values never appear
        // as empty entries.
        if (!TextUtils.isEmpty(spm)) {
            eventValue.put("refer", spm);
        }
        if (!TextUtils.isEmpty(referMessageId)) {
            eventValue.put("ft", referMessageId);
        }
        Context context = BaseApp.getAppContext2();
        AppsFlyerRequestListener requestListener = new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                String.format("action=%s log success", action);
            }

            @Override
            public void onError(int errorCode, @NonNull String errorDesc) {
                String.format("action=%s log error, code=%d, msg=%s", action, errorCode, errorDesc);
            }
        };
        AppsFlyerLib.getInstance().logEvent(context, action, eventValue, requestListener);
    }

    public static void logRegistration(boolean isOnlyFacebook) {
        // The palmstore channel, matched ignoring case, never logs registration; every other
        // channel is sent as the registration method, under fb_mobile_complete_registration or
        // af_complete_registration.
        if (AppInfo.getChannel().equalsIgnoreCase("palmstore")) {
            return;
        }
        HashMap<String, Object> eventValue = new HashMap<>();
        String channel = AppInfo.getChannel();
        eventValue.put("af_registration_method", channel);
        if (isOnlyFacebook) {
            AppsFlyerLib.getInstance().logEvent(BaseApp.getAppContext2(), "fb_mobile_complete_registration", eventValue);
        } else {
            AppsFlyerLib.getInstance().logEvent(BaseApp.getAppContext2(), "af_complete_registration", eventValue);
        }
    }
}
