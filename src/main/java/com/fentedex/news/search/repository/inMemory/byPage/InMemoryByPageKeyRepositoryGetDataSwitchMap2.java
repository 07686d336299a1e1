/*
 * Switch map from the data source that the factory currently holds to the load state of the pages that follow, the list's network state, so that after a
 * refresh replaces the source the state follows the new one.
 */
package com.fentedex.news.search.repository.inMemory.byPage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.NetworkState;

public final class InMemoryByPageKeyRepositoryGetDataSwitchMap2<T> implements Function<PageKeyedSubredditDataSource<T>, LiveData<NetworkState>> {

    @Override
    public LiveData<NetworkState> apply(PageKeyedSubredditDataSource<T> source) {
        return source.afterState;
    }
}
