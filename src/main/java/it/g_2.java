/*
 * kotlinx.coroutines' builders under short names: f is launch as compiled Kotlin calls it (with a
 * mask of defaulted arguments), b() a new main-thread scope.
 */
package it;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import coroutines.CoroutineBuilders;

public final class g_2 {
    private g_2() {
    }

    public static j1_2 f(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object marker) {
        return j1_2.of(CoroutineBuilders.launch(scope, context, start, block, defaults, marker));
    }

    public static g0_2 b() {
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        return scope::getCoroutineContext;
    }
}
