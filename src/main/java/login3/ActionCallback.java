/*
 * Told how a login that the user was sent to ended. Callers name the outcomes in several ways:
 * onSuccess, onClick and onAction mean the login went through, onFailure and onDismiss that it
 * did not; each default hands on to the other name, so an implementer answers under either.
 */
package login3;

public interface ActionCallback {
    default void onSuccess() {
        onClick();
    }

    default void onFailure() {
        onDismiss();
    }

    default void onClick() {
    }

    default void onDismiss() {
    }

    default void onAction() {
        onSuccess();
    }
}
