/*
 * Pages a list by cursor: request(cursor, loadSize) loads the items after the cursor (null for
 * the first page), and keySelector gives the next cursor from the last item of a page. An empty
 * page, or a null cursor, ends the list. flow(pageSize) gives the pages for a PagingDataAdapter.
 */
package cursorpaging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow

class CursorPager<T : Any>(
    private val request: suspend (String?, Int) -> List<T>,
    private val keySelector: (T?) -> String?,
) {
    fun flow(pageSize: Int): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)) { Source() }.flow

    private inner class Source : PagingSource<String, T>() {
        override fun getRefreshKey(state: PagingState<String, T>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, T> {
            return try {
                val key = if (params is LoadParams.Append) params.key else null
                val items = request(key, params.loadSize)
                LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = if (items.isEmpty()) null else keySelector(items.last()),
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }
}
