/*
 * Zero-argument function whose shared INSTANCE does nothing when invoked and just returns Unit.
 */
package app.user;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SkipAction extends Lambda implements Function0 {
    public static final SkipAction INSTANCE = new SkipAction();

    public SkipAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return q_2.a;
    }
}
