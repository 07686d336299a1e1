/*
 * Zero-argument function that ends the splash by calling onComplete on the stored callback and
 * returning Unit; the callback must be a zr.b0_2.a_2 or the cast throws.
 */
package app.splash;

import mr.q_2;

import zs.l_2;

public final class SplashActiveCallback extends l_2 implements ys.a_2 {
    public final q_2<Boolean> $callback;

    public SplashActiveCallback(q_2<Boolean> callback) {
        super(0);
        this.$callback = callback;
    }

    @Override
    public Object invoke() {
        ((zr.b0_2.a_2) this.$callback).onComplete();
        return ps.q_2.a;
    }
}
