/*
 * Keeps a single shared INSTANCE whose no-argument invoke has no side effects and always returns
 * q_2.a.
 */
package app.lantaren.forbidden;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument function that does nothing.
 */
public final class NoOpProvider extends Lambda implements Function0 {
    public static final NoOpProvider INSTANCE = new NoOpProvider();

    @Override
    public Object invoke() {
        return q_2.a;
    }

    public NoOpProvider() {
        super(0);
    }
}
