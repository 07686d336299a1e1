/*
 * Caches, in static fields shared across the process, the installation ID taken from
 * DeviceIdManager and a push client ID requested from PushManager.
 */
package app.device;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.transsion.push.IClientIdListener;
import com.transsion.push.PushManager;

public class ClientIds {
    public static String installationId;
    public static String clientId;

    @Nullable
    public static String getInstallationId() {
        // Only a non-null result is cached, so a null keeps asking DeviceIdManager on later calls.
        if (installationId == null) {
            installationId = DeviceIdManager.instance.getInstallationId();
        }

        return installationId;
    }

    public static String getClientId2() {
        // Returns whatever clientId holds when the request is made; onSuccess fills it for later
        // calls, and a failure leaves it empty so the next call asks again.
        if (TextUtils.isEmpty(clientId)) {
            PushManager.getInstance().getClientId(new IClientIdListener() {
                @Override
                public void onSuccess(String s) {
                    clientId = s;
                }

                @Override
                public void onFail(String s) {

                }
            });
        }
        return clientId;
    }
}
