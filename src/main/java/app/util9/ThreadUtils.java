/*
 * The main and daemon thread posts of AppUtilHolder under the name its callers use.
 */
package app.util9;

public final class ThreadUtils extends AppUtilHolder {

    private ThreadUtils() {
        super(0);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return postMainDelayed(runnable, delayMillis);
    }
}
