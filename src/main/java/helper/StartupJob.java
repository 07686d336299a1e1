/*
 * The startup job of a restricted channel, clearMemPeriodically, as the coroutine block that the
 * main screen launches once (StartupJobHolder keeps it); completion is unused.
 */
package helper;

import app.util4.ClearMemoryJobKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartupJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public StartupJob(Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ClearMemoryJobKt.clearMemPeriodically(scope, continuation);
    }
}
