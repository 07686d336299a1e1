/*
 * Creates a new PageKeyedSubredditDataSource each time the paging library asks for one, reusing
 * the same apiService and showId. Every new source is also posted to sourceLiveData, so observers
 * can reach the current source and its initialState or afterState.
 */
package com.fentedex.news.search.repository.inMemory.byPage;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function3;

public final class SubRedditDataSourceFactory<T> extends DataSource.Factory<Integer, T> {

    public final Function3<String, Integer, Integer, Observable<List<T>>> apiService;
    public final String showId;
    public final MutableLiveData<PageKeyedSubredditDataSource<T>> sourceLiveData = new MutableLiveData<>();

    public SubRedditDataSourceFactory(Function3<? super String, ? super Integer, ? super Integer, ? extends Observable<List<T>>> apiService, String showId) {
        this.apiService = (Function3<String, Integer, Integer, Observable<List<T>>>) (Function3) apiService;
        this.showId = showId;
    }

    @NonNull
    @Override
    public DataSource<Integer, T> create() {
        PageKeyedDataSource<Integer, T> source = new PageKeyedSubredditDataSource<>(apiService, showId);
        // postValue delivers later on the main thread, so observers may see the new source only
        // after create has returned.
        sourceLiveData.postValue((PageKeyedSubredditDataSource<T>)source);
        return source;
    }
}
