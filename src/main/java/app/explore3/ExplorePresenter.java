/*
 * Builds the Explore feed by starting several independent server requests on refresh and
 * assembling their results into one list once every request has reported back. refresh sets a
 * shared pending counter, each refresh request reports through finishRequest once, and the call
 * that brings the counter to zero triggers super.notifyDataChange. addStableItem lays out the
 * stored sections: fixed ones first, then ones in a remote-config order. Results live in public
 * fields that the observer classes in this package write directly, so those fields are the state
 * shared between the presenter and its callbacks. In local mode only the recommended-posts request
 * runs.
 */
package app.explore3;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callback3.DispatchCallback;
import app.callback3.FollowDataSource;
import app.callback3.HeadlineListView;
import app.explore2.ExploreRepository;
import app.util2.SortableItem;
import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ExplorePostData;
import com.fentedex.news.data.ExploreTitleData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MyTopicInfo;
import com.fentedex.news.tribe.TribeListHelper;
import com.fentedex.news.tribe.data.MyTribesInfo;
import com.fentedex.news.tribe.data.UserTribeList;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import reactive.Observer2;

import io.reactivex.disposables.Disposable;

public class ExplorePresenter extends ArticleListPresenter<FollowDataSource> {

    /**
     * Recommended-people card written by RecommendPeopleObserver. It is null until a response with
     * people arrives and is reset to null when a response has none; an error response leaves the
     * previous value in place.
     */
    public ListArticle recPeople;
    /**
     * Recommended-tribes card written by RecommendTribeObserver, with the same null rules as
     * recPeople.
     */
    public ListArticle recTribes;
    /**
     * Native-ad card written by AdObserver; null when the last successful response carried no ad
     * entries.
     */
    public ListArticle adArticle;
    /**
     * Counts refresh requests still outstanding. refresh sets it, and finishRequest decrements it
     * and rebuilds the list when it reaches zero or below.
     */
    public final AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * Trending-label cards, one per label, rebuilt by FollowLabelObserver on every successful
     * response.
     */
    public final List<ListArticle> trendingArticles = new ArrayList<>();
    /**
     * Recommended posts kept across load-more pages; cleared only when a refresh response
     * succeeds.
     */
    public final List<ExplorePostData> posts = new ArrayList<>();
    /**
     * When true, only recommended posts are loaded: the topics, tribes, trending, people and ad
     * requests are skipped, and the posts title is not added.
     */
    public final boolean isLocal;
    public MyTopicInfo myTopics;
    public MyTribesInfo myTribes;

    public ExplorePresenter(@NonNull HeadlineListView consumer, @NonNull String label, @NonNull boolean isLocal) {
        super(consumer, new ExploreRepository(label), label);
        this.isLocal = isLocal;
    }

