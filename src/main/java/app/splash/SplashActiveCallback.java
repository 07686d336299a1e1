/*
 * Zero-argument function that ends the splash by calling onComplete on the stored callback and
 * returning Unit.
 */
package app.splash;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SplashActiveCallback extends Lambda implements Function0 {
    public final ObservableEmitter<Boolean> $callback;

    public SplashActiveCallback(ObservableEmitter<Boolean> callback) {
        super(0);
        this.$callback = callback;
    }

    @Override
    public Object invoke() {
        this.$callback.onComplete();
        return ps.q_2.a;
    }
}
