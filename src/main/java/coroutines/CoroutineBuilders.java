/*
 * kotlinx.coroutines' launch as compiled Kotlin calls it, with a mask of the arguments left to
 * their defaults (1: the context, 2: the start), and the scopes that the callers launch in.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public class CoroutineBuilders {

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object marker) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object marker) {
        return launch(scope, context, start, block, defaults, marker);
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object marker) {
        return launch(scope, context, start, block, defaults, marker);
    }

    public static CoroutineScope getGlobalScope() {
        return GlobalScope.INSTANCE;
    }

    /** A scope of its own on the main thread, for work that outlives any one screen. */
    public static CoroutineScope defaultScope() {
        return CoroutineScopeKt.MainScope();
    }

    /** A scope of its own on the background threads. */
    public static CoroutineScope scope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }
}
