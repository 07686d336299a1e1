/*
 * Binding for one template preview list item. It holds a video view, an icon image, a circular
 * avatar, and header, name, time, content, count and action texts, all as final fields, and
 * getRoot returns the root constraint layout. Every view is fixed at construction.
 */
package com.news.publication.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.news.player.newplayer.BaseVideoView;
import com.news.publication.widget.CircleImage;

public final class PostHolderViewTemplatePreviewPlayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * BaseVideoView comes from the project's player package, not from the Android framework.
     */
    @NonNull
    public final BaseVideoView videoView;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * The avatar is the project's CircleImage widget, not an AppCompat image view.
     */
    @NonNull
    public final CircleImage avatar;

    /**
     * Callers must pass all twelve views in exactly this order, with root first and action text
     * last. Six of them are AppCompatTextView (header, name, time, content, count, action), so a
     * misplaced one still compiles but binds the wrong text.
     */
    public PostHolderViewTemplatePreviewPlayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView headerText,
            @NonNull CircleImage avatar,
            @NonNull LinearLayoutCompat statusText,
            @NonNull BaseVideoView videoView,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView timeText,
            @NonNull RelativeLayout emptyView,
            @NonNull AppCompatTextView contentText,
            @NonNull AppCompatTextView countText,
            @NonNull AppCompatTextView actionText) {

        this.root = rootView;
        this.iconImage = iconImage;
        this.headerText = headerText;
        this.avatar = avatar;
        this.videoView = videoView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.countText = countText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }


}
