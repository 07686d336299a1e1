/*
 * Loads mixed video lists from ApiService and delivers them to a DataCallback, in a mode fixed at
 * construction. Mode 0 is an index channel, mode 1 is related videos, and mode 2 is an author's
 * videos paged by a cursor. The response passes through one Rx chain that maps items to
 * ListArticle, filters them and collects them into a list.
 */
package app.feed;

import app.callback3.ArticleDataSource;
import app.callback3.DataCallback;
import app.callbacks.AdPreloadConsumer;
import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import app.util9.SchedulerTransformer;

import com.fentedex.news.activity.FollowLabelMapper;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import qs.q_2;

import android.annotation.SuppressLint;

import java.util.List;

public final class VideoMixDataSource implements ArticleDataSource {
    public final String path;
    public final ListArticle article;
    public final int mode;
    /**
     * Starts as "first". In mode 2 it selects the page size: 50 for the first page and 10
     * afterwards.
     */
    public String cursor;

    public VideoMixDataSource(String str, ListArticle listArticle, int i) {
        this.path = str;
        this.article = listArticle;
        this.mode = i;
        this.cursor = "first";
    }

    @Override
    public List<ListArticle> getCachedArticles() {
        return q_2.a;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getData(boolean z, DataCallback<List<BaseData>> dataCallback) {
        ApiService service = ApiFactory.getService(ApiService.class);
        Observable observable2 = null;
        int i = this.mode;
        if (i == 0) {
            String source = this.path;
            // Drops the first six characters of path, so "abcdefXYZ" becomes "XYZ". A path shorter
            // than six characters throws StringIndexOutOfBoundsException.
            String substring = source.substring(6);
            observable2 = service.indexVideosChannelMix(substring);
        } else if (i == 1) {
            observable2 = service.relatedVideosMix(this.path, false);
        } else if (i == 2) {
            String str2 = this.path;
            String str3 = this.cursor;
            // Example: with cursor "first" the request asks for 50 items; with any other cursor it
            // asks for 10.
            int i2 = 10;
            if (Intrinsics.areEqual(str3, "first")) {
                i2 = 50;
            }
            observable2 = service.authorVideosMix(str2, str3, i2);
        }
        // Any mode other than 0–2 leaves observable2 null. The callback, if present, then receives
        // an IllegalArgumentException, and with no callback nothing happens.
        if (observable2 == null) {
            if (dataCallback != null) {
                dataCallback.onFailure(new IllegalArgumentException());
                return;
            }
            return;
        }
        // Steps in order: apply the scheduler, flatMap, map each item to a ListArticle tagged with
        // path, filter through a_2(this), preload ads per item, apply the response transform, then
        // collect to a list. The success result goes to b_2 with the callback; errors go to
        // FailureConsumer kind 0, which tolerates a null callback.
        observable2.compose(SchedulerTransformer.instance2).flatMap(FollowLabelMapper.instance3).map(new ListArticleMapper(this.path)).filter(new androidx.core.view.a_2(this)).doOnNext(new AdPreloadConsumer()).compose(ResponseTransformer.instance).toList().subscribe(new androidx.fragment.app.b_2(this, dataCallback), new FailureConsumer(dataCallback,0));
    }

    /**
     * No-op: the callback is never invoked.
     */
    @Override
    public void getHeadlineList(String str, int i, String str2, DataCallback<HeadlineBean> dataCallback) {
    }

    /**
     * No-op: the callback is never invoked.
     */
    @Override
    public void getRecommendArticleList(String str, DataCallback<List<ListArticle>> listDataCallback) {
    }
}
