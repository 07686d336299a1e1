/*
 * Shows a flat list of comments, with every row inflated from the same comment layout. The adapter
 * owns the comments list, which callers fill before notifying. Each row is a CommentHolder that
 * resolves its child views once. On every bind, the holder passes the comment to CommentView and
 * its replies to ReplyPanel, using the fragment's fragment manager for both. Rows flagged as the
 * first of a section also show a section title.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.comment.CommentView;
import com.fentedex.news.data.Comment;
import com.fentedex.news.newsdetail.ReplyPanel;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter {
    public final String postId;
    public Fragment fragment;
    public Context context;
    public List<Comment> comments = new ArrayList<>();

    public CommentsAdapter(Context context, Fragment fragment, String matchInfo, String postId) {
        this.context = context;
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder ignores viewType and always creates a
        // CommentHolder, which the cast in onBindViewHolder relies on.
        return 0;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseCommentHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.more_layout_comment_item, parent, false));
    }

    public abstract class BaseCommentHolder extends RecyclerView.ViewHolder {

        public BaseCommentHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int pos);
    }

    public class CommentHolder extends BaseCommentHolder {
        public CommentView commentContainer;
        public ReplyPanel replyPanel;
        public TextView titleView;
        public View titleContainer;

        /**
         * Children are checked in a fixed order. The first one absent from the inflated layout
         * aborts construction, and the thrown exception names its resource. highlight_view must be
         * present but is not kept.
         */
        public CommentHolder(View itemView) {
            super(itemView);
            // id of the first required child that is missing, for the error message
            int missingId = R.id.comment_container;
            CommentView commentView = ViewBindings.findChildViewById(itemView, R.id.comment_container);
            if (commentView != null) {
                missingId = R.id.comments_title;
                TextView titleText = ViewBindings.findChildViewById(itemView, R.id.comments_title);
                if (titleText != null) {
                    missingId = R.id.highlight_view;
                    if (ViewBindings.findChildViewById(itemView, R.id.highlight_view) != null) {
                        missingId = R.id.reply_panel;
                        ReplyPanel panel = ViewBindings.findChildViewById(itemView, R.id.reply_panel);
                        if (panel != null) {
                            missingId = R.id.title_container;
                            LinearLayout container = ViewBindings.findChildViewById(itemView, R.id.title_container);
                            if (container != null) {
                                LinearLayout rootView = (LinearLayout) itemView;
                                replyPanel = panel;
                                titleContainer = container;
                                titleView = titleText;
                                commentContainer = commentView;
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bind(int pos) {
            Comment comment = comments.get(pos);
            // A section's first comment shows the header. Its own title is used when present;
            // otherwise isHot picks the label, so an untitled hot comment shows the hot-comments
            // string.
            if (comment.isFirst) {
                titleContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(comment.title)) {
                    titleView.setText(comment.title);
                } else {
                    titleView.setText(comment.isHot ? R.string.hot_comments : R.string.all_comments);
                }
            } else {
                // Holders are recycled, so the header is hidden explicitly to stop a header from a
                // previous binding staying visible.
                titleContainer.setVisibility(View.GONE);
            }
            // getFragmentManager returns null once the fragment is detached, so the child fragment
            // manager is used instead for the comment view while the fragment still has a host.
            if (fragment.getFragmentManager() != null) {
                commentContainer.bindComment(fragment.getFragmentManager(), comment, postId, false);
            } else if (fragment.getHost() != null) {
                commentContainer.bindComment(fragment.getChildFragmentManager(), comment, postId, false);
            }
            final List<Comment> replies = comment.replies;
            // Replies are shown only when there is at least one and the fragment still has a
            // fragment manager. Otherwise the panel is hidden, which also clears a panel left
            // visible by a recycled row.
            if (replies != null && replies.size() > 0 && fragment.getFragmentManager() != null) {
                replyPanel.setVisibility(View.VISIBLE);

                replyPanel.bindReplies(fragment.getFragmentManager(), comment, false);
            } else {
                replyPanel.setVisibility(View.GONE);
            }
        }
    }
}
