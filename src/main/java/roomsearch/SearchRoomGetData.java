/*
 * Runs as a two-argument Kotlin suspend function whose only work is to finish with Unit. invoke
 * builds a fresh instance through create and runs invokeSuspend on it, so each call gets its own
 * continuation state.
 */
package roomsearch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(m = "invokeSuspend", c = "com.galviza.func.lantaren.ui.search.SearchRoomFragment$getData$1", f = "SearchRoomFragment.kt", l = {})
public final class SearchRoomGetData extends SuspendLambda implements Function2<Object, Object, Object> {

    public SearchRoomGetData(Continuation<? super SearchRoomGetData> continuation) {
        // Arity 2 matches Function2: a first argument and the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is not kept; only the continuation is wired into the new instance.
        return (Continuation<Unit>) (Continuation) new SearchRoomGetData((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return ((SearchRoomGetData) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The coroutine body has no suspending work and completes at once.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
