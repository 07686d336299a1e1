/*
 * A tap on the publisher's name in a repost row: opens the publisher's page unless the repost is
 * anonymous, as ActionClickListener does for the publisher's logo.
 */
package app.callback3;

import android.view.View;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.view.RepostAdapter;

public final class PublisherNameClickListener implements View.OnClickListener {

    private final ActionClickListener delegate;

    public PublisherNameClickListener(ListArticle article, RepostAdapter adapter) {
        this.delegate = new ActionClickListener(article, adapter);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
