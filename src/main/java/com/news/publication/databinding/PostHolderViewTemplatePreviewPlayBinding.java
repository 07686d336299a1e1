/*
 * Binding for one template preview list item. It holds a video view, an icon image, a circular
 * avatar, and header, name, time, content, count and action texts, all as final fields, and
 * getRoot returns the root constraint layout. Every view is fixed at construction.
 */
package com.news.publication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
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
    public final AppCompatTextView tempName;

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


    @NonNull

    public final BaseVideoView playerView;


    @NonNull

    public final AppCompatImageView btBack;


    @NonNull

    public final AppCompatTextView startMaking;


    @NonNull

    public final AppCompatTextView btFollow;


    @NonNull

    public final CircleImage ivUserLogo;


    @NonNull

    public final AppCompatTextView tvUserName;


    @NonNull

    public final AppCompatTextView tvViewNum;


    @NonNull

    public final AppCompatTextView tvPhotoNum;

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
        this.tempName = headerText;
        this.avatar = avatar;
        this.videoView = videoView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.countText = countText;
        this.actionText = actionText;

    
    this.playerView = videoView;

    
    this.btBack = iconImage;

    
    this.startMaking = countText;

    
    this.btFollow = actionText;

    
    this.ivUserLogo = avatar;

    
    this.tvUserName = nameText;

    
    this.tvViewNum = timeText;

    
    this.tvPhotoNum = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }


    @NonNull

    public static PostHolderViewTemplatePreviewPlayBinding inflate(@NonNull LayoutInflater inflater) {

    
    return inflate(inflater, null, false);

    }


    @NonNull

    public static PostHolderViewTemplatePreviewPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    View root = inflater.inflate(R.layout.post_holder_view_template_preview_play, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static PostHolderViewTemplatePreviewPlayBinding bind(@NonNull View rootView) {

    
    int id;

    
    missingId: {

    
    
    id = R.id.bt_back;

    
    
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);

    
    
    if (iconImage == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.temp_name;

    
    
    AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (headerText == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.iv_user_logo;

    
    
    CircleImage avatar = ViewBindings.findChildViewById(rootView, id);

    
    
    if (avatar == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.status_text;

    
    
    LinearLayoutCompat statusText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (statusText == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.player_view;

    
    
    BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (videoView == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.tv_user_name;

    
    
    AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (nameText == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.tv_view_num;

    
    
    AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (timeText == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.empty_view;

    
    
    RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (emptyView == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.tv_photo_num;

    
    
    AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (contentText == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.start_making;

    
    
    AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (countText == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.bt_follow;

    
    
    AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (actionText == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    return new PostHolderViewTemplatePreviewPlayBinding((ConstraintLayout) rootView, iconImage, headerText, avatar, statusText, videoView, nameText, timeText, emptyView, contentText, countText, actionText);

    
    }

    
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
