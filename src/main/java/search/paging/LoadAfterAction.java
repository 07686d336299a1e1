/*
 * Deferred call to the data source's loadAfter with the captured params and callback, so a failed
 * page load can be repeated with the same page key and deliver into the same callback.
 */
package search.paging;

import androidx.paging.PageKeyedDataSource;

import com.fentedex.news.search.repository.inMemory.byPage.PageKeyedSubredditDataSource;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LoadAfterAction extends Lambda implements Function0 {
    /**
     * All three fields are fixed at construction, so every invocation repeats the same request.
     */
    public final PageKeyedDataSource.LoadCallback<Integer, Object> callback;
    public final PageKeyedDataSource.LoadParams<Integer> params;
    public final PageKeyedSubredditDataSource<Object> source;

    @Override
    public Object invoke() {
        this.source.loadAfter(this.params, this.callback);
        return q_2.a;
    }

    public LoadAfterAction(PageKeyedSubredditDataSource<Object> pageKeyedSubredditDataSource,
                           PageKeyedDataSource.LoadParams<Integer> loadParams, PageKeyedDataSource.LoadCallback<Integer, Object> loadCallback) {
        super(0);
        this.source = pageKeyedSubredditDataSource;
        this.params = loadParams;
        this.callback = loadCallback;
    }
}
