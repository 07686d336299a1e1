/*
 * Toggles one sub-option inside a feedback group. The selection key is groupId and itemId joined
 * by a dot, so group 3, item 2 gives "3.2". A click selects only when the view is not tagged 1 and
 * canSelectMore is true, and any other click deselects.
 */
package com.fentedex.news.activity;

import android.view.View;

import com.fentedex.news.databinding.MoreItemExitFeedbackBinding;
import com.galviza.britenex.R;

import java.util.Objects;

public final class FeedbackOptionClickListener implements View.OnClickListener {

    public final ExitFeedbackActivity activity;
    public final int groupId;
    public final int itemId;
    public final MoreItemExitFeedbackBinding binding;

    /**
     * answerId is stored as itemId.
     */
    public FeedbackOptionClickListener(
            ExitFeedbackActivity activity, int groupId, int answerId, MoreItemExitFeedbackBinding binding
    ) {
        this.activity = activity;
        this.groupId = groupId;
        this.itemId = answerId;
        this.binding = binding;
    }


    @Override
    public final void onClick(View view) {
        // At the limit, an unselected option still runs the deselect path: it removes a key that
        // may not be present and keeps the unselected icon.
        if (!Objects.equals(view.getTag(), 1) && activity.canSelectMore) {
            view.setTag(1);
            activity.addSelection(groupId + "." + itemId);

            binding.checkIcon.setImageResource(R.drawable.ic_sel_feedback);
            return;
        }

        view.setTag(0);
        activity.removeSelection(groupId + "." + itemId);

        binding.checkIcon.setImageResource(R.drawable.ic_unsel_feedback);
    }

}
