/*
 * Turns the result of a news detail request into state on the push detail view model. A usable
 * response builds the detail items, formats football match times, saves the article to history and
 * starts loading dynamic content. On error it falls back to an article from the feed or the
 * offline cache, and only when neither is usable does it report the failure and set loading step
 * 3. The subscription is stored on the view model.
 */
package app.pushdetail.listeners;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.newsdetail.push.PushNewsDetailsViewModel;

import java.util.ArrayList;

import reactive.Observer2;

import kotlin.jvm.internal.Intrinsics;

import app.config3.FeedManager;

import offlinepush.ArticleCacheHelper;

import collections.CollectionUtils2;

import app.util4.FormatUtils;

import io.reactivex.disposables.Disposable;

public final class NewsDetailObserver implements Observer2 {

    public final PushNewsDetailsViewModel viewModel;
    public final long articleId;

    public NewsDetailObserver(PushNewsDetailsViewModel viewModel, long articleId) {
        this.viewModel = viewModel;
        this.articleId = articleId;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        viewModel.disposable = or.c_2.of(d);
    }

    @Override
    public void onNext(Object body) {
        BaseResponse<ListArticle> response = (BaseResponse<ListArticle>) body;
        Intrinsics.checkNotNullParameter(response, "body");
        // The request is reported as successful before the body is checked, so an unusable article
        // is still reported with a null error.
        NewsDetailActivity.reportRequestResult(viewModel.newsId, 1, null, articleId, true, true);
        viewModel.loading.setValue(Boolean.TRUE);
        ListArticle listArticle = response.data;
        // An article is usable when it has a non-empty id and either a non-zero originalMode or a
        // non-empty body; anything else, including null data, sets loading step 2.
        if (listArticle != null && !TextUtils.isEmpty(listArticle.id) && (listArticle.originalMode != 0 || !TextUtils.isEmpty(listArticle.body))) {
            viewModel.buildItems(listArticle);
            Iterable footballMatches = listArticle.footballMatches;
            if (footballMatches != null) {
                ArrayList<Match> matches = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(footballMatches, 10));
                for (Match match : (Iterable<Match>) footballMatches) {
                    String startTime = match.getStartTime();
                    Intrinsics.checkNotNullExpressionValue(startTime, "startTime");
                    // startTime must be a decimal number string, or Long.parseLong throws inside
                    // onNext; the formatted text is stored on the same Match object that is
                    // published.
                    match.setStartTimestr(FormatUtils.formatDateWithToday(Long.parseLong(startTime), false));
                    matches.add(match);
                }
                viewModel.matches.setValue(matches);
            }
            viewModel.saveToHistory(listArticle);
            viewModel.loadDynamicContent();
            return;
        }
        viewModel.loadingStep.setValue(2);
    }

    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ListArticle findArticleById = FeedManager.findArticleById(viewModel.newsId);
        if (findArticleById == null) {
            findArticleById = ArticleCacheHelper.loadArticleFromCache(viewModel.newsId);
        }
        // This fallback needs a non-empty body whatever the originalMode, unlike the check in
        // onNext.
        if (findArticleById == null || TextUtils.isEmpty(findArticleById.id) || TextUtils.isEmpty(findArticleById.body)) {
            NewsDetailActivity.reportRequestResult(viewModel.newsId, 1, t, articleId, false, true);
            viewModel.loading.setValue(Boolean.TRUE);
            viewModel.loadingStep.setValue(3);
            return;
        }
        // When the fallback article is used, no request result is reported and loadingStep is left
        // unchanged.
        viewModel.saveToHistory(findArticleById);
        viewModel.buildItems(findArticleById);
        viewModel.loading.setValue(Boolean.TRUE);
    }

    @Override
    public void onComplete() {
    }
}
