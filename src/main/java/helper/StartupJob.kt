/*
 * The startup job of a restricted channel: clearMemPeriodically, as the coroutine block that the
 * main screen launches once (StartupJobHolder keeps it); completion is unused.
 */
package helper

import app.util4.clearMemPeriodically
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class StartupJob(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.clearMemPeriodically()
}
