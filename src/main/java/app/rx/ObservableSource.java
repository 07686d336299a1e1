package app.rx;

/**
 * An entity able to signal events to its {@link Observer2}s.
 *
 * @param <T> the type of the emitted items
 */
public interface ObservableSource<T> {

    /**
     * Subscribes a given {@link Observer2} to this {@link ObservableSource} instance.
     *
     * @param observer the {@link Observer2} to subscribe
     */
    void subscribe(Observer2<? super T> observer);
}
