/*
 * The room search list's job for a new keyword, started in the search view model's scope. It holds
 * neither the keyword nor the list, so it has nothing to load: the list's own pager answers.
 */
package search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SearchJob(completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
