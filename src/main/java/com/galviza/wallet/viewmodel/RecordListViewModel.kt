/*
 * Serves a paged list of wallet detail records for one type, loaded page by page with a cursor
 * through KeyedPager. The records flow merges two sources. One is the conflated refresh channel,
 * which turns each signal into an empty PagingData. The other is the pager flow, cached in
 * viewModelScope so that collectors share the pages already loaded. Factory builds the model with
 * its type and a SavedStateHandle.
 */
package com.galviza.wallet.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import com.galviza.wallet.api.IPayApi
import com.galviza.wallet.api.WalletDetail
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import network.RetrofitHolder
import cursorpaging.CursorPager

class RecordListViewModel(private val type: Int, handle: SavedStateHandle) : ViewModel() {
    /**
     * Conflated, so signals sent before they are received merge into one pending signal.
     */
    private val refreshSignal = Channel<Unit>(Channel.CONFLATED)

    class Factory(private val type: Int, owner: SavedStateRegistryOwner) :
        AbstractSavedStateViewModelFactory(owner, null) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // The cast is unchecked because create is generic; a RecordListViewModel is returned
            // whatever modelClass asks for.
            @Suppress("UNCHECKED_CAST")
            return RecordListViewModel(type, handle) as T
        }
    }

    // Each refresh signal clears the list with an empty page; pages come from the cached pager.
    val records = flowOf(
        refreshSignal.receiveAsFlow().map {
            PagingData.empty<WalletDetail>()
        },
        CursorPager<WalletDetail>(
            request = { cursor, pageSize ->
                RetrofitHolder.createService(IPayApi::class.java).getDetailInfo(cursor, type).body ?: emptyList()
            },
            keySelector = DetailIdSelector,
        ).flow(10)
            .cachedIn(viewModelScope)
    ).flattenMerge(2)

    /**
     * The paging key of an item is its detailId, and a null item gives a null key.
     */
    private object DetailIdSelector : (WalletDetail?) -> String? {
        override fun invoke(p1: WalletDetail?): String? {
            return p1?.detailId
        }
    }
}
