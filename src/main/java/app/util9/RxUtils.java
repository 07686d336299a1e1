/*
 * The dispose helper of EventBus under the name its caller uses.
 */
package app.util9;

import androidx.annotation.Nullable;

public final class RxUtils {

    private RxUtils() {
    }

    public static void disposeDisposable(@Nullable or.b_2 disposable) {
        EventBus.disposeDisposable(disposable);
    }
}
