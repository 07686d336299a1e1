/*
 * A headline presenter that pages one channel's articles with a category cursor. refresh and
 * loadMore both go through fetchHeadlines, which requests 20 items, checks and maps the response,
 * and returns a ListArticle list to a DataCallback. A non-empty refresh replaces listArticles,
 * while load-more appends to it. Each pass copies newDatas into previousData, rebuilds newDatas
 * and diffs the two with DiffUtil so the adapter updates only the rows that changed. The loading
 * and canLoadMore flags stop overlapping requests.
 */
package app.callback3;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import app.dispatch.ApiFactory;
import task.TaskRunnable;
import app.util9.AppUtilHolder;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.CommonConsumer;
import com.fentedex.news.activity.ResultMapper;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.DiffCallback;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;
import io.reactivex.Observable;
import unnamed.StringBuilders;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class HeadlineListAdapter extends ArticleListPresenter<ArticleDataSource> {

    /**
     * True while a refresh is in flight; both RefreshCallback outcomes clear it.
     */
    public boolean loading;
    /**
     * The category cursor for the next request. previousKey holds the cursor last sent, which lets
     * fetchHeadlines skip a repeat request.
     */
    public String currentKey;
    public String previousKey;
    public List<BaseData> previousData = new ArrayList<>();
    /**
     * Set to false while a load-more runs; both outcomes set it back to true.
     */
    public boolean canLoadMore = true;
    public String channelId;

    public HeadlineListAdapter(HeadlineListView view, String channelId) {
        super(view, new ArticleRepository(channelId), channelId);
        this.channelId = channelId;
    }

    @Override
    public void loadMore(final StatusView statusView) {

        if (!canLoadMore) {
            return;
        }

        // No load-more happens until at least one article is listed.
        if (listArticles.size() == 0) {
            return;
        }

        // Cleared before the request starts, so a second call during loading returns at once.
        canLoadMore = false;
        statusView.showLoading();

        fetchHeadlines(new DataCallback<List<ListArticle>>() {
            @Override
            public void onGetData(List<ListArticle> list) {
                updatePlayerPlayList(list, false);

                AnalyticsReporter.logEvent3("news_pull_up_success");
                canLoadMore = true;
                // An empty page shows the no-headlines message only when more than 10 articles are
                // already listed; with 10 or fewer the status view is simply hidden.
                if (list.size() == 0) {
                    // 如果list里面的size不够 说明已经没有更多的数据了 就显示没有更多
                    // 说明这个头条分区没有更多新闻
                    if (listArticles.size() > 10) {
                        statusView.showEmpty(R.string.no_headlines);
                    } else {
                        statusView.hide();
                    }
                } else {
                    statusView.hide();
                    // previousData keeps the old rows for the diff. newDatas is rebuilt from all
                    // articles, then stable and common items are added, and the diff result is
                    // posted to the main thread inside a TaskRunnable.
                    previousData.clear();
                    previousData.addAll(newDatas);
                    newDatas.clear();
                    listArticles.addAll(list);
                    addMoveItem(listArticles);
                    newDatas.addAll(listArticles);
                    addStableItem(newDatas);
                    addCommonItem(newDatas);
                    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(previousData, newDatas));
                    AppUtilHolder.postMain(new TaskRunnable(HeadlineListAdapter.this, diffResult));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                AnalyticsReporter.logEvent3("news_pull_up_failure");
                canLoadMore = true;
                // A ConnectException and any other error each post a different main-thread task
                // that receives the status view.
                if (throwable instanceof ConnectException) {
                    AppUtilHolder.postMain(new androidx.constraintlayout.motion.widget.a_2(HeadlineListAdapter.this, statusView));
                } else {
                    AppUtilHolder.postMain(new androidx.constraintlayout.helper.widget.a_2(statusView));
                }
            }
        });
    }

    @Override
    public void addCommonItem(List<BaseData> list) {
        // Common items are inserted only at 20 entries or more: 19 entries get none, 20 get them.
        if (list.size() >= 20) {
            super.addCommonItem(list);
        }
    }

    @Override
    public void addStableItem(ArrayList<BaseData> list) {
        super.addStableItem(list);
        // After the superclass adds stable items, midRefreshData is removed from the list, so it
        // never stays in a headline list.
        list.remove(midRefreshData);
    }

    @Override
    public String getPlayListName() {
        // A null channel id becomes an empty suffix, so each channel has its own play-list name
        // starting with HEADLINE_LIST.
        StringBuilder builder = StringBuilders.of("HEADLINE_LIST");
        String channelId = this.channelId;
        return builder.append(channelId == null ? "" : channelId).toString();
    }

    @Override
    public void refresh() {
        // A refresh requested while another is in flight is dropped.
        if (loading) {
            return;
        }
        loading = true;
        fetchHeadlines(new RefreshCallback());
    }

    public class RefreshCallback implements DataCallback<List<ListArticle>> {
        // Enclosing presenter, read by CallbackRunnable
        public final HeadlineListAdapter presenter = HeadlineListAdapter.this;

        @Override
        public void onGetData(List<ListArticle> list) {
            AnalyticsReporter.logEvent3("news_loaded_success");
            loading = false;
            // Only a non-empty result clears listArticles; after an empty refresh the old articles
            // stay. New ones go in at the front. Unlike loadMore, no move or stable items are
            // added, and the diff is dispatched directly inside this callback.
            previousData.clear();
            previousData.addAll(newDatas);
            newDatas.clear();
            if (list.size() > 0) {
                listArticles.clear();
            }
            listArticles.addAll(0, list);
            newDatas.addAll(listArticles);
            addCommonItem(newDatas);
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(previousData, newDatas));
            if (listArticles.size() > 0) {
                view.showListContent();
            } else {
                view.showEmptyRes(R.string.no_related_try_again);
            }
            // count is the size of the fetched page, not of the whole list, so an empty refresh
            // reports 0 even when old articles remain.
            int count = list.size();
            view.notifyDataLoaded(true, count);
            diffResult.dispatchUpdatesTo(adapter);
            view.finishRefreshing();
            updatePlayerPlayList(getAudioArticleList(), true);
        }

        @Override
        public void onFailure(Throwable throwable) {
            loading = false;
            // The failure work runs on a daemon task, and CallbackRunnable kind 0 then posts to
            // the main thread.
            AppUtilHolder.postDaemon(new CallbackRunnable(this, 0));
        }
    }

    @SuppressLint("CheckResult")
    public final void fetchHeadlines(DataCallback<List<ListArticle>> callback) {
        // If the cursor has not changed since the last request and is neither empty nor "first",
        // the callback gets an empty list at once. For example, currentKey "abc" after a request
        // with "abc" fetches nothing.
        if (TextUtils.equals(currentKey, previousKey) && !TextUtils.isEmpty(currentKey) && !TextUtils.equals("first", currentKey)) {
            callback.onGetData(new ArrayList<ListArticle>());
            return;
        }
        // The cursor is recorded before the network call, so it counts as used even if the request
        // fails.
        previousKey = currentKey;
        ApiService apiService = ApiFactory.getService(ApiService.class);
        String starter = "first";
        // With the network available the category is always "first". A non-empty currentKey is
        // used only when the network check fails.
        String category = view.isNetworkAvailable() ? starter : (TextUtils.isEmpty(currentKey) ? starter : currentKey);
        Observable headlineList = apiService.getHeadlineList(channelId, category, 20);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // The response is transformed and its bizCode checked, then it is flattened, mapped with
        // ResultMapper.instance2 and filtered. The results are collected into one list that
        // CallbackDispatcher2 delivers.
        headlineList.compose(ResponseTransformer.INSTANCE)
                .doOnNext(CommonConsumer.checkBizCode)
                .flatMap(ResponseMapper.mapTwo)
                .map(ResultMapper.instance2)
                .filter(ArticleFilterFunction.ARTICLE_FILTER_FIVE)
                .toList()
                .subscribe(new CallbackDispatcher2(this, callback));
    }

    @Override
    public String getRefer() {
        return "headline_list";
    }

    @Override
    public boolean isFeedAudioList() {
        return false;
    }
}
