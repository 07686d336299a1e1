/*
 * Feeds a paging list page by page, using page numbers as keys. loadInitial asks apiService for
 * page 1 and loadAfter asks for params.key, each with showId and the requested size. Each result
 * is handed to handler objects through subscribe. initialState and afterState carry LOADING while
 * a first or following load runs, for observers of this source.
 */
package com.fentedex.news.search.repository.inMemory.byPage;

import app.callbacks.ActionConsumer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import search.paging.LoadResultConsumer;

import app.paging.NetworkState;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PageKeyedSubredditDataSource<T> extends PageKeyedDataSource<Integer, T> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The arguments are showId, the page number and the load size, in that order.
     */
    public final Function3<String, Integer, Integer, Observable<List<T>>> apiService;
    public final String showId;
    public final MutableLiveData<NetworkState> afterState = new MutableLiveData<>();
    public final Executor executor;

    public final MutableLiveData<NetworkState> initialState = new MutableLiveData<>();


    public PageKeyedSubredditDataSource(Function3<? super String, ? super Integer, ? super Integer, ? extends Observable<List<T>>> apiService,
                                 String id) {
        // This unchecked cast drops the wildcard bounds so the function can be stored with exact
        // types.
        this.apiService = (Function3<String, Integer, Integer, Observable<List<T>>>) (Function3) apiService;
        this.showId = id;

        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(5);
        executor = newScheduledThreadPool;
    }

    public Function0<? extends Object> pendingRetry;

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, T> callback) {
        // Pages are numbered from 1.
        Observable<List<T>> req = apiService.invoke(this.showId, 1, params.requestedLoadSize);
        initialState.postValue(NetworkState.LOADING);

        req.subscribe(new androidx.fragment.app.b_2(this, callback), new ActionConsumer(this, params, callback));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull final LoadCallback<Integer, T> callback) {
        // Loading earlier pages is not supported.
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, T> callback) {
        // LOADING is posted before the request is made, so observers see it first; postValue makes
        // this call work from any thread.
        afterState.postValue(NetworkState.LOADING);

        Observable<List<T>> req = apiService.invoke(showId, params.key, params.requestedLoadSize);

        // Both handlers are the same class, told apart only by the last argument, 0 or 1.
        req.subscribe(new LoadResultConsumer(this, params, callback, 0), new LoadResultConsumer(this, params, callback, 1));
    }
}
