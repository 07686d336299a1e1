/*
 * Observes the network request for an article's body on a NewsDetailActivity. onSubscribe stores
 * the request handle in loadDisposable. onError reports the failure, re-enables the font and more
 * buttons and shows a network error. onNext reports success and installs the returned article,
 * then either shows the empty hint or binds the article. On the bind path it also sets up the
 * football-match list, caches the article and starts the content-dynamic request handled by
 * ArticleInfoObserver.
 */
package app.newsdetail;

import android.text.TextUtils;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.display.DensityUtils;
import app.util4.FormatUtils;
import app.util9.ResponseTransformer;
import app.util9.SchedulerTransformer;
import app.util9.ThreadPools;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.news.adapter.FeedMatchesAdapter;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.widget.LoadingView;
import com.galviza.britenex.R;

import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.Observable;

public class ArticleObserver implements mr.Observer {
    public final NewsDetailActivity activity;
    /**
     * requestTime is passed to reportRequestResult on both outcomes, together with a success flag.
     */
    public final long requestTime;

    public ArticleObserver(NewsDetailActivity newsDetailActivity, long requestTime) {
        this.activity = newsDetailActivity;
        this.requestTime = requestTime;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The whole handler is skipped once the activity is finishing, so no view is touched while
        // it closes.
        if (!this.activity.isFinishing()) {
            NewsDetailActivity newsDetailActivity = this.activity;
            NewsDetailActivity.reportRequestResult(newsDetailActivity.newsId, 1, e, this.requestTime, false, newsDetailActivity.isFromPushMessage);
            NewsDetailActivity newsDetailActivity2 = this.activity;
            newsDetailActivity2.fontButton.setEnabled(true);
            newsDetailActivity2.moreButton.setEnabled(true);
            NewsDetailActivity newsDetailActivity3 = this.activity;
            LoadingView loadingView = newsDetailActivity3.loadingView;
            // Pages opened from a push message get the rounded-bottom background, and other pages
            // get a flat one: -1 is opaque white as an ARGB int.
            if (newsDetailActivity3.isFromPushMessage) {
                loadingView.hintContainer.setBackgroundResource(R.drawable.bg_rect_bottom_radius_12);
            } else {
                loadingView.hintContainer.setBackgroundColor(-1);
            }
            loadingView.showNetworkError(0, (String) null, (String) null);
        }
    }

    @Override
    public void onNext(@NonNull Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        if (!this.activity.isFinishing()) {
            NewsDetailActivity newsDetailActivity = this.activity;
            NewsDetailActivity.reportRequestResult(newsDetailActivity.newsId, 1, (Throwable) null, this.requestTime, true, newsDetailActivity.isFromPushMessage);
            NewsDetailActivity newsDetailActivity2 = this.activity;
            newsDetailActivity2.fontButton.setEnabled(true);
            newsDetailActivity2.moreButton.setEnabled(true);
            NewsDetailActivity newsDetailActivity3 = this.activity;
            newsDetailActivity3.article = (ListArticle) baseResponse.data;
            ListArticle listArticle = newsDetailActivity3.article;
            // The article counts as empty when it is null, has no id, or has originalMode 0 with
            // no body. With any other originalMode, an empty body still reaches bindArticleView.
            if (listArticle == null || TextUtils.isEmpty(listArticle.id) || (this.activity.article.originalMode == 0 && TextUtils.isEmpty(this.activity.article.body))) {
                NewsDetailActivity newsDetailActivity4 = this.activity;
                newsDetailActivity4.loadingView.showHintWithBackground(0, (String) null, (String) null, newsDetailActivity4.isFromPushMessage);
            } else {
                this.activity.bindArticleView(true);
                NewsDetailActivity newsDetailActivity5 = this.activity;
                ListArticle listArticle2 = newsDetailActivity5.article;
                // The match list is set up only when the article has at least one football match.
                if (!(listArticle2 == null || listArticle2.footballMatches == null || listArticle2.footballMatches.size() <= 0)) {
                    for (Match next : newsDetailActivity5.article.footballMatches) {
                        // Each start time is parsed as a long and formatted before the adapter
                        // receives the list, so every row already carries its display string.
                        next.setStartTimestr(FormatUtils.formatDateWithToday(Long.parseLong(next.getStartTime()), false));
                    }
                    ViewStub stub = (ViewStub) newsDetailActivity5.findViewById(R.id.view_stub_football_match);
                    // If the stub is not found, the match list setup is skipped.
                    if (stub != null) {
                        RecyclerView recyclerView = (RecyclerView) stub.inflate().findViewById(R.id.rv_recommend_matches);
                        recyclerView.setFocusable(false);
                        recyclerView.setNestedScrollingEnabled(false);
                        // The 1 dp and two 16 dp values are converted to pixels for this screen's
                        // density before they go to Decoration.
                        recyclerView.addItemDecoration(new Decoration(recyclerView.getContext(), DensityUtils.dpToPx(newsDetailActivity5, 1), DensityUtils.dpToPx(newsDetailActivity5, 16), DensityUtils.dpToPx(newsDetailActivity5, 16)));
                        recyclerView.setAdapter(new FeedMatchesAdapter(newsDetailActivity5, null, newsDetailActivity5.article.footballMatches, "refer_article_detail"));
                    }
                }
                NewsDetailActivity newsDetailActivity6 = this.activity;
                // The article is cached before the content-dynamic request, so the stored copy
                // holds the fields from this response.
                newsDetailActivity6.saveArticleToCache(newsDetailActivity6.article);
                NewsDetailActivity newsDetailActivity7 = this.activity;
                Observable contentDynamic = newsDetailActivity7.apiService.getContentDynamic(newsDetailActivity7.newsId);
                ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
                // ArticleInfoObserver's onSubscribe also writes loadDisposable, so this request's
                // handle is replaced by the follow-up request's handle.
                contentDynamic.compose(ResponseTransformer.INSTANCE).compose(SchedulerTransformer.INSTANCE).subscribe(new ArticleInfoObserver(newsDetailActivity7));
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull or.Disposable disposable) {
        // The handle stays here until the follow-up request overwrites it.
        this.activity.loadDisposable = disposable;
    }
}
