/*
 * Two-stage loading of a microblog post's detail, with each stage's outcome reported to analytics.
 * Each observer from createObserver registers its subscription with the presenter, reports success
 * or failure timing, and delivers results to the view. A stage-1 (static) result is merged with
 * the article the view already holds and shown. It then starts the stage-2 (dynamic) fetch, whose
 * observer carries that merged article so the dynamic data can be merged onto it. Empty or failed
 * stage-1 results go to the view's setHasMore; stage-2 problems are only reported.
 */
package com.fentedex.news.microblog.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.contract.MicroBlogDetailContract$Model;
import com.fentedex.news.microblog.contract.MicroBlogDetailContract$Presenter;

import mr.v_2;

import news.view.ArticleListView;

import or.c_2;

import app.util9.NetworkUtils;

public class MicroBlogDetailPresenter extends MicroBlogDetailContract$Presenter {

    /**
     * Sends one analytics event per request: the action says success or fail, the interval is now
     * minus pendingTime, and the stage number goes out as the progress string. For example,
     * pendingTime 1000 and now 1350 give an interval of 350 ms with progress "1". throwable is
     * null on success, and the push flag fills followTopics with "push", otherwise null.
     */
    public static void reportResult(String articleId, @Nullable Throwable throwable, long pendingTime, boolean success, boolean fromPushNotification, int loadArticleType) {
        AnalyticsReporter.report(new Report.Builder()
                .action(success ? "request_micro_success" : "request_micro_fail")
                .actionParam(NetworkUtils.getExceptionName(throwable))
                .intervalTime(System.currentTimeMillis() - pendingTime)
                .channelId(NetworkUtils.getNetworkTypeName())
                .progress(String.valueOf(loadArticleType))
                .itemId(articleId)
                .followTopics(fromPushNotification ? "push" : null)
                .build());
    }

    // loadArticleType: 1 loads the static content, 2 the dynamic content that is merged into it
    public final v_2<BaseResponse<ListArticle>> createObserver(final String articleId, final boolean fromPushNotification, final int loadArticleType, ListArticle staticArticle) {
        // Captured when the observer is built, not when it is subscribed, so the measured interval
        // includes any delay before subscription.
        long pendingTime = System.currentTimeMillis();

        return new v_2<BaseResponse<ListArticle>>() {
            @Override
            public void onSubscribe(c_2 d) {
                // Registering the subscription lets the presenter dispose an in-flight request.
                addDisposable(d);
            }

            @Override
            public void onNext(BaseResponse<ListArticle> response) {
                reportResult(articleId, null, pendingTime, true, fromPushNotification, loadArticleType);

                ListArticle articleDetailBody = response.data;
                ArticleListView listView = getView();
                // Reporting has already happened; if the view is gone or finishing, the response
                // is dropped.
                if (listView != null && !listView.isFinishing()) {
                    // A body without an id counts as no content and falls to the else branch.
                    if (articleDetailBody != null && !TextUtils.isEmpty(articleDetailBody.id)) {
                        if (1 == loadArticleType) {
                            // Stage 1 merges the fresh static body with whatever the view
                            // currently holds, such as an article passed in when the page was
                            // opened.
                            articleDetailBody = ListArticle.mergeStaticDynamic(articleDetailBody, listView.getData());
                        }
                        if (2 == loadArticleType) {
                            // staticArticle is the merged stage-1 article captured when this
                            // stage-2 observer was created in the stage-1 onNext.
                            articleDetailBody = ListArticle.mergeStaticDynamic(staticArticle, articleDetailBody);
                        }
                        // The second argument is true only for stage 2, so the view can tell a
                        // refresh apart from the first display.
                        listView.showArticleList(articleDetailBody, loadArticleType == 2);
                        // The dynamic fetch is chained only after a non-empty stage-1 result has
                        // been shown, so stage 2 always has a static article to merge into.
                        if (1 == loadArticleType) {
                            ((MicroBlogDetailContract$Model) model).fetchDynamicContent(articleId).subscribe(createObserver(articleId, fromPushNotification, 2, articleDetailBody));
                        }
                    } else {
                        // An empty stage-2 result leaves the stage-1 display untouched.
                        if(2 != loadArticleType) {
                            listView.setHasMore(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                reportResult(articleId, e, pendingTime, false, fromPushNotification, loadArticleType);

                ArticleListView listView = getView();
                // Only a stage-1 error reaches the view, passing true so it shows the connectivity
                // hint.
                if (listView != null && !listView.isFinishing() && 2 != loadArticleType) {
                    listView.setHasMore(true);
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
