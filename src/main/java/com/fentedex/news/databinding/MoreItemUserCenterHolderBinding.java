/*
 * Binds a LinearLayout row holding a divider and two included layouts, a data-insight block and a
 * user-badge block, each wrapped in its own nested binding. The static bind walks the tree
 * top-down: it finds the divider, then the insight container and its text view, then the badge
 * container and its four badge images and label, and builds the nested bindings from those
 * children before the outer one. Any missing view ends the walk with a NullPointerException naming
 * that view's resource; the outer and badge lookups each report through a labeled block whose ID
 * variable holds the last ID tried, while the insight text view throws on the spot.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

public final class MoreItemUserCenterHolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final MoreLayoutDataInsightBinding dataInsight;

    @NonNull
    public final MoreLayoutUserBadgeBinding userBadges;

    @NonNull
    public final MoreLayoutUserBadgeBinding avatarLayout;

    @NonNull
    public final MoreLayoutDataInsightBinding insightLayout;

    @NonNull
    public final View userInfoLayout;

    public MoreItemUserCenterHolderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull MoreLayoutDataInsightBinding dataInsight, @NonNull MoreLayoutUserBadgeBinding userBadges) {
        this.rootView = rootView;
        this.divider = divider;
        this.dataInsight = dataInsight;
        this.userBadges = userBadges;
        this.avatarLayout = userBadges;
        this.insightLayout = dataInsight;
        this.userInfoLayout = rootView.findViewById(R.id.user_info_layout);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreItemUserCenterHolderBinding bind(@NonNull View rootView) {
        int id;
        // Outer lookups only: id tracks the last outer ID tried so the exception after this block
        // names the right view.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.view_data_insight;
            View viewDataInsight = ViewBindings.findChildViewById(rootView, id);
            if (viewDataInsight == null) {
                break missingId;
            }
            // Bind the included data insight layout
            TextView tvInsight = ViewBindings.findChildViewById(viewDataInsight, R.id.tv_insight);
            // Throws here instead of breaking out, because id still holds view_data_insight and
            // the outer handler would name the container rather than the missing tv_insight.
            if (tvInsight == null) {
                String missingInsightId = viewDataInsight.getResources().getResourceName(R.id.tv_insight);
                throw new NullPointerException("Missing required view with ID: ".concat(missingInsightId));
            }
            // The included container is cast and used twice, as the nested binding's root and as
            // its third constructor argument; a container that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout dataInsightRoot = (ConstraintLayout) viewDataInsight;
            MoreLayoutDataInsightBinding dataInsight = new MoreLayoutDataInsightBinding(dataInsightRoot, tvInsight,
                    dataInsightRoot);

            // The insight binding is already built at this point, but is dropped if this or any
            // later lookup fails.
            id = R.id.view_user_badges;
            View viewUserBadges = ViewBindings.findChildViewById(rootView, id);
            if (viewUserBadges == null) {
                break missingId;
            }
            // Bind the included user badge layout
            int badgeId;
            // A second labeled block with its own badgeId, so failures inside the badge container
            // name the missing child, not the outer ID; e.g. if iv_badge3 is absent, badgeId is
            // iv_badge3 when control reaches the handler below.
            missingBadgeId: {
                badgeId = R.id.iv_badge1;
                CircleImageView ivBadge1 = ViewBindings.findChildViewById(viewUserBadges, badgeId);
                if (ivBadge1 == null) {
                    break missingBadgeId;
                }

                badgeId = R.id.iv_badge2;
                CircleImageView ivBadge2 = ViewBindings.findChildViewById(viewUserBadges, badgeId);
                if (ivBadge2 == null) {
                    break missingBadgeId;
                }

                badgeId = R.id.iv_badge3;
                CircleImageView ivBadge3 = ViewBindings.findChildViewById(viewUserBadges, badgeId);
                if (ivBadge3 == null) {
                    break missingBadgeId;
                }

                badgeId = R.id.iv_badge4;
                CircleImageView ivBadge4 = ViewBindings.findChildViewById(viewUserBadges, badgeId);
                if (ivBadge4 == null) {
                    break missingBadgeId;
                }

                badgeId = R.id.tv_user_badges;
                TextView tvUserBadges = ViewBindings.findChildViewById(viewUserBadges, badgeId);
                if (tvUserBadges == null) {
                    break missingBadgeId;
                }

                // All five badge children were found; as with the insight block, the container is
                // both the nested root and a constructor argument.
                ConstraintLayout userBadgesRoot = (ConstraintLayout) viewUserBadges;
                MoreLayoutUserBadgeBinding userBadges = new MoreLayoutUserBadgeBinding(userBadgesRoot, ivBadge1,
                        ivBadge2, ivBadge3, ivBadge4, tvUserBadges, userBadgesRoot);

                // The only successful exit: all outer views and both nested bindings exist, and
                // the root is cast to LinearLayout.
                return new MoreItemUserCenterHolderBinding((LinearLayout) rootView, divider, dataInsight, userBadges);
            }
            // The resource name is read from the badge container's resources, since badgeId was
            // looked up inside that container.
            String missingBadge = viewUserBadges.getResources().getResourceName(badgeId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingBadge));
        }
        // Reached only by a break from the outer block, with id holding divider, view_data_insight
        // or view_user_badges.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
