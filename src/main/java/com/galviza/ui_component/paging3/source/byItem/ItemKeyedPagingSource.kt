/*
 * Pages data forward by item key: requestFn gets the key of the last loaded item and a load size,
 * and keyFn turns each page's last item into the next key. prevKey is always null, so loading
 * never runs backward.
 */
package com.galviza.ui_component.paging3.source.byItem

import androidx.paging.PagingSource
import androidx.paging.PagingState

class ItemKeyedPagingSource <Data : Any>(
        private val requestFn : suspend (String?, Int) -> List<Data>,
        private val keyFn : (Data) -> String) : PagingSource<String, Data>() {

    override fun getRefreshKey(state: PagingState<String, Data>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            @Suppress("UNCHECKED_CAST")
            val data = state.closestItemToPosition(anchorPosition) as Data
            return keyFn(data)
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Data> {
        return try {
            // Only Append passes its key on; Refresh and Prepend call requestFn with null.
            val key : String? = when(params) {
                is LoadParams.Append -> params.key
                else -> null
            }
            val listData = requestFn(key, params.loadSize)
            LoadResult.Page(
                    data = listData,
                    prevKey = null,
                    nextKey = listData!!.lastOrNull()?.let { keyFn(it) }
            )
        } catch(ex: Exception) {
            LoadResult.Error(ex)
        }
    }

    /**
     * Allows consecutive loads to use the same key.
     */
    override val keyReuseSupported: Boolean
        get() = true
}
