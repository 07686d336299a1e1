/*
 * Turns a list of TypedItem rows into a comment page: each item's type picks a holder in
 * onCreateViewHolder, and each holder reads items by position in bindItem. Type 1 is a comment
 * with an optional section heading and up to two replies, 2 a title with a close button, 3 a list
 * of related articles, 4 an avatar row, and any other type falls to OriginalCommentViewHolder. The
 * owning fragment replaces the items and notifies the adapter; apart from that list the adapter
 * keeps only the activity, fragment and tag it was given.
 */
package com.fentedex.news.newsdetail.original;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.adapter.RelatedNewsAdapter;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.comment.CommentView;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.ReplyPanel;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickHandler;
import app.newsdetail.comments.TypedItem;
import app.history.handlers.HistoryClickHandler;
import app.imageload.ImageLoader;
import app.util9.ServiceLocator;

/**
 * 原创评论页adapter
 */
public class OriginalCommentsAdapter extends RecyclerView.Adapter {


    /**
     * Filled by the owning fragment, which clears and refills it before notifyDataSetChanged;
     * getItemViewType and every bindItem read it by position.
     */
    public List<TypedItem> items = new ArrayList<>();
    public FragmentActivity activity;
    public final String tag;
    public Fragment fragment;
    public ICircle circle;

    public OriginalCommentsAdapter(Context context, Fragment fragment, ICircle circle, String tag) {
        this.circle = circle;
        // The context must be a FragmentActivity, or this cast throws ClassCastException; its
        // support FragmentManager is used when comments are bound.
        this.activity = (FragmentActivity) context;
        circle.getTopicId();
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every created holder extending BaseViewHolder2.
        BaseViewHolder2 viewHolder = (BaseViewHolder2) holder;
        viewHolder.bindItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The values match TypedItem.type as set in the fragment's renderItems: 2 for the title, 3
        // for related articles, 4 for the row added when there are no comments.
        if (viewType == 1) {
            return new CommentViewHolder(LayoutInflater.from(activity).inflate(R.layout.more_layout_comment_item, parent, false), null);
        } else if (viewType == 2) {
            return new TitleViewHolder(LayoutInflater.from(activity).inflate(R.layout.more_item_original_comment_title_layout, parent, false));
        } else if (viewType == 3) {
            return new RelatedNewsViewHolder2(LayoutInflater.from(activity).inflate(R.layout.more_list_original_related_news, parent, false));
        } else if (viewType == 4) {
            return new AvatarViewHolder(LayoutInflater.from(activity).inflate(R.layout.more_layout_comment_empty_item, parent, false));
        } else {
            return new OriginalCommentViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.more_layout_bottom_empty_item, parent, false));
        }
    }

    public class AvatarViewHolder extends BaseViewHolder2{
        public CircleImageView avatarView;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_img);
            // Click behaviour lives in HistoryClickHandler, which receives this holder.
            itemView.setOnClickListener(new HistoryClickHandler(this));
        }

        @Override
        public void bindItem(int position) {
            // Signed out shows the default drawable; signed in loads the avatar URL, passing the
            // default drawable twice. With no registered ImageLoader or an empty URL nothing is
            // set, so a recycled view keeps its previous image.
            if (AccountHelper.getInstance().getAccount() == null) {
                avatarView.setImageResource(R.drawable.ic_avatar_default);
            } else {
                String imgUrl = AccountHelper.getInstance().getAvatarUrl();
                ImageLoader imageLoader = ServiceLocator.getService(ImageLoader.class);
                if (imageLoader != null && !TextUtils.isEmpty(imgUrl)) {
                    imageLoader.load(avatarView.getContext(), imgUrl, avatarView, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
                }
            }
        }
    }

    /**
     * Inner, non-static class so each holder can reach the adapter's items, activity and fragment.
     */
    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public final OriginalCommentsAdapter adapter = OriginalCommentsAdapter.this;

        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(int position);
    }

    public class RelatedNewsViewHolder2 extends BaseViewHolder2 {
        public final RecyclerView relatedList;

        public RelatedNewsViewHolder2(View itemView) {
            super(itemView);
            relatedList = itemView.findViewById(R.id.ry_news);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void bindItem(int position) {
            TypedItem val = items.get(position);
            // A new RelatedNewsAdapter is built on every bind; each element is cast to
            // ListArticle, so a non-article element throws ClassCastException.
            if (val != null && val.data instanceof List) {
                RelatedNewsAdapter adapter = new RelatedNewsAdapter(fragment, activity, null);
                adapter.isNewsRecommendComment = true;
                relatedList.setAdapter(adapter);
                Object object = val.data;
                List elements = new ArrayList();
                if (object instanceof List) {
                    for (Object o : (List) object) {
                        elements.add(ListArticle.class.cast(o));
                    }
                }
                adapter.setArticles(elements);
            }
        }
    }

    public class TitleViewHolder extends BaseViewHolder2 {
        public final TextView titleView;
        public final ImageView closeButton;

        public TitleViewHolder(View itemView) {
            super(itemView);
            closeButton = itemView.findViewById(R.id.iv_original_comment_close);
            titleView = itemView.findViewById(R.id.tv_original_comment_title);
        }

        @Override
        public void bindItem(int position) {
            TypedItem val = items.get(position);
            if (val == null) {
                return;
            }
            Object data = val.data;
            // Text and close listener are set only when the data is a String; with other data the
            // row keeps whatever a recycled view held.
            if (data instanceof String) {
                titleView.setText((String) data);
                closeButton.setOnClickListener(new ClickHandler(this));
            }
        }
    }

    public class CommentViewHolder extends BaseViewHolder2 {
        public CommentView commentView;
        public View titleContainer;
        public TextView titleView;
        public ReplyPanel replyPanel;

        public CommentViewHolder(View itemView, OriginalCommentViewHolder commentViewHolder) {
            super(itemView);
            replyPanel = itemView.findViewById(R.id.reply_panel);
            titleContainer = itemView.findViewById(R.id.title_container);
            titleView = itemView.findViewById(R.id.comments_title);
            commentView = itemView.findViewById(R.id.comment_container);
        }

        @Override
        public void bindItem(int position) {
            // Type-1 rows must carry a Comment; null data throws at comment.isFirst.
            Comment comment = (Comment) items.get(position).data;
            // Only the first comment of a section shows the heading: the comment's own title when
            // it is non-empty, otherwise the hot or all-comments string chosen by isHot.
            if (comment.isFirst) {
                titleContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(comment.title)) {
                    titleView.setText(comment.title);
                } else {
                    titleView.setText(comment.isHot ? R.string.hot_comments : R.string.all_comments);
                }
            } else {
                titleContainer.setVisibility(View.GONE);
            }
            //UI显示操作
            commentView.bindComment(activity.getSupportFragmentManager(), comment, tag, true);
            List<Comment> commentsList = comment.replies;
            // The panel's own visibility is set here because show never changes it; a comment with
            // three replies shows only the first two in the panel.
            if (commentsList != null && commentsList.size() > 0) {
                replyPanel.setVisibility(View.VISIBLE);
                replyPanel.show(activity.getSupportFragmentManager(), comment);
            } else {
                replyPanel.setVisibility(View.GONE);
            }
        }
    }
}
