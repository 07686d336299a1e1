/*
 * Binds an already-built follow-info block: four RelativeLayout rows, two indicator views and
 * eight TextViews under a LinearLayout root. Unlike the inflate methods nearby, bind takes an
 * existing view and searches only beneath it. HomepageMeTopLayoutBinding supplies that view as its
 * visitors_container child. Fourteen lookups run in a fixed order, and the first miss throws a
 * NullPointerException naming that id, so the binding is either complete or not created.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class LayoutItemFollowInfoBinding implements ViewBinding {
    /**
     * The view given to bind itself, cast to LinearLayout. A root of any other type raises
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as a plain View, so any view class carrying the id red_point_followers satisfies the
     * lookup.
     */
    @NonNull
    public final View redPointFollowers;

    /**
     * Also a plain View, found by id red_point_visitors. Like the other indicator, only its
     * presence is checked.
     */
    @NonNull
    public final View redPointVisitors;

    /**
     * One of the four RelativeLayout rows. Each is found by its own rl_ id and cast by the generic
     * lookup, so a view of another class with that id would fail at the assignment.
     */
    @NonNull
    public final RelativeLayout followingLayout;

    @NonNull
    public final RelativeLayout followsLayout;

    @NonNull
    public final RelativeLayout friendsLayout;

    @NonNull
    public final RelativeLayout visitorsLayout;

    @NonNull
    public final TextView followersText;

    @NonNull
    public final TextView followingText;

    @NonNull
    public final TextView followingNumText;

    @NonNull
    public final TextView followsNumText;

    @NonNull
    public final TextView friendsText;

    @NonNull
    public final TextView friendsNumText;

    @NonNull
    public final TextView visitorsText;

    @NonNull
    public final TextView visitorsNumText;

    @NonNull
    public final LinearLayout container;

    /**
     * Stores all fifteen references in the order bind passes them. Swapping two same-typed
     * arguments here would silently mislabel views, because only the types are checked.
     */
    public LayoutItemFollowInfoBinding(@NonNull LinearLayout root, @NonNull View redPointFollowers,
                                        @NonNull View redPointVisitors, @NonNull RelativeLayout followingLayout,
                                        @NonNull RelativeLayout followsLayout, @NonNull RelativeLayout friendsLayout,
                                        @NonNull RelativeLayout visitorsLayout, @NonNull TextView followersText,
                                        @NonNull TextView followingText, @NonNull TextView followingNumText,
                                        @NonNull TextView followsNumText, @NonNull TextView friendsText,
                                        @NonNull TextView friendsNumText, @NonNull TextView visitorsText,
                                        @NonNull TextView visitorsNumText) {
        this.root = root;
        this.redPointFollowers = redPointFollowers;
        this.redPointVisitors = redPointVisitors;
        this.followingLayout = followingLayout;
        this.followsLayout = followsLayout;
        this.friendsLayout = friendsLayout;
        this.visitorsLayout = visitorsLayout;
        this.followersText = followersText;
        this.followingText = followingText;
        this.followingNumText = followingNumText;
        this.followsNumText = followsNumText;
        this.friendsText = friendsText;
        this.friendsNumText = friendsNumText;
        this.visitorsText = visitorsText;
        this.visitorsNumText = visitorsNumText;
        this.container = root;
    }

    /**
     * Returns the LinearLayout root, which is the same object the caller passed to bind.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Does not inflate or attach anything. The caller owns rootView and its place in the
     * hierarchy, and this method only reads the tree beneath it.
     */
    @NonNull
    public static LayoutItemFollowInfoBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. For example, if tv_friends_num is missing,
        // eleven lookups have already passed, id ends as R.id.tv_friends_num, and the message
        // names that view.
        int id = R.id.red_point_followers;
        // ViewBindings.findChildViewById searches beneath rootView and returns null when no
        // descendant has the id, which is what drives the nested null checks.
        View redPointFollowers = ViewBindings.findChildViewById(rootView, id);
        if (redPointFollowers != null) {
            id = R.id.red_point_visitors;
            View redPointVisitors = ViewBindings.findChildViewById(rootView, id);
            if (redPointVisitors != null) {
                id = R.id.rl_following;
                RelativeLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
                if (followingLayout != null) {
                    id = R.id.rl_follows;
                    RelativeLayout followsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (followsLayout != null) {
                        id = R.id.rl_friends;
                        RelativeLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
                        if (friendsLayout != null) {
                            id = R.id.rl_visitors;
                            RelativeLayout visitorsLayout = ViewBindings.findChildViewById(rootView, id);
                            if (visitorsLayout != null) {
                                id = R.id.tv_followers;
                                TextView followersText = ViewBindings.findChildViewById(rootView, id);
                                if (followersText != null) {
                                    id = R.id.tv_following;
                                    TextView followingText = ViewBindings.findChildViewById(rootView, id);
                                    if (followingText != null) {
                                        id = R.id.tv_following_num;
                                        TextView followingNumText = ViewBindings.findChildViewById(rootView, id);
                                        if (followingNumText != null) {
                                            id = R.id.tv_follows_num;
                                            TextView followsNumText = ViewBindings.findChildViewById(rootView, id);
                                            if (followsNumText != null) {
                                                id = R.id.tv_friends;
                                                TextView friendsText = ViewBindings.findChildViewById(rootView, id);
                                                if (friendsText != null) {
                                                    id = R.id.tv_friends_num;
                                                    TextView friendsNumText = ViewBindings.findChildViewById(rootView, id);
                                                    if (friendsNumText != null) {
                                                        id = R.id.tv_visitors;
                                                        TextView visitorsText = ViewBindings.findChildViewById(rootView, id);
                                                        if (visitorsText != null) {
                                                            id = R.id.tv_visitors_num;
                                                            TextView visitorsNumText = ViewBindings.findChildViewById(rootView, id);
                                                            if (visitorsNumText != null) {
                                                                // Reached only after all fourteen lookups found
                                                                // views. The root cast requires the bound view to be
                                                                // a LinearLayout.
                                                                return new LayoutItemFollowInfoBinding((LinearLayout) rootView, redPointFollowers, redPointVisitors, followingLayout, followsLayout, friendsLayout, visitorsLayout, followersText, followingText, followingNumText, followsNumText, friendsText, friendsNumText, visitorsText, visitorsNumText);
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
                }
            }
        }
        // Single failure exit for every branch. It uses rootView's resources to turn the numeric
        // id into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
