/*
 * Opens article screens from the push news detail adapter when a view is clicked. The constructor
 * that was used decides the action: passing the adapter first opens the article's special topic
 * page, and passing the article first shows its comment list dialog, both hosted by the adapter's
 * activity.
 */
package app.pushdetail.listeners;

import android.view.View;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.push.PushNewsDetailAdapter;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 for the (adapter, article) order, 1 for the (article,
     * adapter) order.
     */
    public final int mode;
    public final ListArticle article;
    public final PushNewsDetailAdapter adapter;

    public ArticleClickListener(PushNewsDetailAdapter adapter, ListArticle article) {
        this.mode = 0;
        this.adapter = adapter;
        this.article = article;
    }

    public ArticleClickListener(ListArticle article, PushNewsDetailAdapter adapter) {
        this.mode = 1;
        this.article = article;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PushNewsDetailAdapter adapter = this.adapter;
                ListArticle article = this.article;
                // Both checks throw if the captured adapter or article is null, before anything is
                // launched.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(article, "$article");
                // Passes the article's special coverage id with "article_detail" as the source;
                // the third argument is always null.
                SpecialTopicActivity.launch(adapter.getActivity(), article.specialCoverageVO.getId(), null, "article_detail");
                return;
            default:
                ListArticle article2 = this.article;
                PushNewsDetailAdapter adapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(article2, "$article");
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                // The dialog is shown on the activity's support fragment manager with an empty
                // tag.
                CommnetListDialogFragment.newInstance(article2, false, "TAG_ARTICLE").show(adapter2.getActivity().getSupportFragmentManager(), "");
                return;
        }
    }
}
