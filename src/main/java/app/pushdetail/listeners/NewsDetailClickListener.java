/*
 * Clicks of the news detail list rows, the branch chosen by kind. Kind 0 is the empty-comments row
 * (the reader's avatar): it opens the comment input for the list's article, the one its
 * share-and-like row holds. Kind 1 is the "more" of the related topics row: it opens the topics
 * to follow.
 */
package app.pushdetail.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.activity.FollowExploreActivity;
import com.fentedex.news.newsdetail.push.NewsDetailAdapterKt;

import app.newsdetail.ArticleHolder;
import app.newsdetail.ValueHolder;

public final class NewsDetailClickListener implements View.OnClickListener {
    public final NewsDetailAdapterKt adapter;
    public final int kind;

    public NewsDetailClickListener(NewsDetailAdapterKt adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        if (kind == 1) {
            FollowExploreActivity.start(context);
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        for (ValueHolder<?> item : adapter.getCurrentList()) {
            if (item.value instanceof ArticleHolder && ((ArticleHolder) item.value).article != null) {
                CommentInputDialogFragment.newInstance(((ArticleHolder) item.value).article)
                        .show(((FragmentActivity) context).getSupportFragmentManager(), "TAG_ARTICLE");
                return;
            }
        }
    }
}
