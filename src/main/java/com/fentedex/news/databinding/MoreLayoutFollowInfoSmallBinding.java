/*
 * Binds a small author-info layout whose root is a LinearLayout, exposing the follow button, logo,
 * name, role and time texts and the author group. The static bind method finds each required child
 * of a given root view by id, in a fixed order, and builds the binding only when all of them are
 * present. A single missing child stops the search and becomes a NullPointerException naming that
 * id, so a layout change that drops or renames any of these ids fails at bind time rather than
 * later.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

public final class MoreLayoutFollowInfoSmallBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FollowButton fbFollow;

    @NonNull
    public final HeaderImageView ivLogo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout viewGroupAuthor;


    @NonNull

    public final FollowButton followButton;


    @NonNull

    public final TextView nameText;


    @NonNull

    public final TextView timeText;


    @NonNull

    public final TextView roleText;


    @NonNull

    public final HeaderImageView logoImage;


    @NonNull

    public final LinearLayout rootLayout;

    /**
     * Takes every view located by bind, in the order bind finds them, and keeps the root plus six
     * of those views in final fields.
     */
    public MoreLayoutFollowInfoSmallBinding(@NonNull LinearLayout rootView, @NonNull FollowButton fbFollow, @NonNull AppCompatImageView ivFollowRecommend, @NonNull HeaderImageView ivLogo, @NonNull ImageView ivRejected, @NonNull TextView tvFree, @NonNull AppCompatTextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvRole, @NonNull TextView tvTime, @NonNull LinearLayout viewGroupAuthor, @NonNull LinearLayout viewGroupRole) {
        this.rootView = rootView;
        this.fbFollow = fbFollow;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
        this.tvRole = tvRole;
        this.tvTime = tvTime;
        this.viewGroupAuthor = viewGroupAuthor;

    
    this.followButton = fbFollow;

    
    this.nameText = tvName;

    
    this.timeText = tvTime;

    
    this.roleText = tvRole;

    
    this.logoImage = ivLogo;

    
    this.rootLayout = rootView;
    }

    /**
     * Looks up eleven child views under rootView and returns a binding that wraps rootView itself
     * as the root; rootView must be a LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static MoreLayoutFollowInfoSmallBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name
        int id = R.id.fb_follow;
        // Each lookup is cast to its expected widget type, so a view that has a matching id but a
        // different class throws ClassCastException instead of reaching the null check.
        FollowButton fbFollow = (FollowButton) ViewBindings.findChildViewById(rootView, R.id.fb_follow);
        // Each if nests the next lookup, so a check runs only while every earlier view has been
        // found, and id is updated just before each lookup so it always names the view being
        // tried.
        if (fbFollow != null) {
            id = R.id.iv_follow_recommend;
            AppCompatImageView ivFollowRecommend = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    R.id.iv_follow_recommend);
            if (ivFollowRecommend != null) {
                id = R.id.iv_logo;
                HeaderImageView ivLogo = (HeaderImageView) ViewBindings.findChildViewById(rootView, R.id.iv_logo);
                if (ivLogo != null) {
                    id = R.id.iv_rejected;
                    ImageView ivRejected = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_rejected);
                    if (ivRejected != null) {
                        id = R.id.tv_free;
                        TextView tvFree = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_free);
                        if (tvFree != null) {
                            id = R.id.tv_message;
                            AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                    R.id.tv_message);
                            if (tvMessage != null) {
                                id = R.id.tv_name;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                if (tvName != null) {
                                    id = R.id.tv_role;
                                    TextView tvRole = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_role);
                                    if (tvRole != null) {
                                        id = R.id.tv_time;
                                        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                        if (tvTime != null) {
                                            id = R.id.view_group_author;
                                            LinearLayout viewGroupAuthor = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                    R.id.view_group_author);
                                            if (viewGroupAuthor != null) {
                                                id = R.id.view_group_role;
                                                LinearLayout viewGroupRole = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                        R.id.view_group_role);
                                                if (viewGroupRole != null) {
                                                    // Reached only when all eleven lookups succeed; any
                                                    // null skips every remaining block and falls through
                                                    // to the throw below.
                                                    return new MoreLayoutFollowInfoSmallBinding((LinearLayout) rootView,
                                                            fbFollow, ivFollowRecommend, ivLogo, ivRejected, tvFree,
                                                            tvMessage, tvName, tvRole, tvTime, viewGroupAuthor,
                                                            viewGroupRole);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_logo is absent, id still holds R.id.iv_logo when control falls through,
        // so that id's full resource name is fetched here for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported, even when later ids are missing
        // too.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
