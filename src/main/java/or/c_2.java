/*
 * The short name that the code gives RxJava's Disposable. of(disposable) gives a Disposable from
 * RxJava this type, disposing the same one. It is also each of the other names that the code gives
 * a Disposable, so one handle serves them all.
 */
package or;

import io.reactivex.disposables.Disposable;

public interface c_2 extends Disposable, or.Disposable, rx.disposables.StreamHandle,
        reactive.SubscriptionHandle {

    static c_2 of(Disposable disposable) {
        if (disposable == null || disposable instanceof c_2) {
            return (c_2) disposable;
        }
        return new c_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
