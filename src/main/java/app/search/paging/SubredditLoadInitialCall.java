/*
 * Defers the first page load of the item-keyed data source: the constructor keeps the source,
 * initial params and callback, and invoke passes them to loadInitial and returns q_2.a.
 */
package app.search.paging;

import androidx.paging.ItemKeyedDataSource;

import com.fentedex.news.search.repository.inMemory.byItem.ItemKeyedSubredditDataSource;

import ps.q_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SubredditLoadInitialCall extends Lambda implements Function0 {
    public final ItemKeyedSubredditDataSource<Object> dataSource;
    public final ItemKeyedDataSource.LoadInitialParams<String> params;
    public final ItemKeyedDataSource.LoadInitialCallback<Object> callback;

    public SubredditLoadInitialCall(ItemKeyedSubredditDataSource<Object> itemKeyedSubredditDataSource, ItemKeyedDataSource.LoadInitialParams<String> loadInitialParams, ItemKeyedDataSource.LoadInitialCallback<Object> loadInitialCallback) {
        super(0);
        this.dataSource = itemKeyedSubredditDataSource;
        this.params = loadInitialParams;
        this.callback = loadInitialCallback;
    }

    @Override
    public Object invoke() {
        // Each call to invoke starts a new initial load, and the loaded items come back only
        // through the captured callback.
        this.dataSource.loadInitial(this.params, this.callback);
        return q_2.a;
    }
}
