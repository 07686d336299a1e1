/*
 * Feeds a paging list item by item: each later request is keyed by the key of the last loaded
 * item, which keyGetter extracts. Both loads call apiService with showId, the key (null for the
 * first load) and the requested size, then pass handler objects to subscribe on the result.
 * initialState and afterState publish LOADING when the first or a following load starts, and the
 * handlers are built with this source and the paging callback.
 */
package com.fentedex.news.search.repository.inMemory.byItem;

import app.callbacks.ActionConsumer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import app.paging.NetworkState;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import io.reactivex.Observable;

import app.listening.callback.MultiActionConsumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemKeyedSubredditDataSource<T> extends ItemKeyedDataSource<String, T> {

    public static final int DEFAULT_INDEX = 0;

    public final String showId;
    /**
     * Takes showId, the key after which to load (null on the first load) and the load size.
     */
    public final Function3<String, String, Integer, Observable<List<T>>> apiService;
    public final Function1<T, String> keyGetter;
    public final MutableLiveData<NetworkState> afterState = new MutableLiveData<>();
    public final MutableLiveData<NetworkState> initialState = new MutableLiveData<>();

    public ItemKeyedSubredditDataSource(String showId, Function3<? super String, ? super String, ? super Integer, ? extends Observable<List<T>>> apiService,
                        Function1<? super T, String> getKey) {
        this.showId = showId;
        // The double cast drops the wildcard bounds so the function can be stored with exact
        // types; the cast is unchecked.
        this.apiService = (Function3<String, String, Integer, Observable<List<T>>>) (Function3) apiService;
        this.keyGetter = (Function1<T, String>) (Function1) getKey;

        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(5);
    }

    public String keyOf(T t) {
        return (String) keyGetter.invoke(t);
    }

    @NonNull
    @Override
    public String getKey(@NonNull T item) {
        // The paging library passes this key back as params.key in the next loadAfter, so it must
        // be unique and stable for each item.
        return keyOf(item);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<String> params, @NonNull final LoadCallback<T> callback) {
        // Loading earlier items is not supported.
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<String> params, @NonNull final LoadInitialCallback<T> callback) {
        initialState.postValue(NetworkState.LOADING);
        // The first page is requested without a key.
        apiService.invoke(showId, null, params.requestedLoadSize)
                .subscribe(new androidx.fragment.app.b_2(this, callback), new ActionConsumer(this, params, callback));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<String> params, @NonNull final LoadCallback<T> callback) {
        afterState.postValue(NetworkState.LOADING);
        apiService.invoke(showId, params.key, params.requestedLoadSize)
                .subscribe(new MultiActionConsumer(this, callback), new ActionConsumer(this, params, callback));
    }
}
