/*
 * The status code of the device information collectors: 0 until a collector records another.
 */
package device.info;

public final class DeviceStatus {
    public static int code;

    private DeviceStatus() {
    }
}
