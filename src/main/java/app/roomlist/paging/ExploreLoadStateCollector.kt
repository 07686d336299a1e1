/*
 * Feeds every combined load state of the Explore adapter into ExploreLoadStateEmitter until the
 * collecting coroutine is cancelled.
 */
package app.roomlist.paging

import com.galviza.func.lantaren.ui.roomlist.ExploreFragment

internal class ExploreLoadStateCollector(private val fragment: ExploreFragment) {
    suspend fun collect() {
        fragment.adapter.loadStateFlow.collect(ExploreLoadStateEmitter(fragment))
    }
}
