/*
 * Asynchronous result contract: onGetData delivers a value, and onFailure delivers the error.
 */
package app.callback3;

public interface DataCallback<T> {
    public void onGetData(T data);

    public void onFailure(Throwable throwable);
}
