/*
 * The active splash page's display timer, launched by SplashActiveContinuation: the page closes by
 * itself 2000 ms after it shows (the wait of ShowSplashJobCoroutine), unless a tap on the page
 * cancels this job first and closes it at once.
 */
package app.splash

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashActiveTimer(
    private val closeSplash: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        closeSplash()
    }
}
