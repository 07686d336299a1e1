/*
 * Binds a full-screen video page: the player (or the YouTube player), the status bar spacer,
 * the info block with publisher, title and template, the right-hand buttons with their counts,
 * the comment bar, the position/duration view and the debug info. commentBar is the only view
 * that the constructor looks up itself, by the comment_bar id.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.ReadMoreTextView;
import com.fentedex.news.widget.SmartScrollView;
import com.galviza.britenex.R;
import com.google.android.youtube.player.YouTubePlayerViewX;
import com.like.LikeButton;
import com.news.player.exo.original.api.FullScreenPositionDurationView;
import com.news.player.newplayer.BaseVideoView;

public final class MoreHolderFullScreenVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LikeButton likeButton;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final HeaderImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivComment;

    @NonNull
    public final AppCompatImageView ivDownload;

    @NonNull
    public final AppCompatImageView ivFollow;

    @NonNull
    public final AppCompatImageView ivInput;

    @NonNull
    public final AppCompatImageView ivRepost;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final BaseVideoView playerLayout;

    @NonNull
    public final FullScreenPositionDurationView positionDuration;

    @NonNull
    public final LinearLayout rightButtons;

    @NonNull
    public final SmartScrollView infoLayout;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvDownloadNum;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRepostNum;

    @NonNull
    public final TextView tvShareNum;

    @NonNull
    public final ReadMoreTextView tvTitle;

    @NonNull
    public final MoreLayoutVideoInfoBinding debugInfo;

    @NonNull
    public final TextView videoTemplate;

    @NonNull
    public final View statusBar;

    @NonNull
    public final YouTubePlayerViewX youtubePlayerView;

    @NonNull
    public final LinearLayout commentBar;

    @NonNull
    public final AppCompatImageView downloadIcon;

    @NonNull
    public final BaseVideoView videoView;

    public MoreHolderFullScreenVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LikeButton btnLike, @NonNull Guideline guidelineCenter,
            @NonNull Guideline guidelineRight, @NonNull HeaderImageView ivAvatar,
            @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivDownload,
            @NonNull AppCompatImageView ivFollow, @NonNull AppCompatImageView ivIconComment,
            @NonNull AppCompatImageView ivRepost, @NonNull AppCompatImageView ivShare,
            @NonNull BaseVideoView playView,
            @NonNull FullScreenPositionDurationView positionDurationView,
            @NonNull LinearLayout rightButtons, @NonNull SmartScrollView scrollView,
            @NonNull TextView tvComment, @NonNull TextView tvCommentNum,
            @NonNull TextView tvDownloadNum, @NonNull TextView tvLikeNum, @NonNull TextView tvName,
            @NonNull TextView tvRepostNum, @NonNull TextView tvShareNum,
            @NonNull ReadMoreTextView tvTitle, @NonNull MoreLayoutVideoInfoBinding videoInfoBinding,
            @NonNull TextView videoTemplate, @NonNull View viewStatusBar,
            @NonNull YouTubePlayerViewX youtubePlayer) {
        this.rootView = rootView;
        this.likeButton = btnLike;
        this.guidelineCenter = guidelineCenter;
        this.guidelineRight = guidelineRight;
        this.ivAvatar = ivAvatar;
        this.ivComment = ivComment;
        this.ivDownload = ivDownload;
        this.ivFollow = ivFollow;
        this.ivInput = ivIconComment;
        this.ivRepost = ivRepost;
        this.ivShare = ivShare;
        this.playerLayout = playView;
        this.positionDuration = positionDurationView;
        this.rightButtons = rightButtons;
        this.infoLayout = scrollView;
        this.tvComment = tvComment;
        this.tvCommentNum = tvCommentNum;
        this.tvDownloadNum = tvDownloadNum;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
        this.tvRepostNum = tvRepostNum;
        this.tvShareNum = tvShareNum;
        this.tvTitle = tvTitle;
        this.debugInfo = videoInfoBinding;
        this.videoTemplate = videoTemplate;
        this.statusBar = viewStatusBar;
        this.youtubePlayerView = youtubePlayer;
        this.commentBar = rootView.findViewById(R.id.comment_bar);
        this.downloadIcon = ivDownload;
        this.videoView = playView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
