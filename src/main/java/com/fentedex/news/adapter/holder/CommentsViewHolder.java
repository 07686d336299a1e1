/*
 * Binds one row of a comment list. It shows an "all comments" header only above the first comment,
 * draws the comment itself through CommentView, and shows a reply panel only when the comment has
 * replies. A payload bind with no payloads falls back to a full bind. Non-empty payloads change
 * nothing.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.comment.CommentView;
import com.fentedex.news.data.ListComment;
import com.fentedex.news.newsdetail.ReplyPanel;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.ArticleListView;

public class CommentsViewHolder extends BaseViewHolder<ListComment> {
    public View titleContainer;
    public TextView commentsTitle;
    public CommentView commentContainer;
    public ReplyPanel replyPanel;

    public CommentsViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        replyPanel = itemView.findViewById(R.id.reply_panel);
        titleContainer = itemView.findViewById(R.id.title_container);
        commentsTitle = (TextView) itemView.findViewById(R.id.comments_title);
        commentContainer = itemView.findViewById(R.id.comment_container);
    }

    @Override
    public void bindPayloads(int positionInAdapter, ArticleListView articleListView, List<Object> payloads) {
        // CollectionUtils.isEmpty treats a null list and an empty list alike, so both cause a full
        // rebind.
        if (CollectionUtils.isEmpty(payloads)) {
            bindData();
        }
    }

    @Override
    public void bindData() {
        // data itself must not be null. A null comment leaves every view untouched.
        if (item.comment != null) {
            if (item.comment.isFirst) {
                titleContainer.setVisibility(View.VISIBLE);
                commentsTitle.setText(R.string.all_comments);
            } else {
                titleContainer.setVisibility(View.GONE);
            }
            commentContainer.bindComment(activity.getSupportFragmentManager(), item.comment, "micro_blog_detail", true);

            // The reply panel is shown only for a non-null, non-empty replies list. Otherwise it
            // is hidden, so a recycled row does not keep an earlier comment's replies.
            if (item.comment.replies != null && item.comment.replies.size() > 0) {
                replyPanel.setVisibility(View.VISIBLE);
                replyPanel.show(activity.getSupportFragmentManager(), item.comment);
            } else {
                replyPanel.setVisibility(View.GONE);
            }
        }
    }
}
