/*
 * Small guards and ids of the ad SDK: a request id per load, the device's advertising id, and a
 * gate that lets a lazily filled value be loaded a bounded number of times.
 */
package ads;

import android.text.TextUtils;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import deviceid.DeviceIdManager;

public final class ConcurrentGate {
    private ConcurrentGate() {
    }

    /** A new id for one ad request. */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** The device's advertising id, empty when unknown. */
    public static String getGaid() {
        String gaid = DeviceIdManager.INSTANCE.getGaid();
        return gaid == null ? "" : gaid;
    }

    /** The SDK's OneID: this build has no OneID service, so it is empty. */
    public static String getOneId() {
        return "";
    }

    /**
     * True while the value is still empty and the guard has let fewer than maxLoads loads through;
     * each true answer counts one load.
     */
    public static boolean tryAcquire(String value, AtomicInteger guard, int maxLoads) {
        return TextUtils.isEmpty(value) && guard.getAndIncrement() < maxLoads;
    }
}
