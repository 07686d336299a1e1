/*
 * Defers a loadAfter call on the item-keyed data source: the constructor captures the source, load
 * params and callback, and invoke later runs loadAfter with them and returns q_2.a.
 */
package app.search.paging;

import androidx.paging.ItemKeyedDataSource;

import com.fentedex.news.search.repository.inMemory.byItem.ItemKeyedSubredditDataSource;

import ps.q_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SubredditLoadAfterCall extends Lambda implements Function0 {
    public final ItemKeyedSubredditDataSource<Object> dataSource;
    public final ItemKeyedDataSource.LoadParams<String> params;
    public final ItemKeyedDataSource.LoadCallback<Object> callback;

    public SubredditLoadAfterCall(ItemKeyedSubredditDataSource<Object> itemKeyedSubredditDataSource, ItemKeyedDataSource.LoadParams<String> loadParams, ItemKeyedDataSource.LoadCallback<Object> loadCallback) {
        super(0);
        this.dataSource = itemKeyedSubredditDataSource;
        this.params = loadParams;
        this.callback = loadCallback;
    }

    @Override
    public Object invoke() {
        // Loaded items reach the caller through the captured callback, not through the value
        // invoke returns.
        this.dataSource.loadAfter(this.params, this.callback);
        return q_2.a;
    }
}
