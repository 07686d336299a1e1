/*
 * Callback contract reporting whether an action finished loading or ended in error.
 */
package app.common.callbacks;

public interface ActionCallback {
    void onLoaded();

    void onError();
}
