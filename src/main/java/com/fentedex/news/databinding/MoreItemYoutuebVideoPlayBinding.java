/*
 * Holds typed references to a video item whose root is an ExConstraintLayout: a bottom action bar,
 * a ratio layout with a video view, a read-more text view and three nested bindings for follow
 * info, location tribe and video info. There is no bind factory, so callers must find or inflate
 * every view themselves and pass them to the constructor. Once built, the fields are final, and
 * getRoot hands back the same ExConstraintLayout the binding was constructed with.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public final class MoreItemYoutuebVideoPlayBinding implements ViewBinding {
    @NonNull
    public final ExConstraintLayout rootView;

    @NonNull
    public final BottomActionView bottomActionView;

    /**
     * A nested binding rather than a plain view, so its children are reached through this object's
     * own fields.
     */
    @NonNull
    public final MoreLayoutFollowInfoSmallBinding followInfo;

    @NonNull
    public final RatioLayout ratioLayout;

    @NonNull
    public final BaseVideoView videoView;

    @NonNull
    public final MoreLayoutLocationTribeBinding timeLocationContainer;

    @NonNull
    public final ReadMoreTextView readMoreText;

    @NonNull
    public final MoreLayoutVideoInfoBinding videoInfo;

    @NonNull
    public final BottomActionView actionButtons;

    @NonNull
    public final ReadMoreTextView tvTitle;

    @NonNull
    public final MoreLayoutVideoInfoBinding videoInfoContainer;

    @NonNull
    public final MoreLayoutFollowInfoSmallBinding llLabel;

    @NonNull
    public final BaseVideoView playView;

    @NonNull
    public final RatioLayout playContainer;

    /**
     * Callers supply every view and nested binding already resolved; no lookup or null check
     * happens here.
     */
    public MoreItemYoutuebVideoPlayBinding(@NonNull ExConstraintLayout rootView,
            @NonNull BottomActionView bottomActionView, @NonNull Barrier barrier, @NonNull ViewStub stub,
            @NonNull MoreLayoutFollowInfoSmallBinding followInfo, @NonNull RatioLayout ratioLayout,
            @NonNull BaseVideoView videoView, @NonNull MoreLayoutLocationTribeBinding locationTribe,
            @NonNull FlowLayout flowLayout, @NonNull TextView textView, @NonNull ReadMoreTextView readMoreText,
            @NonNull MoreLayoutVideoInfoBinding videoInfo) {
        // All fields are final, so the set of views a binding refers to is fixed for its lifetime.
        this.rootView = rootView;
        this.bottomActionView = bottomActionView;
        this.followInfo = followInfo;
        this.ratioLayout = ratioLayout;
        this.videoView = videoView;
        this.timeLocationContainer = locationTribe;
        this.readMoreText = readMoreText;
        this.videoInfo = videoInfo;
        this.actionButtons = bottomActionView;
        this.tvTitle = readMoreText;
        this.videoInfoContainer = videoInfo;
        this.llLabel = followInfo;
        this.playView = videoView;
        this.playContainer = ratioLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreItemYoutuebVideoPlayBinding bind(@NonNull View rootView) {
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

            id = R.id.stub;
            ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = R.id.ll_label;
            View followInfoView = ViewBindings.findChildViewById(rootView, id);
            if (followInfoView == null) {
                break missingId;
            }
            MoreLayoutFollowInfoSmallBinding followInfo = MoreLayoutFollowInfoSmallBinding.bind(followInfoView);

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

            id = R.id.time_location_container;
            View locationTribeView = ViewBindings.findChildViewById(rootView, id);
            if (locationTribeView == null) {
                break missingId;
            }
            MoreLayoutLocationTribeBinding locationTribe = MoreLayoutLocationTribeBinding.bind(locationTribeView);

            id = R.id.flow_layout;
            FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ReadMoreTextView readMoreText = ViewBindings.findChildViewById(rootView, id);
            if (readMoreText == null) {
                break missingId;
            }

            id = R.id.video_info_container;
            View videoInfoView = ViewBindings.findChildViewById(rootView, id);
            if (videoInfoView == null) {
                break missingId;
            }
            MoreLayoutVideoInfoBinding videoInfo = MoreLayoutVideoInfoBinding.bind(videoInfoView);

            return new MoreItemYoutuebVideoPlayBinding((ExConstraintLayout) rootView, bottomActionView, barrier, stub, followInfo, ratioLayout, videoView, locationTribe, flowLayout, textView, readMoreText, videoInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
