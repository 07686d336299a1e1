/*
 * The dispose helper of EventBus under the name its caller uses.
 */
package app.util9;

import androidx.annotation.Nullable;

public class RxUtils {

    protected RxUtils() {
    }

    public static void disposeDisposable(@Nullable io.reactivex.disposables.CompositeDisposable disposable) {
        EventBus.disposeDisposable(disposable);
    }
}
