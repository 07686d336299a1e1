/*
 * Pages a list by page index (0 first): request(page, loadSize) loads one page, and the pages go
 * on until one comes back empty. flow(pageSize) gives the pages for a PagingDataAdapter.
 */
package indexpaging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.galviza.ui_component.paging3.source.byPage.PageKeyedPagingSource
import kotlinx.coroutines.flow.Flow

class SearchPager<T : Any>(private val request: suspend (Int, Int) -> List<T>) {
    fun flow(pageSize: Int): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)) {
            PageKeyedPagingSource(request, pageSize)
        }.flow
}
