/*
 * Push registration state: pendingSubscribe is set when a new push token arrives before the
 * device has an installation id, so the push subscription still has to be made.
 */
package config;

public final class PushState {
    public static boolean pendingSubscribe;

    private PushState() {
    }
}
