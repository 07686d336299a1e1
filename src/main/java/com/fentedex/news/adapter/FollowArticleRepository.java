/*
 * Feed repository for the follow tab: it reuses ArticleRepository's cache and callbacks but
 * fetches its own channel ids through followChannel. loadLocal requests other_follow and getData
 * requests real_follow, and both always send "1" as the entertainment argument. Response items
 * pass through mapping, followArticleFilter, the load-more FilterPredicate, ad preloading and
 * ResponseTransformer before DispatchCallback receives the collected list.
 */
package com.fentedex.news.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.network.ApiService;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.callback3.CallbackConsumer;
import app.callback3.DataCallback;
import app.callback3.DispatchCallback;
import app.callback3.FilterPredicate;
import app.callback3.LocalLoader;
import app.callback3.MappingFunction;
import app.callback3.RxMapper;
import app.callbacks.AdPreloadConsumer;
import app.dispatch.ApiFactory;
import app.interest.InterestHelper;
import util.BytesEncoder;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import io.reactivex.functions.Predicate;

public class FollowArticleRepository extends ArticleRepository implements LocalLoader {
    public static final int TYPE_NONE = 0;
    /**
     * A separate service instance, used only by followChannel.
     */
    public final ApiService apiService2 = ApiFactory.getService(ApiService.class);
    /**
     * Works like the base articleFilter but never runs the reported-user check. Types that the
     * switch does not list reach the default branch and are always kept.
     */
    public final Predicate<ListArticle> followArticleFilter = new Predicate<ListArticle>() {
        @Override
        public boolean test(ListArticle listArticle) throws Exception {
            boolean ret = true;
            switch (listArticle.getType()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case -12:
                    if (TextUtils.isEmpty(listArticle.title)
                            || TextUtils.isEmpty(listArticle.id)) {
                        ret = false;
                    } else {
                        return ret;
                    }
                case 4: {
                    if (listArticle.videos == null || listArticle.videos.size() <= 2) {
                        ret = false;
                    } else {
                        return ret;
                    }
                }
                case 8: {
                    if (listArticle.follows == null || listArticle.follows.size() < 2) {
                        ret = false;
                    } else {
                        return ret;
                    }
                }
                default:
                    return ret;
            }
        }
    };

    public FollowArticleRepository(String channel) {
        super(channel);
    }

    @Override
    public void loadLocal(boolean b, DataCallback<List<BaseData>> callback) {
        followChannel("other_follow", b, callback);
    }

    /**
     * getData and loadLocal differ only in the channel id they send; the load-more flag and the
     * callback pass straight through.
     */
    @Override
    public void getData(boolean b, DataCallback<List<BaseData>> callback) {
        followChannel("real_follow", b, callback);
    }

    @SuppressLint("CheckResult")
    public final void followChannel(String channelId, boolean isLoadMore, DataCallback<List<BaseData>> callback) {
        String userInterest = InterestHelper.buildInterestJson(InterestHelper.getPickedInterests());
        ThreadPoolExecutor executor = ThreadPools.executor;
        // Interests are JSON-encoded and byte-encoded as in the base getData, but this request
        // gets no timeout or offline fallback.
        apiService2.getListArticle(channelId, null, "1", TextUtils.isEmpty(userInterest) ? null : BytesEncoder.encode(userInterest.getBytes()), isLoadMore)
                .doOnNext(CallbackConsumer.RESPONSE_CHECKER)
                .flatMap(MappingFunction.TO_ITEMS_MAPPER)
                .map(new ListArticleMapper(channel))
                .filter(followArticleFilter)
                .filter(new FilterPredicate(this, isLoadMore))
                .doOnNext(new AdPreloadConsumer())
                .map(RxMapper.articleItem)
                .compose(ResponseTransformer.INSTANCE)
                .toList()
                .subscribe(new DispatchCallback(this, callback, isLoadMore));
    }
}
