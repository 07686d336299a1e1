/*
 * Zero-argument function whose shared INSTANCE does nothing when invoked and just returns Unit.
 */
package app.user;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UnitAction extends Lambda implements Function0 {
    public static final UnitAction INSTANCE = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return q_2.a;
    }
}
