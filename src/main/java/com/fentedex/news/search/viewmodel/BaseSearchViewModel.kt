/*
 * Builds a paged search listing for a show id. A data source factory wraps the subclass's API
 * service, and LiveData paging turns that factory into a paged list. Two switch maps expose
 * refresh and network state from whichever source the factory currently holds. Everything is wired
 * once in init, so the public fields are ready when construction finishes.
 */
package com.fentedex.news.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.paging.Listing
import app.paging.NetworkState
import com.fentedex.news.search.repository.inMemory.byPage.InMemoryByPageKeyRepositoryGetDataSwitchMap1
import com.fentedex.news.search.repository.inMemory.byPage.InMemoryByPageKeyRepositoryGetDataSwitchMap2
import com.fentedex.news.search.repository.inMemory.byPage.SubRedditDataSourceFactory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.util9.EventBus
import search.paging.ClearCallbackAction
import search.paging.InvalidateSourceAction

abstract class BaseSearchViewModel<T : Any>(showId: String) : ViewModel() {
    val loadState = MutableLiveData<T>()
    val disposables = CompositeDisposable()
    var searchResult: Listing<T>
    val pagedList: LiveData<PagedList<T>>
    val networkState: LiveData<NetworkState>

    /**
     * Called from init while the base class is being constructed, before a subclass's own property
     * initialisers have run, so implementations must not depend on subclass state.
     */
    abstract fun createApiService(): Function3<String, Int, Int, Observable<List<T>>>

    fun refresh() {
        searchResult.retry()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.disposeDisposable(disposables)
    }


    init {
        val sourceFactory = SubRedditDataSourceFactory(createApiService(), showId)
        // Pages hold 10 items, the first load asks for 10, and there are no placeholders. A
        // prefetch distance of 3 requests the next page once reading comes within 3 items of the
        // loaded end, so around item 7 of the first 10.
        val config =
            PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(3).setEnablePlaceholders(false)
                .setInitialLoadSizeHint(10).build()
        val livePagedList = sourceFactory.toLiveData(config)
        // Switching on sourceLiveData means that after the source is invalidated and replaced,
        // both state streams follow the new source rather than the old one.
        val refreshState = Transformations.switchMap(
            sourceFactory.sourceLiveData,
            InMemoryByPageKeyRepositoryGetDataSwitchMap1()
        )
         val netWorkState = Transformations.switchMap(
            sourceFactory.sourceLiveData,
            InMemoryByPageKeyRepositoryGetDataSwitchMap2()
        )
        @Suppress("UNCHECKED_CAST")
        val anyFactory = sourceFactory as SubRedditDataSourceFactory<Any>
        @Suppress("UNCHECKED_CAST")
        searchResult = Listing(livePagedList, netWorkState, refreshState, InvalidateSourceAction(anyFactory) as Function0<ps.q_2>, ClearCallbackAction(anyFactory) as Function0<ps.q_2>)
        pagedList =  searchResult.pagedList
        networkState =  searchResult.networkState
    }
}
