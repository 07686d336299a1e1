/*
 * Routes five unrelated callbacks through one object: article-list load results for
 * ArticleRepository and FollowArticleRepository, photo clicks in a microblog article holder, the
 * end of a tribe-list load, and a task continuation. Each constructor fixes kind and stores a
 * receiver in target, an extra object in payload and a boolean in flag. The interface methods cast
 * these fields back to the types their branch expects. Only accept reads kind. onItemClick,
 * onFinish and then assume that the matching constructor built the instance, and a wrong pairing
 * fails with ClassCastException.
 */
package app.callback3;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ResultMapper;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.FollowArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.adpter.holder.MicroBlogArticleViewHolder;
import com.fentedex.news.microblog.adpter.holder.MicroBlogViewHolder;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity;
import com.fentedex.news.microblog.ui.view.PhotoGroupView;
import com.fentedex.news.tribe.TribeListHelper;
import com.fentedex.news.tribe.data.MyTribesInfo;
import com.fentedex.news.tribe.data.UserTribeList;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.explore3.ExploreActionRunnable;
import app.explore3.ExplorePresenter;
import app.interest.InterestHelper;
import app.util9.AppUtilHolder;
import app.util9.NetworkUtils;
import app.util9.PreferenceStoreImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DispatchCallback implements io.reactivex.functions.BiConsumer, TribeListHelper.FinishCallback, PhotoGroupView.OnPhotoClickListener, SuccessContinuation
{
    /**
     * Set to 0–4 by the constructor. accept sends 0 to the ArticleRepository branch and every
     * other value to the FollowArticleRepository branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * The meaning depends on kind: clear dataList before appending (0, 1), first page (2), open
     * detail instead of the photo viewer (3), or store the result (4).
     */
    public final boolean flag;

    /**
     * x is the loaded list and y the error; the code treats a non-null y as failure and otherwise
     * uses x as the result.
     */
    @Override
    public void accept(Object x, Object y)
    {
        switch (this.kind)
        {
            case 0:
            {
                ArticleRepository self = (ArticleRepository) this.target;
                DataCallback callback = (DataCallback) this.payload;
                boolean noMore = this.flag;
                List<BaseData> articles = (List<BaseData>) x;
                Throwable error = (Throwable) y;
                // Every completed load, whether it succeeded or failed, switches off the static
                // enabled flag for its own channel; other channels leave both flags unchanged.
                if("for_you".equals(self.channel))
                {
                    ArticleRepository.forYouEnabled = false;
                }
                else if("entertainment".equals(self.channel))
                {
                    ArticleRepository.entertainmentEnabled = false;
                }

                if(error != null)
                {
                    // load_status goes from -1 (never stored) to 0 on the first for_you failure,
                    // and from 0 or -1 to 1 on a success. So the daemon task is posted only while
                    // no status has been stored yet. For example, the first launch fails: -1
                    // becomes 0 and the task is posted; a later success sees 0, logs the recovery
                    // and stores 1.
                    if("for_you".equals(self.channel))
                    {
                        // 首次加载失败时记录加载状态
                        if(BaseApp.getPreferences() != null && ((PreferenceStoreImpl) BaseApp.getPreferences()).getInt2("load_status", -1) == -1)
                        {
                            AppUtilHolder.postDaemon(new androidx.constraintlayout.helper.widget.a_2(self));
                            ((PreferenceStoreImpl) BaseApp.getPreferences()).putInt2("load_status", 0);
                        }
                        // Network and timeout errors fall back to offline articles; any other
                        // for_you error goes straight to onFailure below.
                        if(NetworkUtils.isNetworkException(error) || NetworkUtils.isTimeoutException(error))
                        {
                            if(!"for_you".equals(self.channel))
                            {
                                return;
                            }
                            // The chain loads offline articles, flattens and maps them, passes
                            // them through the repository's articleFilter and two further filters,
                            // maps them again and collects them into one list.
                            io.reactivex.Single single = Observable.fromCallable(OfflineArticlesLoader.INSTANCE)
                                    .flatMap(ResponseMapper.mapZero)
                                    .map(ResultMapper.instance1)
                                    .filter(self.articleFilter)
                                    .filter(ArticleFilterFunction.ARTICLE_FILTER_FOUR)
                                    .filter(new androidx.core.view.a_2(self))
                                    .map(ArticleMapper.mapZero)
                                    .toList()
                                    .subscribeOn(Schedulers.io());
                            io.reactivex.Scheduler scheduler = AndroidSchedulers.mainThread();
                            // TaskDispatcher receives the repository, the callback and the
                            // original error. On this path the method itself never calls
                            // callback.onFailure, so the return right after this line must stay.
                            single.observeOn(scheduler).subscribe(new TaskDispatcher(self, callback, error));
                            return;
                        }


                        callback.onFailure(error);

                    }
                    else
                    {
                        callback.onFailure(error);
                    }
                }
                else
                {
                    // On success load_status moves to 1. The recovery event fires only when the
                    // previous stored state was a recorded failure (0).
                    InterestHelper.setExtraInterestsEnabled(false);
                    articles.size();
                    AnalyticsReporter.logEvent3("news_loaded_success");
                    if("for_you".equals(self.channel) && BaseApp.getPreferences() != null)
                    {
                        if(((PreferenceStoreImpl) BaseApp.getPreferences()).getInt2("load_status", -1) == 0)
                        {
                            AnalyticsReporter.logEvent3("for_you_recover");
                        }
                        ((PreferenceStoreImpl) BaseApp.getPreferences()).putInt2("load_status", 1);
                    }
                    // 是否是从零开始的新
                    if(noMore)
                    {
                        // When flag is true, earlier pages are dropped so the list holds only this
                        // batch; when it is false, the batch is appended after the existing items.
                        self.dataList.clear();
                    }
                    self.dataList.addAll(articles);
                    // dataList is already updated when the callback runs, so code that reads the
                    // repository from onGetData sees the new items.
                    callback.onGetData(articles);
                    // The static cache always holds only the latest for_you batch, whatever flag
                    // is. The casts require baseDataCache to be an ArrayList.
                    if("for_you".equals(self.channel))
                    {
                        ((ArrayList<BaseData>) ArticleRepository.baseDataCache).clear();
                        ((ArrayList<BaseData>) ArticleRepository.baseDataCache).addAll(articles);
                    }

                    // Every loaded item must be a ListArticle, otherwise the cast throws;
                    // updateArticleList receives a typed copy of the batch.
                    List<ListArticle> articleList = new ArrayList<>();
                    for(BaseData article : articles)
                    {
                        articleList.add((ListArticle) article);
                    }

                    self.updateArticleList(articleList);
                }
                break;
            }
            default:


            {
                // Handles kind 1. Unlike the branch above, it has no offline fallback, no channel
                // flags and no load_status bookkeeping.
                FollowArticleRepository self = (FollowArticleRepository) this.target;
                DataCallback callback = (DataCallback) this.payload;
                boolean noMore = this.flag;
                List<ListArticle> articles = (List<ListArticle>) x;
                Throwable error = (Throwable) y;
                int type = FollowArticleRepository.TYPE_NONE;

                // Throws NullPointerException when the receiver is null, before the callback is
                // reached.
                Objects.requireNonNull(self);
                if(error != null)
                {
                    callback.onFailure(error);
                }
                else
                {

                    InterestHelper.setExtraInterestsEnabled(false);
                    articles.size();
                    AnalyticsReporter.logEvent3("news_loaded_success");
                    // 是否是从零开始的新
                    if(noMore)
                    {
                        self.dataList.clear();
                    }
                    self.dataList.addAll(articles);
                    callback.onGetData(articles);
                }
                break;
            }
        }
    }

    /**
     * Assumes kind 3. When flag is true, any click opens the detail screen and the index is
     * ignored; otherwise the photo viewer opens at index i. A report goes out only when the host
     * activity is MicroBlogDetailActivity, and it tags the article as Offline or Online from
     * isOffline.
     */
    @Override
    public void onItemClick(int i)
    {
        MicroBlogViewHolder self = (MicroBlogArticleViewHolder) this.target;
        boolean noMore = this.flag;
        ListArticle article = (ListArticle) this.payload;
        int itemType = MicroBlogArticleViewHolder.TYPE_ARTICLE;
        if(noMore)
        {
            // With no more photos to page through, the micro-blog's detail screen opens.
            MicroBlogDetailActivity.startFromId(self.activity, null, article.getId(), false, false, null);
        }
        else
        {
            MicroBlogPhotoActivity.start(self.activity, article, i);

            if(self.activity instanceof MicroBlogDetailActivity)
            {
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(article.id)
                        .sid(article.sid)
                        .sourceType("4")
                        .action("action_image_open")
                        .progress(
                                article.isOffline ? "Offline" : "Online"
                        )
                        .refer("recommend_list")
                        .build());
            }
        }
    }

    /**
     * Assumes kind 2. It replaces the outer loader's info with a new object whose total comes from
     * the payload. The tribes come from a local database query, capped by the remote-config number
     * "my_tribes_show_num" cast to int. The info is set before the runnable is posted, so the
     * main-thread runnable sees the new value.
     */
    @Override
    public void onFinish()
    {
        ExplorePresenter.MyTribesObserver self = (ExplorePresenter.MyTribesObserver) this.target;
        UserTribeList result = (UserTribeList) this.payload;
        boolean isFirstPage = this.flag;
        self.presenter.myTribes = new MyTribesInfo();
        self.presenter.myTribes.totalTribes = result.totalTribes;
        self.presenter.myTribes.tribes = DBManager.getInstance(BaseApp.getAppContext2()).myTribeDao().queryTribes((int) com.google.firebase.remoteconfig.a_2.e().f("my_tribes_show_num"));
        AppUtilHolder.postMain(new ExploreActionRunnable(self, isFirstPage));
    }

    /**
     * Assumes kind 4 and ignores the incoming value. When flag is true, it stores a completed task
     * holding payload on the receiver under the receiver's lock. In every case it returns a new
     * completed task with that same payload, so the chain gets the data whether it was stored or
     * not.
     */
    @Override
    public Task then(Object object)
    {
        com.google.firebase.remoteconfig.internal.a_2 self = (com.google.firebase.remoteconfig.internal.a_2) this.target;
        boolean success = this.flag;
        com.google.firebase.remoteconfig.internal.b_2 dataCache = (com.google.firebase.remoteconfig.internal.b_2) this.payload;
        Void ignored = (Void) object;
        Map<String, com.google.firebase.remoteconfig.internal.a_2> clientInstances = com.google.firebase.remoteconfig.internal.a_2.d;

        Objects.requireNonNull(self);
        if(success)
        {
            synchronized(self)
            {
                self.c = Tasks.forResult(dataCache);
            }
        }

        return Tasks.forResult(dataCache);
    }

    /**
     * Each constructor fixes kind to match the receiver type it accepts; the kind 3 and kind 4
     * constructors take flag before payload.
     */
    public DispatchCallback(ArticleRepository receiver$0, DataCallback payload, boolean flag)
    {
        this.kind = 0;
        this.target = receiver$0;
        this.payload = payload;
        this.flag = flag;
    }

    public DispatchCallback(FollowArticleRepository receiver$0, DataCallback payload, boolean flag)
    {
        this.kind = 1;
        this.target = receiver$0;
        this.payload = payload;
        this.flag = flag;
    }

    public DispatchCallback(ExplorePresenter.MyTribesObserver receiver$0, UserTribeList payload, boolean flag)
    {
        this.kind = 2;
        this.target = receiver$0;
        this.payload = payload;
        this.flag = flag;
    }

    public DispatchCallback(MicroBlogArticleViewHolder receiver$0, boolean flag, ListArticle payload)
    {
        this.kind = 3;
        this.target = receiver$0;
        this.flag = flag;
        this.payload = payload;
    }

    public DispatchCallback(com.google.firebase.remoteconfig.internal.a_2 receiver$0, boolean flag, com.google.firebase.remoteconfig.internal.b_2 payload)
    {
        this.kind = 4;
        this.target = receiver$0;
        this.flag = flag;
        this.payload = payload;
    }
}
