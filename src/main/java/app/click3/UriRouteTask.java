/*
 * Opens a URI through the UIBusService found by ServiceLocator. Type 0 opens it at once. Any other
 * type first checks for a user token and, when there is none, stores the URI in
 * ReferrerStore.referrer instead of opening it. Nothing happens when the service is not found.
 */
package app.click3;

import android.text.TextUtils;

import com.netease.tech.uibus.UIBusService;

import app.recommend.ReferrerStore;
import app.user.UserInfoService;
import app.util9.ServiceLocator;

public final class UriRouteTask implements Runnable {
    public final int type;
    public final String uri;

    public UriRouteTask(String str, int i) {
        this.type = i;
        this.uri = str;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                String str = this.uri;
                UIBusService uIBusService = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (uIBusService != null) {
                    uIBusService.openUri(str, null);
                    return;
                }
                return;
            default:
                String str2 = this.uri;
                if (TextUtils.isEmpty(UserInfoService.INSTANCE.getToken())) {
                    // Without a token the URI is kept, not opened, and it replaces any URI stored
                    // before.
                    ReferrerStore.referrer = str2;
                    return;
                }
                UIBusService uIBusService2 = (UIBusService) app.util9.ServiceLocator.getService(UIBusService.class);
                if (uIBusService2 != null) {
                    uIBusService2.openUri(str2, null);
                    return;
                }
                return;
        }
    }
}
