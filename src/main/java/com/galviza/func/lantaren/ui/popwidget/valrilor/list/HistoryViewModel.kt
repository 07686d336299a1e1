/*
 * Exposes lucky pan history as a paged flow that a refresh signal can wipe. Two flows run merged:
 * one emits empty PagingData for each value sent to refreshChannel, the other loads history from
 * ValriLorApi for the current query. Factory builds the model through the saved state machinery.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorHisModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import network.RetrofitHolder
import indexpaging.SearchPager as ListPager

class HistoryViewModel(
    id: String,
    handle: SavedStateHandle
) : ViewModel() {
    /**
     * CONFLATED keeps only the latest unread signal, so several quick refreshes collapse into one
     * clear.
     */
    val refreshChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * Read at each page load, so a change shows up on the next load.
     */
    var query: String = ""

    @OptIn(FlowPreview::class)
    val posts: Flow<PagingData<ValriLorHisModel>> = flowOf(
        // every refresh signal first clears the list
        refreshChannel.receiveAsFlow().map { PagingData.empty<ValriLorHisModel>() },
        ListPager { page, _ ->
            // the history is served as one single page
            if (page > 0) {
                return@ListPager emptyList<ValriLorHisModel>()
            }
            // A failed request yields an empty page rather than an error.
            val entity = try {
                RetrofitHolder.createService(ValriLorApi::class.java).getHistory(query)
            } catch (e: Exception) {
                null
            }
            entity?.body ?: emptyList<ValriLorHisModel>()
        }
            .flow(10)
            .cachedIn(viewModelScope)
    ).flattenMerge(2)

    class Factory(
        private val query: String,
        owner: SavedStateRegistryOwner
    ) : AbstractSavedStateViewModelFactory(owner, null) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return HistoryViewModel(query, handle) as T
        }
    }
}
