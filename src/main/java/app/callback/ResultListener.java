/*
 * A callback that receives one operation's outcome: a success flag, an operation id, a result
 * value, a code and a message.
 */
package app.callback;

public interface ResultListener extends ai.IMonitor {

    @Override
    default void monitor(boolean success, String viewType, int what, int extra, String message) {
        onResult(success, viewType, what, extra, message);
    }

    void onResult(boolean ok, String opId, int result, int code, String message);
}
