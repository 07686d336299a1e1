/*
 * Observes the push detail view model for the screen, the branch chosen by kind. Kind 0 takes the
 * loaded article: the first one gets the list adapter (web mode unless the screen shows the
 * original layout) and binds the comment bar. Kind 1 takes the loaded flag, which enables the
 * font and more buttons once the content is there. Kind 2 takes the comments-scroll event and
 * scrolls the list to the comment rows.
 */
package app.pushdetail.listeners;

import androidx.lifecycle.Observer;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;
import com.fentedex.news.newsdetail.push.PushNewsDetailAdapter;

public final class PushDetailArticleObserver implements Observer<Object> {
    public final PushNewsDetailActivity activity;
    public final int kind;

    public PushDetailArticleObserver(PushNewsDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                ListArticle article = (ListArticle) value;
                if (article == null) {
                    return;
                }
                if (activity.getPushNewsAdapter() == null) {
                    PushNewsDetailAdapter adapter = new PushNewsDetailAdapter(activity, article, !activity.isOriginalMode());
                    adapter.setClickListener(activity);
                    activity.setPushNewsAdapter(adapter);
                    activity.getPushBinding().detailRecyclerView.setAdapter(adapter);
                }
                activity.getPushBinding().bottomCommentView.bindData(article, "refer_article_detail", activity.getCommentListener());
                return;
            }
            case 1:
                activity.setButtonsEnabled(Boolean.TRUE.equals(value));
                return;
            default:
                if (Boolean.TRUE.equals(value)) {
                    activity.scrollToAdItem();
                }
        }
    }
}
