/*
 * Binds a comment section for one post: the signed-in user's avatar or a default, a "view all" row
 * with the total count, and a nested vertical list of the first comments, or an empty view when
 * there are none. bindData relies on the views that initViews looks up, so it must run after
 * initViews. bindData builds a new list adapter on every call. Payload updates are ignored. The
 * analytics report for the section takes its item id from the bound data.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.CommentClickListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.video.data.CommentsGroupData;
import com.fentedex.news.lannetro.adapter.CommentsAdapter;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import app.util4.FormatUtils;

import java.util.List;

import app.util9.ImageLoader;

import app.click3.SwitchClickListener;

import app.callback3.ArticleListView;

public class CommentsGroupViewHolder extends BaseViewHolder<CommentsGroupData> {

    public CircleImageView avatarImage;

    public LinearLayout viewAllContainer;
    public TextView commentsTitle;
    public RecyclerView commentsRecycler;
    public RelativeLayout emptyView;
    public TextView commentNumText;


    public static final int VIEW_TYPE_DEFAULT = 0;

    public CommentsGroupViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        commentsTitle = (TextView) itemView.findViewById(R.id.comments_title);
        commentsRecycler = (RecyclerView) itemView.findViewById(R.id.rv_comments);
        emptyView = itemView.findViewById(R.id.view_empty);
        avatarImage = itemView.findViewById(R.id.avatar_img);
        viewAllContainer = itemView.findViewById(R.id.view_all_comments);
        commentNumText = itemView.findViewById(R.id.tv_comment_num);

        // Nested scrolling is turned off so this inner list does not scroll on its own inside the
        // outer list. Focus is turned off so it does not take focus when it is bound.
        commentsRecycler.setNestedScrollingEnabled(false);
        commentsRecycler.setFocusable(false);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(commentsRecycler.getContext()));
    }

    @Override
    public void bindData() {
        // A null data leaves every view as it was from the previous bind.
        if (item == null) {
            return;
        }
        if ("recommend_list".equals(getRefer())) {
            commentsTitle.setVisibility(View.GONE);
        }

        // Signed-out users get the default avatar. For a signed-in user with an empty avatar URL,
        // no image is set, so the view keeps whatever drawable it already had.
        if (AccountHelper.getInstance().getAccount() == null) {
            avatarImage.setImageResource(R.drawable.ic_avatar_default);
        } else {
            String avatarUrl = AccountHelper.getInstance().getAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoader.loadImageWithPlaceholders(avatarImage, avatarUrl, null
                        , R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
            }
        }
        emptyView.setOnClickListener(new CommentClickListener(this));

        int commentNum = item.getCommentNum();
        // The row appears only above three comments. For example, a count of 3 hides it, while 4
        // shows it with the number formatted by FormatUtils.formatIntK.
        if (commentNum > 3) {
            viewAllContainer.setOnClickListener(new SwitchClickListener(this));
            commentNumText.setText(FormatUtils.formatIntK(commentNum));
            viewAllContainer.setVisibility(View.VISIBLE);
        } else {
            viewAllContainer.setVisibility(View.GONE);
        }

        // getCommentsList must not be null. An empty list swaps the recycler out for the empty
        // view.
        if (item.getCommentsList().size() > 0) {
            commentsRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            commentsRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // The comment list is handed to the adapter by reference, together with the topic id and
        // the "TAG_VIDEO" tag.
        CommentsAdapter mMicroblogNewsAdapter = new CommentsAdapter(activity, fragment, item.getTopicId(), "TAG_VIDEO");
        mMicroblogNewsAdapter.comments = (item.getCommentsList());
        commentsRecycler.setAdapter(mMicroblogNewsAdapter);
    }

    @Override
    public void bindPayloads(int positionInAdapter, ArticleListView articleListView, List<Object> payloads) {
    }

    @Override
    public Report.Builder buildReport(ListArticle listArticle) {
        return new Report.Builder()
                .itemId(item.getArticleId())
                .refer("microblog_detail")
                .actionParam("cmt_block");
    }
}
