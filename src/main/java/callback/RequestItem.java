/*
 * Told the outcome of a vtoken request: the token and whether it is a new one, or an error code
 * and message. Callers report the outcome under onTokenResult and onTokenError, whose defaults
 * hand on to onSuccess and onFailure, so an implementer answers under either name.
 */
package callback;

public interface RequestItem {
    default void onSuccess(String token, boolean changed) {
    }

    default void onTokenResult(String token, boolean changed) {
        onSuccess(token, changed);
    }

    default void onFailure(int code, String message) {
    }

    default void onTokenError(int code, String message) {
        onFailure(code, message);
    }
}