    /**
     * Appends the Explore sections to newItems and then delegates to the base class. My topics and
     * my tribes come first when non-empty, then the four remote-config-ordered sections, then
     * posts. Any section whose field is null or empty is left out, so the list shape follows
     * whatever the latest responses left in the fields.
     */
    @Override
    public void addStableItem(final ArrayList<BaseData> newItems) {
        if (myTopics != null && myTopics.getSize() > 0) {
            newItems.add(myTopics);
        }
        if (myTribes != null && myTribes.getSize() > 0) {
            newItems.add(myTribes);
        }

        // Section order comes from remote config
        List<SortableItem> itemOrders = new ArrayList<>();
        // Each section gets a sort key read from remote config and cast from long to int.
        // Collections.sort then orders the four entries by SortableItem's own comparison, so the
        // config values alone decide the section order.
        itemOrders.add(new SortableItem((int) FirebaseRemoteConfig.getInstance().getLong("explore_order_trending"),
                "TYPE_TRENDING"));
        itemOrders.add(new SortableItem((int) FirebaseRemoteConfig.getInstance().getLong("explore_order_rec_people"),
                "TYPE_REC_PEOPLE"));
        itemOrders.add(new SortableItem((int) FirebaseRemoteConfig.getInstance().getLong("explore_order_rec_tribe"),
                "TYPE_REC_TRIBE"));
        itemOrders.add(new SortableItem((int) FirebaseRemoteConfig.getInstance().getLong("explore_order_rec_ad"),
                "TYPE_AD"));
        Collections.sort(itemOrders);

        for (int i = 0; i < itemOrders.size(); i++) {
            SortableItem item = itemOrders.get(i);
            // These labels must match the strings given to SortableItem above; a label with no
            // case here adds nothing.
            switch (item.label) {
                case "TYPE_REC_PEOPLE": {
                    if (recPeople != null) {
                        newItems.add(recPeople);
                    }
                    break;
                }
                case "TYPE_REC_TRIBE": {
                    if (recTribes != null) {
                        newItems.add(recTribes);
                    }
                    break;
                }
                case "TYPE_TRENDING": {
                    // The title is added only when trending cards exist; addAll of an empty list
                    // adds nothing, so an empty trending section disappears completely.
                    if (trendingArticles.size() > 0) {
                        newItems.add(new ExploreTitleData(BaseApp.getAppContext2()
                                .getString(R.string.discuss_the_trending_topics)));
                    }
                    newItems.addAll(trendingArticles);
                    break;
                }
                case "TYPE_AD": {
                    if (adArticle != null) {
                        newItems.add(adArticle);
                    }
                    break;
                }
            }
        }

        if (posts.size() > 0) {
            // In local mode the posts title is omitted, but the posts themselves are still shown.
            if (!isLocal) {
                newItems.add(new ExploreTitleData(BaseApp.getAppContext2().getString(R.string.try_these_posts)));
            }
            newItems.addAll(posts);
        }
        super.addStableItem(newItems);
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    public boolean showHeadline() {
        return false;
    }

    /**
     * Fetches the user's followed labels, capped by the remote-config value my_topics_show_num,
     * and stores them in myTopics. It does nothing in local mode, which matches refresh not
     * counting this request there. With no signed-in user it clears myTopics and reports the
     * request done at once, so the pending counter still drops.
     */
    public void loadMyTopics(final boolean isRefresh) {
        if (isLocal) {
            return;
        }
        String uId = AccountHelper.getInstance().userId;
        if (TextUtils.isEmpty(uId)) {
            myTopics = null;
            finishRequest(isRefresh);
        } else {
            final long showNum = FirebaseRemoteConfig.getInstance().getLong("my_topics_show_num");
            Observable<BaseResponse<List<FollowLabelData>>> observable = model.getFollowLabelPage(uId, "first",
                    (int) showNum);
            observable.subscribe(new Observer2<BaseResponse<List<FollowLabelData>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<List<FollowLabelData>> response) {
                    if (response.bizCode == 10000) {
                        List<FollowLabelData> topics = response.data;
                        // The response can hold more than requested. For example, with showNum 8
                        // and 12 topics returned, only the first 8 are kept.
                        if (topics.size() > showNum) {
                            topics = topics.subList(0, (int) showNum);
                        }
                        myTopics = new MyTopicInfo();
                        myTopics.topics = topics;

                        finishRequest(isRefresh);
                        if (isRefresh) {
                            view.finishRefreshing();
                        }
                    } else {
                        // A non-success bizCode is routed to onError, so the request is still
                        // counted as finished exactly once.
                        onError(new Throwable("bizCode=" + response.bizCode));
                    }
                }

                @Override
                public void onError(Throwable e1) {
                    finishRequest(isRefresh);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Follows the same flow as loadMyTopics, for tribes: skipped when local, cleared and counted
     * done when signed out, and otherwise handed to MyTribesObserver.
     */
    public void loadMyTribes(final boolean isRefresh) {
        if (isLocal) {
            return;
        }
        String uId = AccountHelper.getInstance().userId;
        if (TextUtils.isEmpty(uId)) {
            myTribes = null;
            finishRequest(isRefresh);
        } else {
            model.getUserTribes(uId).subscribe(new MyTribesObserver(this, isRefresh));
        }
    }

    /**
     * Loads one page of recommended posts. A refresh, or a load-more with no posts stored yet,
     * asks for the first page. Otherwise the type of the last stored post is passed to
     * model.recommendPosts.
     */
    public void loadRecommendPosts(final boolean isRefresh) {
        Observable<BaseResponse<List<ExplorePostData>>> observable;
        if (isRefresh) {
            observable = model.recommendPosts();
        } else if (posts.size() > 0) {
            ExplorePostData item = posts.get(posts.size() - 1);
            observable = model.recommendPosts(item.type);
        } else {
            observable = model.recommendPosts();
        }
        observable.subscribe(new Observer2<BaseResponse<List<ExplorePostData>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<ExplorePostData>> entity) {
                if (entity.bizCode == 10000) {
                    final List<ExplorePostData> data = entity.data;
                    if (isRefresh) {
                        posts.clear();
                    }
                    // Each item is initialised before isLegal is checked. Items that fail the
                    // check are dropped from both posts and the appended list.
                    List<ExplorePostData> legalData = new ArrayList<>();
                    for (ExplorePostData datum : data) {
                        datum.initData();
                        if (datum.isLegal()) {
                            legalData.add(datum);
                            posts.add(datum);
                        }
                    }

                    // On refresh the list is rebuilt through finishRequest. On load-more the new
                    // items go straight onto the end of newDatas and the adapter is told of an
                    // insertion at the old end, without touching the pending counter.
                    if (isRefresh) {
                        finishRequest(isRefresh);
                        view.finishRefreshing();
                    } else if (legalData.isEmpty()) {
                        view.hideEmpty();
                    } else {
                        int position = newDatas.size();
                        newDatas.addAll(legalData);
                        adapter.notifyItemRangeInserted(position, legalData.size());
                        view.showContent();
                    }
                } else {
                    onError(new Throwable("bizCode=" + entity.bizCode));
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a load-more error, finishRequest(false) still refreshes the list, and
                // showContent replaces the loading state.
                finishRequest(isRefresh);
                if (!isRefresh) {
                    view.showContent();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A refresh call decrements pendingRequests, and only the call that reaches zero or below
     * rebuilds the list. That call then shows the list or the loading view depending on whether
     * newDatas is empty, and reports loading finished. Example: a non-local refresh starts at 7,
     * and the seventh completed request triggers the rebuild. A non-refresh call rebuilds at once
     * and leaves the counter alone.
     */
    public final void finishRequest(boolean isRefresh) {
        if (isRefresh) {
            pendingRequests.getAndDecrement();
            if (pendingRequests.get() <= 0) {
                super.notifyDataChange();
                if (!newDatas.isEmpty()) {
                    view.showListContent();
                } else {
                    view.showLoading();
                }
                view.notifyDataLoaded(false, 0);
            }
        } else {
            super.notifyDataChange();
        }
    }

    @Override
    public void refresh() {
        // One pending request per loader started below; the list updates once all have finished
        pendingRequests.set(isLocal ? 1 : 7);
        if (!isLocal) {
            loadMyTopics(true);
            loadMyTribes(true);
            if (!isLocal) {
                // Suggested labels feed the trending section, while getFollowLabels feeds the
                // recommended-people card.
                model.getSuggestedLabels().subscribe(new FollowLabelObserver(this, true));
            }
            if (!isLocal) {
                model.getFollowLabels().subscribe(new RecommendPeopleObserver(this, true));
            }
            if (!isLocal) {
                model.getTribes().subscribe(new RecommendTribeObserver(this, true));
            }
            if (!isLocal) {
                model.getExploreNativeAd().subscribe(new AdObserver(this, true));
            }
        }
        // Posts are requested in both modes, so this is the one request counted when local.
        loadRecommendPosts(true);
    }

    @Override
    public String getRefer() {
        return "explore";
    }

    /**
     * Receives the signed-in user's tribes.
     */
    public static class MyTribesObserver implements Observer2<BaseResponse<UserTribeList>> {

        public final ExplorePresenter presenter;
        public final boolean isRefresh;

        MyTribesObserver(ExplorePresenter presenter, boolean isRefresh) {
            this.presenter = presenter;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserTribeList> response) {
            if (response.bizCode == 10000) {
                final UserTribeList data = response.data;
                // A non-empty tribe list goes to TribeListHelper with a DispatchCallback, and this
                // branch does not call finishRequest itself. ExploreActionRunnable's type 0 is the
                // shown code that completes a MyTribesObserver request.
                if (data != null && data.totalTribes > 0) {
                    TribeListHelper.processTribes(data.tribes, new DispatchCallback(this, data, isRefresh));
                } else {
                    // A missing or empty list clears myTribes and counts the request done, so the
                    // section is left out.
                    presenter.myTribes = null;
                    presenter.finishRequest(isRefresh);
                }
            } else {
                onError(new Throwable("bizCode=" + response.bizCode));
            }
        }

        @Override
        public void onError(Throwable e1) {
            presenter.finishRequest(isRefresh);
        }

        @Override
        public void onComplete() {

        }
    }
}
