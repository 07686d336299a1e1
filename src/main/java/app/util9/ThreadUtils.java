/*
 * The main and daemon thread posts of AppUtilHolder under the name its callers use.
 */
package app.util9;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static boolean postMain(Runnable runnable) {
        return AppUtilHolder.postMain(runnable);
    }

    public static boolean postMainDelayed(Runnable runnable, long delayMillis) {
        return AppUtilHolder.postMainDelayed(runnable, delayMillis);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return AppUtilHolder.postMainDelayed(runnable, delayMillis);
    }

    public static boolean postDaemon(Runnable runnable) {
        return AppUtilHolder.postDaemon(runnable);
    }

    public static boolean postDaemonDelayed(Runnable runnable, long delayMillis) {
        return AppUtilHolder.postDaemonDelayed(runnable, delayMillis);
    }

    public static void removeMainCallbacks(Runnable runnable) {
        AppUtilHolder.removeMainCallbacks(runnable);
    }

    public static void removeDaemonCallbacks(Runnable runnable) {
        AppUtilHolder.removeDaemonCallbacks(runnable);
    }
}
