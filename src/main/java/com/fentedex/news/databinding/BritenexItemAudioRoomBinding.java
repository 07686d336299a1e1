/*
 * Binds an audio room card of the feed: the blurred back, the room picture, its name (timeText),
 * description (subtitleText) and online count (titleText), the live badge, the join button and
 * the included owner row.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.base.exposure.view.ExConstraintLayout;
import com.galviza.ui_component.widget.RadiusImageView;

public final class BritenexItemAudioRoomBinding implements ViewBinding {
    @NonNull
    public final ExConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatButton followButton;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final MoreLayoutFollowInfoSmallBinding followInfo;

    @NonNull
    public final View rightGap;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final RadiusImageView roomAvatar;

    public BritenexItemAudioRoomBinding(@NonNull ExConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton followButton,
            @NonNull AppCompatImageView avatarView, @NonNull AppCompatImageView badgeView,
            @NonNull AppCompatTextView titleText,
            @NonNull MoreLayoutFollowInfoSmallBinding followInfo, @NonNull View rightGap,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView timeText,
            @NonNull RadiusImageView roomAvatar) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.followButton = followButton;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.followInfo = followInfo;
        this.rightGap = rightGap;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.roomAvatar = roomAvatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
