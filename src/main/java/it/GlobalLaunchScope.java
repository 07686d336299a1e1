/*
 * A scope bound to no screen, like kotlinx.coroutines' GlobalScope: its coroutines run until done.
 */
package it;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class GlobalLaunchScope implements CoroutineScope {
    public static final GlobalLaunchScope INSTANCE = new GlobalLaunchScope();

    private GlobalLaunchScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
