/*
 * Stand-in: the vuid SDK's device identity (com.cloud.tmc.vuid, not served) under the code's
 * names: the login path, and the device's hardware ids, which an app can't read (both empty).
 */
package identity;

public final class DeviceIdentity {
    /** Signs the device in as a visitor (wuid, binding app and package). */
    public static final String endpoint = "user/login";

    private DeviceIdentity() {
    }

    public static String getDeviceId() {
        return "";
    }

    public static String getImei() {
        return "";
    }
}
