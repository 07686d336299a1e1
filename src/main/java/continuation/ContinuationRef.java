/*
 * kotlin.coroutines.Continuation under the name some coroutine bodies use; of() makes any
 * continuation one, by handing on to it.
 */
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface ContinuationRef<T> extends Continuation<T> {

    static <T> ContinuationRef<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof ContinuationRef) {
            return (ContinuationRef<T>) continuation;
        }
        return new ContinuationRef<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
