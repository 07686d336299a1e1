/*
 * Keeps typed references to the views of one inflated layout whose root is an ExConstraintLayout,
 * exposing a BottomActionView, a RatioLayout, a BaseVideoView, a ReadMoreTextView and a nested
 * binding for an included video-info layout. The constructor receives every view and sub-binding
 * in a single call and stores the exposed ones in final fields, so the references never change
 * after creation. getRoot returns the stored root, which callers use to add the whole layout to a
 * parent.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.widget.FlowLayout;
import com.fentedex.common.widget.RatioLayout;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.ReadMoreTextView;
import com.fentedex.news.widget.base.exposure.view.ExConstraintLayout;
import com.galviza.britenex.R;
import com.news.player.newplayer.BaseVideoView;

public final class MoreItemMicroBlogVideoPlayBinding implements ViewBinding {

    @NonNull
    public final ExConstraintLayout rootLayout;

    @NonNull
    public final BottomActionView bottomActionView;

    @NonNull
    public final RatioLayout ratioLayout;

    @NonNull
    public final BaseVideoView videoView;

    @NonNull
    public final ReadMoreTextView readMoreTextView;

    /**
     * Nested binding for an included layout; its own getRoot gives that part's root view, and its
     * inner views are reached through it rather than through this class.
     */
    @NonNull
    public final MoreLayoutVideoInfoBinding videoInfoContainer;


    @NonNull

    public final BaseVideoView playView;


    @NonNull

    public final RatioLayout playContainer;


    @NonNull

    public final ReadMoreTextView tvTitle;


    @NonNull

    public final BottomActionView actionButtons;

    /**
     * All arguments are marked non-null, so a caller must supply every view and sub-binding,
     * including the nested ones, before the binding exists.
     */
    public MoreItemMicroBlogVideoPlayBinding(
            @NonNull ExConstraintLayout rootLayout,
            @NonNull BottomActionView bottomActionView,
            @NonNull Barrier barrier,
            @NonNull ViewStub containerViewStub,
            @NonNull MoreLayoutFollowInfoSmallBinding includeLayoutFollowInfoSmall,
            @NonNull RatioLayout ratioLayout,
            @NonNull BaseVideoView videoView,
            @NonNull MoreLayoutLocationTribeBinding includeLayoutLocationTribe,
            @NonNull FlowLayout tagLayout,
            @NonNull TextView textViewTitle,
            @NonNull AppCompatTextView textViewTranslate,
            @NonNull ReadMoreTextView readMoreTextView,
            @NonNull MoreLayoutVideoInfoBinding videoInfoBinding
    ) {
        this.rootLayout = rootLayout;
        this.bottomActionView = bottomActionView;
        this.ratioLayout = ratioLayout;
        this.videoView = videoView;
        this.readMoreTextView = readMoreTextView;
        this.videoInfoContainer = videoInfoBinding;

    
    this.playView = videoView;

    
    this.playContainer = ratioLayout;

    
    this.tvTitle = readMoreTextView;

    
    this.actionButtons = bottomActionView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


    @NonNull

    public static MoreItemMicroBlogVideoPlayBinding bind(@NonNull View rootView) {

    
    int id;

    
    missingId: {

    
    
    id = R.id.action_buttons;

    
    
    BottomActionView bottomActionView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (bottomActionView == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.barrier;

    
    
    Barrier barrier = ViewBindings.findChildViewById(rootView, id);

    
    
    if (barrier == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.container_view_stub;

    
    
    ViewStub containerViewStub = ViewBindings.findChildViewById(rootView, id);

    
    
    if (containerViewStub == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.include_layout_follow_info_small;

    
    
    View includeLayoutFollowInfoSmallView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (includeLayoutFollowInfoSmallView == null) {

    
    
    
    break missingId;

    
    
    }

    
    
    MoreLayoutFollowInfoSmallBinding includeLayoutFollowInfoSmall = MoreLayoutFollowInfoSmallBinding.bind(includeLayoutFollowInfoSmallView);


    
    
    id = R.id.play_container;

    
    
    RatioLayout ratioLayout = ViewBindings.findChildViewById(rootView, id);

    
    
    if (ratioLayout == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.play_view;

    
    
    BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (videoView == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.include_layout_location_tribe;

    
    
    View includeLayoutLocationTribeView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (includeLayoutLocationTribeView == null) {

    
    
    
    break missingId;

    
    
    }

    
    
    MoreLayoutLocationTribeBinding includeLayoutLocationTribe = MoreLayoutLocationTribeBinding.bind(includeLayoutLocationTribeView);


    
    
    id = R.id.tag_layout;

    
    
    FlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);

    
    
    if (tagLayout == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.text_view_title;

    
    
    TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);

    
    
    if (textViewTitle == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.text_view_translate;

    
    
    AppCompatTextView textViewTranslate = ViewBindings.findChildViewById(rootView, id);

    
    
    if (textViewTranslate == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.tv_title;

    
    
    ReadMoreTextView readMoreTextView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (readMoreTextView == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.video_info_container;

    
    
    View videoInfoBindingView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (videoInfoBindingView == null) {

    
    
    
    break missingId;

    
    
    }

    
    
    MoreLayoutVideoInfoBinding videoInfoBinding = MoreLayoutVideoInfoBinding.bind(videoInfoBindingView);


    
    
    return new MoreItemMicroBlogVideoPlayBinding((ExConstraintLayout) rootView, bottomActionView, barrier, containerViewStub, includeLayoutFollowInfoSmall, ratioLayout, videoView, includeLayoutLocationTribe, tagLayout, textViewTitle, textViewTranslate, readMoreTextView, videoInfoBinding);

    
    }

    
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
