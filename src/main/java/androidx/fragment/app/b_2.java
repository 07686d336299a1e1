/*
 * The first page of a search result list (the page-keyed and the item-keyed paging sources):
 * hands the loaded items to the paging callback (a page-keyed list starts at page 1, so the next
 * page is 2) and reports the list loaded, or at its end when the first page is empty.
 */
package androidx.fragment.app;

import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;

import com.fentedex.news.search.repository.inMemory.byItem.ItemKeyedSubredditDataSource;
import com.fentedex.news.search.repository.inMemory.byPage.PageKeyedSubredditDataSource;

import java.util.List;

import app.paging.NetworkState;
import io.reactivex.functions.Consumer;

public final class b_2 implements Consumer<List> {
    public final PageKeyedSubredditDataSource pageSource;
    public final PageKeyedDataSource.LoadInitialCallback pageCallback;
    public final ItemKeyedSubredditDataSource itemSource;
    public final ItemKeyedDataSource.LoadInitialCallback itemCallback;

    public b_2(PageKeyedSubredditDataSource source, PageKeyedDataSource.LoadInitialCallback callback) {
        this.pageSource = source;
        this.pageCallback = callback;
        this.itemSource = null;
        this.itemCallback = null;
    }

    public b_2(ItemKeyedSubredditDataSource source, ItemKeyedDataSource.LoadInitialCallback callback) {
        this.pageSource = null;
        this.pageCallback = null;
        this.itemSource = source;
        this.itemCallback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(List list) {
        NetworkState state = list.isEmpty() ? NetworkState.END_OF_LIST : NetworkState.LOADED;
        if (pageSource != null) {
            pageSource.pendingRetry = null;
            pageCallback.onResult(list, null, 2);
            pageSource.initialState.postValue(state);
            pageSource.afterState.postValue(state);
        } else {
            itemCallback.onResult(list);
            itemSource.initialState.postValue(state);
            itemSource.afterState.postValue(state);
        }
    }
}
