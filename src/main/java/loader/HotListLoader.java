/*
 * Where the download list's tasks run: post on the main thread (through handler, which the
 * download screen sets), execute and load on a background thread.
 */
package loader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HotListLoader {
    public static Handler handler;
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void post(Runnable task) {
        Handler main = handler;
        if (main == null) {
            main = handler = new Handler(Looper.getMainLooper());
        }
        main.post(task);
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void load(Runnable task) {
        execute(task);
    }
}
