/*
 * Submits each non-search PagingData to the room list adapter, suspending until collectLatest
 * replaces it with newer data.
 */
package app.roomlist.paging

import com.galviza.func.lantaren.data.RoomInfo
import androidx.paging.PagingData
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment

internal class RoomListPagingSubmitter(private val fragment: RoomListFragment) : suspend (PagingData<RoomInfo>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<RoomInfo>) {
        fragment.adapter.submitData(pagingData)
    }
}
