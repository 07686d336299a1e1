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

import com.fentedex.common.widget.FlowLayout;
import com.fentedex.common.widget.RatioLayout;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.ReadMoreTextView;
import com.fentedex.news.widget.base.exposure.view.ExConstraintLayout;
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

    public final TextView tvTitle;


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

    
    this.tvTitle = textViewTitle;

    
    this.actionButtons = bottomActionView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
