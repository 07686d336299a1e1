package app.rx;

/**
 * Receives push-based notifications from an {@link ObservableSource}.
 *
 * @param <T> the type of the received items
 */
public interface Observer2<T> {

    /**
     * Called when the subscription starts.
     */
    void onSubscribe(io.reactivex.disposables.Disposable token);

    /**
     * Provides the Observer2 with a new item to observe.
     *
     * @param t the item
     */
    void onNext(T t);

    /**
     * Notifies the Observer2 that the {@link ObservableSource} has experienced an error condition.
     *
     * @param e the exception encountered by the {@link ObservableSource}
     */
    void onError(Throwable e);

    /**
     * Notifies the Observer2 that the {@link ObservableSource} has finished sending push-based notifications.
     */
    void onComplete();
}
