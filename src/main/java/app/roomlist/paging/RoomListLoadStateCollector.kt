/*
 * Feeds each combined load state of the room list adapter into RoomListLoadStateEmitter until the
 * collecting coroutine is cancelled.
 */
package app.roomlist.paging

import com.galviza.func.lantaren.ui.roomlist.RoomListFragment

internal class RoomListLoadStateCollector(private val fragment: RoomListFragment) {
    suspend fun collect() {
        fragment.adapter.loadStateFlow.collect(RoomListLoadStateEmitter(fragment))
    }
}
