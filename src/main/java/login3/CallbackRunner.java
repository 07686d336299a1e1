/*
 * Runs the callback that TouristLogin.automaticLogin stored, at most once, then clears it.
 */
package login3;

public class CallbackRunner implements Runnable {
    @Override
    public void run() {
        ActionCallback callback = TouristLogin.pendingCallback;
        if (callback != null) {
            callback.onAction();
        }
        TouristLogin.pendingCallback = null;
    }
}
