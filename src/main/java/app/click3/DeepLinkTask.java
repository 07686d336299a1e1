/*
 * Runs one of four small actions chosen by an integer kind, each using the single string payload:
 * open it as a URI, show it as a toast, delete the file at that path, or open it only if a login
 * token exists. The link handlers build instances and post them as Runnables, so the work happens
 * later, on whichever thread runs them.
 */
package app.click3;

import android.text.TextUtils;

import com.netease.tech.uibus.UIBusService;

import java.io.File;

import app.user.UserInfoService;
import app.recommend.ReferrerStore;
import app.util9.ServiceLocator;
import app.util9.ToastUtils;

public final class DeepLinkTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 3 map to the actions above, and any other value makes
     * run do nothing.
     */
    public final int kind;
    public final String payload;

    public DeepLinkTask(String payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String uri = this.payload;
                UIBusService uiBusService = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (uiBusService != null) {
                    uiBusService.openUri(uri, null);
                    return;
                }
                return;
            case 1:
                String message = this.payload;
                ToastUtils.showCustomToast(message);
                return;
            case 2:
                String path = this.payload;
                File file = new File(path);
                // A missing path is skipped, and the result of delete is ignored.
                if (file.exists()) {
                    file.delete();
                    return;
                }
                return;
            case 3:
                String pendingUri = this.payload;
                UserInfoService uService = UserInfoService.INSTANCE;

                // No token yet: remember the link instead of opening it
                if (TextUtils.isEmpty(uService.getToken())) {
                    // Without a token the link is only stored in ReferrerStore.referrer, and this
                    // task never opens it later.
                    ReferrerStore.referrer = pendingUri;
                    return;
                }
                UIBusService busService = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (busService != null) {
                    busService.openUri(pendingUri, null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
