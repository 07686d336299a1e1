/*
 * Shows a divider label in a follow feed, choosing its text from two flags on FollowDivision.
 * initViews finds the label view, and bindData picks the string.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.data.FollowDivision;
import com.galviza.britenex.R;

public class FollowDivisionViewHolder extends BaseViewHolder<FollowDivision> {

    public AppCompatTextView titleText;

    public FollowDivisionViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // Binding is skipped if the label view was not found in the layout.
        if (titleText != null) {
            item.isForceHasFollowing();
            item.isHasFollowing();
            // Forced following and actual following both give the same "see all" text. Only when
            // neither flag is true does the "not followed anyone" text appear.
            if (item.isForceHasFollowing()) {
                titleText.setText(activity.getText(R.string.see_all_from_post));
            } else if (item.isHasFollowing()) {
                titleText.setText(activity.getText(R.string.see_all_from_post));
            } else {
                titleText.setText(activity.getText(R.string.not_followed_anyone));
            }
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        titleText = itemView.findViewById(R.id.tv_division);
    }

}
