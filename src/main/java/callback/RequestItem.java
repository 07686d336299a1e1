/*
 * Told the outcome of a vtoken request: the token and whether it is a new one, or an error code
 * and message. Callers name the outcomes onSuccess/onTokenResult and onFailure/onTokenError;
 * each default hands on to the other name, so an implementer answers under either.
 */
package callback;

public interface RequestItem {
    default void onSuccess(String token, boolean changed) {
        onTokenResult(token, changed);
    }

    default void onTokenResult(String token, boolean changed) {
    }

    default void onFailure(int code, String message) {
        onTokenError(code, message);
    }

    default void onTokenError(int code, String message) {
    }
}
