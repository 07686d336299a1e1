/*
 * Retries the last failed page load of the factory's current data source: it takes the stored
 * retry, clears it, and runs it on the source's executor.
 */
package search.paging;

import com.fentedex.news.search.repository.inMemory.byPage.PageKeyedSubredditDataSource;
import com.fentedex.news.search.repository.inMemory.byPage.SubRedditDataSourceFactory;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ClearCallbackAction extends Lambda implements Function0 {
    public final SubRedditDataSourceFactory<Object> sourceFactory;

    @Override
    public Object invoke() {
        // The LiveData holds no source until one is created, and then there is nothing to retry.
        PageKeyedSubredditDataSource value = sourceFactory.sourceLiveData.getValue();
        if (value != null) {
            kotlin.jvm.functions.Function0<?> it = value.pendingRetry;
            // Clearing before scheduling lets each stored retry run at most once.
            value.pendingRetry = null;
            if (it != null) {
                value.executor.execute(new CallbackRunnable(it, 0));
            }
        }
        return q_2.a;
    }

    public ClearCallbackAction(SubRedditDataSourceFactory<Object> subRedditDataSourceFactory) {
        super(0);
        this.sourceFactory = subRedditDataSourceFactory;
    }
}
