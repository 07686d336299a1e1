/*
 * Opens an app or web address through the app's UI bus router, from the given activity.
 */
package apputil;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.tech.uibus.UIBusService;

import app.util5.ServiceLocator;

public final class PageRouter {
    private PageRouter() {
    }

    public static void open(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        UIBusService router = ServiceLocator.getService(UIBusService.class);
        if (router != null) {
            router.openUri(url, null);
        }
    }
}
