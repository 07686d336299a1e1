/*
 * The short name that the code gives Kotlin's SuspendLambda, the base of the coroutine bodies that
 * the code writes. The runtime's create(value, completion) is handed on to the body's create(value,
 * d_2), so the bodies that the code writes are started by kotlinx.coroutines.
 */
package ts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ps.q_2;

import rs.d_2;

public abstract class k_2 extends SuspendLambda implements d_2<Object> {

    public k_2(int arity, d_2<Object> completion) {
        super(arity, completion);
    }

    public d_2<q_2> create(Object value, d_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, d_2.of((Continuation<Object>) completion));
    }
}
