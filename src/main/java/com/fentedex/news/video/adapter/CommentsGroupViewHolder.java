/*
 * Row in the video list that shows the comment section: the current user's avatar, the comment
 * count with a view-all link, and either a loading spinner, an inline comment list or an empty
 * placeholder. bind reads the CommentsGroupData in item, makes one of the three content views
 * visible, and builds a fresh CommentsAdapter on each call. Every view is null-checked because
 * findViewById returns null for ids missing from the layout.
 */
package com.fentedex.news.video.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.history.handlers.HistoryClickHandler;
import app.util4.FormatUtils;
import app.util9.ImageLoader;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.data.Comment;
import com.fentedex.news.video.contract.VideolistContract$Presenter;
import com.fentedex.news.video.data.CommentsGroupData;
import com.fentedex.news.lannetro.adapter.CommentsAdapter;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.LoadingViewNew;
import com.galviza.britenex.R;

import java.util.List;

public final class CommentsGroupViewHolder extends BaseViewHolder<CommentsGroupData> {

    public static final int VIEW_TYPE = 0;
    public CommentsAdapter adapter;
    public CircleImageView avatarView;
    public TextView commentNumText;
    public RecyclerView recyclerView;
    public View viewAllButton;
    public View emptyView;
    public LoadingViewNew loadingView;

    // Constructor
    public CommentsGroupViewHolder(Integer i, FragmentActivity a, Fragment f, View itemView) {
        super(i, a, f, itemView);
    }

    // Init View
    @Override
    public void initView(View itemView) {
        recyclerView = itemView.findViewById(R.id.rv_comments);
        viewAllButton = itemView.findViewById(R.id.view_all_comments);
        commentNumText = itemView.findViewById(R.id.tv_comment_num);
        emptyView = itemView.findViewById(R.id.view_empty);
        avatarView = itemView.findViewById(R.id.avatar_img);
        loadingView = itemView.findViewById(R.id.loading_view);

        // Comments are stacked with a plain LinearLayoutManager, set once per holder rather than
        // on every bind.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }

    // Init data
    @Override
    public void bind(int i, VideolistContract$Presenter p, List<? extends Object> payloads) {
        // With no item bound, nothing is changed and the views keep their previous state.
        if (this.item == null)
            return;

        // Signed out shows the default avatar; signed in without an avatar URL leaves the image
        // view unchanged.
        if (AccountHelper.getInstance().getAccount() == null) {
            if (avatarView != null)
                avatarView.setImageResource(R.drawable.ic_avatar_default);
        } else if (!TextUtils.isEmpty(AccountHelper.getInstance().getAvatarUrl())) {
            ImageLoader.loadImageWithPlaceholder(itemView.getContext(), AccountHelper.getInstance().getAvatarUrl(), avatarView, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
        }

        if (emptyView != null) {
            // Tapping the empty placeholder goes to a ClickHandler built with this holder.
            emptyView.setOnClickListener(new ClickHandler(this));
        }

        int commentNum = this.item.getCommentNum();
        // A count of zero or less hides both the count and the view-all link, and the view-all
        // click handler is attached only when the count is positive.
        if (commentNum > 0) {
            if (viewAllButton != null) {
                viewAllButton.setOnClickListener(new HistoryClickHandler(this));
            }
            if (commentNumText != null) {
                commentNumText.setText(FormatUtils.formatIntK(commentNum));
            }
            if (viewAllButton != null) {
                viewAllButton.setVisibility(View.VISIBLE);
            }
            if (commentNumText != null) {
                commentNumText.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewAllButton != null) {
                viewAllButton.setVisibility(View.GONE);
            }
            if (commentNumText != null) {
                commentNumText.setVisibility(View.GONE);
            }
        }

        // Loading takes priority: while the item reports loading, only the spinner shows, whatever
        // comments it holds.
        if (this.item.isLoading()) {
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
            if (loadingView != null)
                loadingView.setVisibility(View.VISIBLE);
        } else {
            // num stays null when the comments list is null; otherwise it is the list size, e.g. 3
            // comments show the list and 0 shows the placeholder.
            Integer num = null;
            if (item == null) {
                num = null;
            } else {
                List<Comment> commentsList = item.getCommentsList();
                if (commentsList != null) {
                    num = commentsList.size();
                }
            }

            if (num > 0) {
                if (recyclerView != null)
                    recyclerView.setVisibility(View.VISIBLE);
                if (emptyView != null)
                    emptyView.setVisibility(View.GONE);
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            } else {
                if (recyclerView != null)
                    recyclerView.setVisibility(View.GONE);
                if (emptyView != null)
                    emptyView.setVisibility(View.VISIBLE);
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }
        }

        // A new adapter is created on every bind with the item's topic id and the TAG_VIDEO tag,
        // and it replaces the one from the previous bind.
        adapter = new CommentsAdapter(activity, fragment, item == null ? null : item.getTopicId(), "TAG_VIDEO");
        // The adapter gets the item's comment list directly through its commentList field.
        adapter.comments = item == null ? null : item.getCommentsList();
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
