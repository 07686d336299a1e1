/*
 * Holds the settings of one timeout: its task, its callback, a duration that defaults to 60000 ms,
 * and a Handler created without a Looper argument, which binds it to the constructing thread's
 * Looper.
 */
package ads;

import android.os.Handler;

public class Timeout {

    private static final int DEFAULT_TIME_OUT_MS = 60000;

    //TimeOut Task
    public Runnable timeoutTask;

    //TimeOut Callback
    public TimeoutCallback callback;

    //Timeout time
    public int timeoutMs = DEFAULT_TIME_OUT_MS;

    //Timeout Handler
    public Handler handler = new Handler();


    /**
     * Has no methods. TimeoutRunnable casts it to AdLoader2.LoaderTimeoutCallback.
     */
    public interface TimeoutCallback {
    }
}
