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
import kotlinx.coroutines.Job;

public final class g_2 {
    private g_2() {
    }

    public static Job f(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object marker) {
        return CoroutineBuilders.launch(scope, context, start, block, defaults, marker);
    }

    public static CoroutineScope b() {
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        return scope::getCoroutineContext;
    }
}
