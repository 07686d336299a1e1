/*
 * Stand-in: the Hisavana ad SDK's device ids (not served) under the code's name: the advertising
 * id (the app's own, as DeviceIdManager keeps it) and the OneID, which no service here hands out
 * (empty).
 */
package ads;

import deviceid.DeviceIdManager;

public final class ConcurrentGate {
    private ConcurrentGate() {
    }

    public static String getGaid() {
        String gaid = DeviceIdManager.INSTANCE.getGaid();
        return gaid == null ? "" : gaid;
    }

    public static String getOneId() {
        return "";
    }
}
