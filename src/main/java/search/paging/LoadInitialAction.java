/*
 * Deferred call to the data source's loadInitial with the captured params and callback, so the
 * first page load can be started again later as one Function0.
 */
package search.paging;

import androidx.paging.PageKeyedDataSource;

import com.fentedex.news.search.repository.inMemory.byPage.PageKeyedSubredditDataSource;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LoadInitialAction extends Lambda implements Function0 {
    public final PageKeyedDataSource.LoadInitialCallback<Integer, Object> callback;
    public final PageKeyedDataSource.LoadInitialParams<Integer> params;
    public final PageKeyedSubredditDataSource<Object> source;

    @Override
    public Object invoke() {
        // Results arrive through the captured paging callback, not through the value invoke
        // returns.
        this.source.loadInitial(this.params, this.callback);
        return q_2.a;
    }

    public LoadInitialAction(PageKeyedSubredditDataSource<Object> pageKeyedSubredditDataSource,
                             PageKeyedDataSource.LoadInitialParams<Integer> loadInitialParams,
                             PageKeyedDataSource.LoadInitialCallback<Integer, Object> loadInitialCallback) {
        super(0);
        this.source = pageKeyedSubredditDataSource;
        this.params = loadInitialParams;
        this.callback = loadInitialCallback;
    }
}
