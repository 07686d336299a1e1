/*
 * Success consumers of one-shot loads, one case per constructor (a the case, b the owner, c the
 * callback or value): the first page of a search result list (the page-keyed and the item-keyed
 * paging sources), a page of mixed videos, and the failed post's message once back on the main
 * thread.
 */
package androidx.fragment.app;

import android.text.TextUtils;

import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.search.repository.inMemory.byItem.ItemKeyedSubredditDataSource;
import com.fentedex.news.search.repository.inMemory.byPage.PageKeyedSubredditDataSource;
import com.news.publication.service.PostService;

import java.util.List;

import app.callback3.DataCallback;
import app.feed.VideoMixDataSource;
import app.paging.NetworkState;
import app.util9.ToastUtils;
import io.reactivex.functions.Consumer;

public final class b_2 implements Consumer<Object> {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(PageKeyedSubredditDataSource source, PageKeyedDataSource.LoadInitialCallback callback) {
        this.a = 0;
        this.b = source;
        this.c = callback;
    }

    public b_2(ItemKeyedSubredditDataSource source, ItemKeyedDataSource.LoadInitialCallback callback) {
        this.a = 1;
        this.b = source;
        this.c = callback;
    }

    public b_2(VideoMixDataSource source, DataCallback callback) {
        this.a = 2;
        this.b = source;
        this.c = callback;
    }

    /** The server's reason for a failed post (null when the request itself failed). */
    public b_2(PostService service, String message) {
        this.a = 3;
        this.b = service;
        this.c = message;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (a) {
            case 0:
            case 1: {
                // A page-keyed list starts at page 1, so the next page is 2; an empty first page
                // is the end of the list.
                List list = (List) value;
                NetworkState state = list.isEmpty() ? NetworkState.END_OF_LIST : NetworkState.LOADED;
                if (a == 0) {
                    PageKeyedSubredditDataSource source = (PageKeyedSubredditDataSource) b;
                    source.pendingRetry = null;
                    ((PageKeyedDataSource.LoadInitialCallback) c).onResult(list, null, 2);
                    source.initialState.postValue(state);
                    source.afterState.postValue(state);
                } else {
                    ItemKeyedSubredditDataSource source = (ItemKeyedSubredditDataSource) b;
                    ((ItemKeyedDataSource.LoadInitialCallback) c).onResult(list);
                    source.initialState.postValue(state);
                    source.afterState.postValue(state);
                }
                return;
            }
            case 2: {
                // An author's videos are paged by the id of the last one loaded.
                List list = (List) value;
                VideoMixDataSource source = (VideoMixDataSource) b;
                if (source.mode == 2 && !list.isEmpty()) {
                    source.cursor = ((ListArticle) list.get(list.size() - 1)).id;
                }
                if (c != null) {
                    ((DataCallback) c).onGetData(list);
                }
                return;
            }
            default:
                if (!TextUtils.isEmpty((String) c)) {
                    ToastUtils.showCustomToast((String) c);
                }
        }
    }
}
