/*
 * Zero-argument function whose shared INSTANCE has no effect when invoked and just returns Unit.
 */
package app.user;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DoNothingAction extends Lambda implements Function0 {
    public static final DoNothingAction INSTANCE = new DoNothingAction();

    public DoNothingAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return q_2.a;
    }
}
