/*
 * Kotlin's SuspendLambda for coroutine bodies that name their continuations ContinuationRef: the
 * runtime's create(value, continuation) reaches the body's create(value, ContinuationRef).
 */
package coroutines;

import continuation.ContinuationRef;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda {
    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<?> create(Object value, ContinuationRef<?> completion);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create(value, ContinuationRef.of((Continuation<Object>) completion));
    }
}
