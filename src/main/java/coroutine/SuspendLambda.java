/*
 * Kotlin's SuspendLambda for coroutine bodies that name their continuations Continuation2: the
 * runtime's create(value, continuation) reaches the body's create(value, Continuation2).
 */
package coroutine;

import continuations.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<?> create(Object value, Continuation2<?> completion);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create(value, Continuation2.of((Continuation<Object>) completion));
    }
}
