/*
 * Submits one PagingData generation to the Explore adapter. submitData suspends until that
 * generation is replaced, so it runs under collectLatest.
 */
package app.roomlist.paging

import com.galviza.func.lantaren.data.RoomInfo
import androidx.paging.PagingData
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment

internal class ExplorePagingDataSubmitter(private val fragment: ExploreFragment) : suspend (PagingData<RoomInfo>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<RoomInfo>) {
        fragment.adapter.submitData(pagingData)
    }
}
