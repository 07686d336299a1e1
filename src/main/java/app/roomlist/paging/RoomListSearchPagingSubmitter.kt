/*
 * Submits each search PagingData to the room list adapter. submitData suspends for that
 * generation, so collectLatest cancels it when newer results arrive.
 */
package app.roomlist.paging

import com.galviza.func.lantaren.data.RoomInfo
import androidx.paging.PagingData
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment

internal class RoomListSearchPagingSubmitter(private val fragment: RoomListFragment) : suspend (PagingData<RoomInfo>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<RoomInfo>) {
        fragment.adapter.submitData(pagingData)
    }
}
