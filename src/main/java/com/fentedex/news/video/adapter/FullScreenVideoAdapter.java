/*
 * Builds the full-screen pager items for a list of ListArticle entries and picks a layout per item
 * type. Type -4 gets the ad layout wrapped in FullScreenAdViewHolder, and every other type gets
 * the video layout wrapped in FullScreenVideoHolder. View creation looks up each required child by
 * id and fails at once with the resource name of the first one absent. Binding hands the article
 * and any payloads to the holder. Detach and recycle callbacks are forwarded so ad layouts and
 * holders react when they leave the screen or are reused. The constructor's activity and source
 * name go unchanged into every holder.
 */
package com.fentedex.news.video.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.databinding.MoreFullScreenAdBinding;
import com.fentedex.news.databinding.MoreHolderFullScreenVideoBinding;
import com.fentedex.news.databinding.MoreLayoutVideoInfoBinding;
import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.ReadMoreTextView;
import com.fentedex.news.widget.SmartScrollView;
import com.google.android.youtube.player.YouTubePlayerViewX;
import com.like.LikeButton;
import com.news.player.exo.original.api.FullScreenPositionDurationView;
import com.news.player.newplayer.BaseVideoView;
import com.galviza.ad.FullScreenAdLayout;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.LayoutInflaterUtils;

/**
 * Items live in ListAdapter's current list, which getItem reads, and new lists are diffed with the
 * callback passed to super in the constructor.
 */
public class FullScreenVideoAdapter extends ListAdapter<ListArticle, BaseFullScreenViewHolder> {

    /**
     * Both fields are read only in onCreateViewHolder, which passes them into each new holder of
     * either kind.
     */
    public final AppCompatActivity activity;
    public final String sourceName;

