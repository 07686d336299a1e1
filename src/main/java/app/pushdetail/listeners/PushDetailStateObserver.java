/*
 * Observes the push detail view model for the screen, the branch chosen by kind. Kind 0 takes the
 * recommended articles and shows them in the related-news panel. Kind 1 takes the article whose
 * counters were refreshed and rebinds the comment bar with them. Kind 2 takes the loading step:
 * 1 shows the loading view, 2 hides it, 3 (the article could not be loaded) shows the network
 * error, whose tap retries through the loading view's click handler.
 */
package app.pushdetail.listeners;

import androidx.lifecycle.Observer;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;
import com.fentedex.news.widget.LoadingView;

import java.util.Collections;
import java.util.List;

public final class PushDetailStateObserver implements Observer<Object> {
    public final PushNewsDetailActivity activity;
    public final int kind;

    public PushDetailStateObserver(PushNewsDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                List<ListArticle> articles = (List<ListArticle>) value;
                activity.updateRelatedNews(articles == null ? Collections.emptyList() : articles);
                return;
            }
            case 1: {
                ListArticle article = (ListArticle) value;
                if (article != null) {
                    activity.getPushBinding().bottomCommentView.bindData(article, "refer_article_detail", activity.getCommentListener());
                }
                return;
            }
            default: {
                Integer step = (Integer) value;
                LoadingView loadingView = activity.getPushBinding().loadingView;
                if (step == null) {
                    return;
                }
                if (step == 1) {
                    loadingView.showLoading("");
                } else if (step == 2) {
                    loadingView.hide();
                } else if (step == 3) {
                    activity.setButtonsEnabled(true);
                    loadingView.showNetworkError(0, null, null);
                }
            }
        }
    }
}
