package app.favorite;

/**
 * Callback receiving success, with or without typed data, or failure.
 */
public interface ResultListener<T>{
    void onSuccess(T data);

    void onSuccess();

    void onFailed();
}
