/*
 * Receives the outcome of a page-after load: kind 0 handles the loaded list and any other kind
 * handles the error. On success it clears the stored retry, passes the items and next page key to
 * the paging callback and posts LOADED or END_OF_LIST; on error it stores a retry of the same load
 * and posts a failure state.
 */
package search.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.fentedex.news.search.repository.inMemory.byPage.PageKeyedSubredditDataSource;

import java.util.List;

import app.paging.NetworkState;

public final class LoadResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final PageKeyedSubredditDataSource source;
    public final PageKeyedDataSource.LoadParams params;
    public final PageKeyedDataSource.LoadCallback callback;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                List it = (List) obj;
                PageKeyedSubredditDataSource dataSource = this.source;
                PageKeyedDataSource.LoadParams loadParams = this.params;
                PageKeyedDataSource.LoadCallback loadCallback = this.callback;
                int defaultIndex = PageKeyedSubredditDataSource.DEFAULT_INDEX;
                // A successful load makes any earlier retry obsolete.
                dataSource.pendingRetry = null;
                // Page keys are consecutive integers, so key 3 gives next key 4.
                int intValue = ((Number) loadParams.key).intValue() + 1;
                if (it.isEmpty()) {
                    // A null next key tells paging there are no later pages.
                    loadCallback.onResult(it, null);
                    dataSource.afterState.postValue(NetworkState.END_OF_LIST);
                    return;
                } else {
                    loadCallback.onResult(it, Integer.valueOf(intValue));
                    dataSource.afterState.postValue(NetworkState.LOADED);
                    return;
                }
            }
            default: {
                Throwable error = (Throwable) obj;
                PageKeyedSubredditDataSource dataSource = this.source;
                PageKeyedDataSource.LoadParams loadParams = this.params;
                PageKeyedDataSource.LoadCallback loadCallback = this.callback;
                int defaultIndex = PageKeyedSubredditDataSource.DEFAULT_INDEX;
                // keep a retry that repeats this page load
                dataSource.pendingRetry = new LoadAfterAction(dataSource, loadParams, loadCallback);
                MutableLiveData<NetworkState> mutableLiveData = dataSource.afterState;
                NetworkState.Factory factory = NetworkState.FACTORY;
                // Throwables without a message are reported as "unknown err".
                String message = error.getMessage();
                if (message == null) {
                    message = "unknown err";
                }
                mutableLiveData.postValue(factory.failure(message, error));
                return;
            }
        }
    }

    /**
     * kind must match what accept will receive: 0 casts obj to List and any other value casts it
     * to Throwable, so a mismatch throws ClassCastException.
     */
    public LoadResultConsumer(PageKeyedSubredditDataSource pageKeyedSubredditDataSource, PageKeyedDataSource.LoadParams loadParams, PageKeyedDataSource.LoadCallback loadCallback, int kind) {
        this.kind = kind;
        this.source = pageKeyedSubredditDataSource;
        this.params = loadParams;
        this.callback = loadCallback;
    }
}
