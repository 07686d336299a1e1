/*
 * Submits each non-search PagingData to the room list adapter, suspending until collectLatest
 * replaces it with newer data.
 */
package app.roomlist.paging

import androidx.paging.PagingData
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment

internal class RoomListPagingSubmitter(private val fragment: RoomListFragment) : suspend (PagingData<Any>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<Any>) {
        fragment.adapter.submitData(pagingData)
    }
}
