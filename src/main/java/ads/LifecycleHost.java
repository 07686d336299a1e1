/*
 * Where the ad code runs its tasks: on the main thread (showing, closing and destroying ads)
 * or on one background thread (loading configuration).
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LifecycleHost {
    private static Handler mainHandler;
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    /**
     * A task for LifecycleHost. Its code may stand under run, execute or onDestroy: each default
     * hands on to the next.
     */
    public interface DestroyCallback extends Runnable {
        @Override
        default void run() {
            execute();
        }

        default void execute() {
            onDestroy();
        }

        default void onDestroy() {
        }
    }

    private LifecycleHost() {
    }

    /** Makes the main-thread handler ready. */
    public static synchronized Handler prepare() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs the task on the main thread: at once when already there, else posted. */
    public static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            prepare().post(task);
        }
    }

    /** Destroys an ad on the main thread. */
    public static void addDestroyTask(Runnable task) {
        post(task);
    }

    /** Runs the task on the background thread. */
    public static void submit(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void register(Runnable task) {
        submit(task);
    }

    public static void dispatch(boolean onMainThread, Runnable task) {
        if (onMainThread) {
            post(task);
        } else {
            submit(task);
        }
    }

    /** Ads are shown from the main thread only. */
    public static void checkState() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ads are shown on the main thread");
        }
    }
}
