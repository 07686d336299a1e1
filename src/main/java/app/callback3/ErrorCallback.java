/*
 * Two-outcome callback: it receives a string result on success or the throwable on failure.
 */
package app.callback3;

public interface ErrorCallback {
    void onSuccess(String result);
    void onError(Throwable throwable);
}