    public FullScreenVideoAdapter(AppCompatActivity activity, String sourceName) {
        super(new DiffUtil.ItemCallback<ListArticle>() {
            @Override
            public boolean areItemsTheSame(@NonNull ListArticle oldItem, @NonNull ListArticle newItem) {
                // Two entries count as the same item only when their identity hash codes match,
                // which in practice means the same object, so an equal article held in a new
                // instance is diffed as one removal plus one insertion rather than a change.
                return System.identityHashCode(oldItem) == System.identityHashCode(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ListArticle oldItem, @NonNull ListArticle newItem) {
                // Called only for pairs the previous check matched, so it decides whether an
                // article already on screen needs rebinding, using ListArticle's own equals.
                return oldItem.equals(newItem);
            }
        });
        this.activity = activity;
        this.sourceName = sourceName;
    }

    @Override
    public int getItemViewType(int position) {
        // The article's own type drives both the layout choice in onCreateViewHolder and
        // RecyclerView's pooling, so a holder is only reused for items of the same type.
        return getItem(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseFullScreenViewHolder holder, int position) {
        // Full-bind path that hands the current article to the holder's setArticle.
        holder.setArticle(getItem(position));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseFullScreenViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView calls this overload for every bind, with an empty list when no partial
        // update was asked for; since it does not call super, each bind reaches the holder's bind
        // with the article and that list.
        holder.bind(getItem(position), payloads);
    }

    @NonNull
    @Override
    public BaseFullScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than -4 falls into the video layout, so an article type with no layout of
        // its own is still inflated as a video item.
        if (viewType != -4) {
            View itemView = LayoutInflaterUtils.inflateView(parent, R.layout.more_holder_full_screen_video, parent, false);
            // bind the video item views, reporting the first one that is missing
            int id;
            // Each break leaves the block with id still set to the view just looked up, so the
            // exception after the block names the first missing child; reaching the return means
            // every view was found.
            missingId: {
                id = R.id.btn_like;
                LikeButton btnLike = ViewBindings.findChildViewById(itemView, id);
                if (btnLike == null) {
                    break missingId;
                }
                id = R.id.guideline_center;
                Guideline guidelineCenter = ViewBindings.findChildViewById(itemView, id);
                if (guidelineCenter == null) {
                    break missingId;
                }
                id = R.id.guideline_right;
                Guideline guidelineRight = ViewBindings.findChildViewById(itemView, id);
                if (guidelineRight == null) {
                    break missingId;
                }
                id = R.id.iv_avatar;
                HeaderImageView ivAvatar = ViewBindings.findChildViewById(itemView, id);
                if (ivAvatar == null) {
                    break missingId;
                }
                id = R.id.iv_comment;
                AppCompatImageView ivComment = ViewBindings.findChildViewById(itemView, id);
                if (ivComment == null) {
                    break missingId;
                }
                id = R.id.iv_download;
                AppCompatImageView ivDownload = ViewBindings.findChildViewById(itemView, id);
                if (ivDownload == null) {
                    break missingId;
                }
                id = R.id.iv_follow;
                AppCompatImageView ivFollow = ViewBindings.findChildViewById(itemView, id);
                if (ivFollow == null) {
                    break missingId;
                }
                id = R.id.iv_icon_comment;
                AppCompatImageView ivIconComment = ViewBindings.findChildViewById(itemView, id);
                if (ivIconComment == null) {
                    break missingId;
                }
                id = R.id.iv_repost;
                AppCompatImageView ivRepost = ViewBindings.findChildViewById(itemView, id);
                if (ivRepost == null) {
                    break missingId;
                }
                id = R.id.iv_share;
                AppCompatImageView ivShare = ViewBindings.findChildViewById(itemView, id);
                if (ivShare == null) {
                    break missingId;
                }
                id = R.id.playView;
                BaseVideoView playView = ViewBindings.findChildViewById(itemView, id);
                if (playView == null) {
                    break missingId;
                }
                id = R.id.position_duration_view;
                FullScreenPositionDurationView positionDurationView = ViewBindings.findChildViewById(itemView, id);
                if (positionDurationView == null) {
                    break missingId;
                }
                id = R.id.right_buttons;
                LinearLayout rightButtons = ViewBindings.findChildViewById(itemView, id);
                if (rightButtons == null) {
                    break missingId;
                }
                id = R.id.scroll_view;
                SmartScrollView scrollView = ViewBindings.findChildViewById(itemView, id);
                if (scrollView == null) {
                    break missingId;
                }
                id = R.id.tv_comment;
                TextView tvComment = ViewBindings.findChildViewById(itemView, id);
                if (tvComment == null) {
                    break missingId;
                }
                id = R.id.tv_comment_num;
                TextView tvCommentNum = ViewBindings.findChildViewById(itemView, id);
                if (tvCommentNum == null) {
                    break missingId;
                }
                id = R.id.tv_download_num;
                TextView tvDownloadNum = ViewBindings.findChildViewById(itemView, id);
                if (tvDownloadNum == null) {
                    break missingId;
                }
                id = R.id.tv_like_num;
                TextView tvLikeNum = ViewBindings.findChildViewById(itemView, id);
                if (tvLikeNum == null) {
                    break missingId;
                }
                id = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(itemView, id);
                if (tvName == null) {
                    break missingId;
                }
                id = R.id.tv_repost_num;
                TextView tvRepostNum = ViewBindings.findChildViewById(itemView, id);
                if (tvRepostNum == null) {
                    break missingId;
                }
                id = R.id.tv_share_num;
                TextView tvShareNum = ViewBindings.findChildViewById(itemView, id);
                if (tvShareNum == null) {
                    break missingId;
                }
                id = R.id.tv_title;
                ReadMoreTextView tvTitle = ViewBindings.findChildViewById(itemView, id);
                if (tvTitle == null) {
                    break missingId;
                }
                id = R.id.video_info_container;
                View videoInfoContainer = ViewBindings.findChildViewById(itemView, id);
                if (videoInfoContainer == null) {
                    break missingId;
                }
                // The info container is an included layout, so it is wrapped in its own binding
                // before being handed to the outer binding.
                MoreLayoutVideoInfoBinding videoInfoBinding = MoreLayoutVideoInfoBinding.bind(videoInfoContainer);
                id = R.id.video_template;
                TextView videoTemplate = ViewBindings.findChildViewById(itemView, id);
                if (videoTemplate == null) {
                    break missingId;
                }
                id = R.id.view_status_bar;
                View viewStatusBar = ViewBindings.findChildViewById(itemView, id);
                if (viewStatusBar == null) {
                    break missingId;
                }
                id = R.id.youtube_player;
                YouTubePlayerViewX youtubePlayer = ViewBindings.findChildViewById(itemView, id);
                if (youtubePlayer == null) {
                    break missingId;
                }
                // Argument order must match the binding constructor, and the root is cast to
                // ConstraintLayout, so the layout's root element must be one.
                MoreHolderFullScreenVideoBinding binding = new MoreHolderFullScreenVideoBinding((ConstraintLayout) itemView,
                        btnLike, guidelineCenter, guidelineRight, ivAvatar,
                        ivComment, ivDownload, ivFollow, ivIconComment, ivRepost,
                        ivShare, playView, positionDurationView, rightButtons, scrollView,
                        tvComment, tvCommentNum, tvDownloadNum, tvLikeNum, tvName,
                        tvRepostNum, tvShareNum, tvTitle, videoInfoBinding, videoTemplate,
                        viewStatusBar, youtubePlayer);
                return new FullScreenVideoHolder(activity, sourceName, binding);
            }
            // Reached only through a break: a layout without tv_share_num, for example, leaves id
            // at that view's id and the message reports its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }
        // Type -4 path: the ad layout needs only the ad container and a progress bar under a
        // FrameLayout root.
        View itemView = LayoutInflaterUtils.inflateView(parent, R.layout.more_full_screen_ad, parent, false);
        int id;
        missingId: {
            id = R.id.ad_layout;
            FullScreenAdLayout adLayout = ViewBindings.findChildViewById(itemView, id);
            if (adLayout == null) {
                break missingId;
            }
            id = com.facebook.login.R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(itemView, id);
            if (progressBar == null) {
                break missingId;
            }
            MoreFullScreenAdBinding binding = new MoreFullScreenAdBinding((FrameLayout) itemView, adLayout, progressBar);
            return new FullScreenAdViewHolder(activity, sourceName, binding);
        }
        // Same failure path as the video branch, naming whichever of the two views was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseFullScreenViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only ad holders are notified, so their ad layout learns that it left the window; video
        // holders get no extra call here.
        if (holder instanceof FullScreenAdViewHolder) {
            ((FullScreenAdViewHolder) holder).binding.adLayout.recycle();
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseFullScreenViewHolder holder) {
        super.onViewRecycled(holder);
        // The holder's recycle runs once per recycled view, before the same holder is bound to a
        // different article.
        holder.recycle();
    }
}
