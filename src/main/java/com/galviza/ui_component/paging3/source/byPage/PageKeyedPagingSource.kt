/*
 * Pages data by page index, giving requestFn a start page and a load size; a null key means page
 * 0.
 */
package com.galviza.ui_component.paging3.source.byPage

import androidx.paging.PagingSource
import androidx.paging.PagingState

class PageKeyedPagingSource <Data : Any>(
        private val requestFn : suspend (Int, Int) -> List<Data>,
        private val pageSize : Int) : PagingSource<Int, Data>() {

    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        return try {
            val startPos = params.key ?: 0
            val listData = requestFn(startPos, params.loadSize)
            // nextKey skips the number of pages loadSize spans, using integer division: with
            // pageSize 20, a load of 60 from key 0 gives nextKey 3, and a load of 20 from key 3
            // gives prevKey 2 and nextKey 4. An empty result stops appending.
            LoadResult.Page(
                    data = listData,
                    prevKey = if (startPos == 0) null else startPos - 1,
                    nextKey = if (listData.isEmpty()) null
                    else startPos + (params.loadSize / pageSize)
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }
}
