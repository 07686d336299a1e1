/*
 * The short name that the code gives Kotlin's AbstractCoroutineContextElement, the base of the
 * coroutine exception handlers that the code writes: the runtime's handleException call is handed
 * on to the handler's handleException(f_2, Throwable).
 */
package rs;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class a_2 extends AbstractCoroutineContextElement {

    public a_2(CoroutineContext.Key<?> key) {
        super(key);
    }

    public void handleException(CoroutineContext context, Throwable exception) {
        handleException(f_2.of(context), exception);
    }

    public void handleException(f_2 context, Throwable exception) {
    }
}
