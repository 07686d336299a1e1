/*
 * Told whether a vtoken request succeeded, or the error code and message it failed with.
 */
package callback;

public interface SuccessListener {
    void onSuccess();

    void onError(int code, String message);
}
