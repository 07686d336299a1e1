/*
 * Runs work on the main thread: screen refreshes that download callbacks ask for, and the hot
 * list load at startup.
 */
package app.hotlist;

import android.os.Handler;
import android.os.Looper;

public class HotListLoader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void submit(Runnable task) {
        MAIN.post(task);
    }

    public static void load(Runnable task) {
        submit(task);
    }
}
