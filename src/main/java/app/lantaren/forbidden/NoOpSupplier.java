/*
 * Holds one shared instance whose invoke takes no arguments, does no work and always returns
 * q_2.a.
 */
package app.lantaren.forbidden;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument function that does nothing.
 */
public final class NoOpSupplier extends Lambda implements Function0 {
    public static final NoOpSupplier INSTANCE = new NoOpSupplier();

    @Override
    public Object invoke() {
        return q_2.a;
    }

    public NoOpSupplier() {
        super(0);
    }
}
