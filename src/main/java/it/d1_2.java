/*
 * The global scope under a short name (a is the scope).
 */
package it;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class d1_2 implements CoroutineScope {
    public static final d1_2 a = new d1_2();

    private d1_2() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
