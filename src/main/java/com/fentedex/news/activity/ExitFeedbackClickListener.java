/*
 * Toggles one row of the exit-feedback list in one of three modes. Each click flips the view's tag
 * between 1 (selected) and 0 and swaps the check icon. Mode 0 adds or removes the position, as a
 * string, in the activity's selections. Mode 1 shows or hides a group of sub-options without
 * adding an entry of its own, and clears the group's picks on close. Any other mode also adds or
 * removes the position, and shows or hides a free-text input. Selecting needs
 * activity.canSelectMore to be true, while deselecting is always allowed.
 */
package com.fentedex.news.activity;

import android.view.View;
import android.widget.ImageView;

import com.fentedex.news.databinding.MoreItemExitFeedbackBinding;
import com.galviza.britenex.R;

import java.util.Objects;

public final class ExitFeedbackClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch. The first constructor takes it from the caller, and the second
     * always uses 1.
     */
    public final int mode;
    public final ExitFeedbackActivity activity;
    public final int position;
    public final MoreItemExitFeedbackBinding binding;

    /**
     * The last argument becomes mode here, while position comes from its own parameter.
     */
    public ExitFeedbackClickListener(
            ExitFeedbackActivity activity, int position, MoreItemExitFeedbackBinding binding, int something
    ) {
        this.mode = something;
        this.activity = activity;
        this.position = position;
        this.binding = binding;
    }

    /**
     * Group constructor: the last argument is stored as position rather than mode, and mode is
     * fixed at 1.
     */
    public ExitFeedbackClickListener(
            ExitFeedbackActivity activity, MoreItemExitFeedbackBinding binding, int something
    ) {
        this.mode = 1;
        this.activity = activity;
        this.binding = binding;
        this.position = something;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // A click only selects when the tag is not 1 and the activity still allows more
                // picks. Otherwise it falls through to the deselect steps, so an unselected row
                // clicked at the limit is written back to the unselected state.
                if (!Objects.equals(view.getTag(), 1) && activity.canSelectMore) {
                    view.setTag(1);
                    activity.addSelection(String.valueOf(position));

                    binding.checkIcon.setImageResource(R.drawable.ic_sel_feedback);
                    // The early return keeps the deselect steps below from running after a select.
                    return;
                }

                view.setTag(0);
                activity.removeSelection(String.valueOf(position));

                binding.checkIcon.setImageResource(R.drawable.ic_unsel_feedback);
                break;
            case 1:
                if (!Objects.equals(view.getTag(), 1) && activity.canSelectMore) {
                    view.setTag(1);

                    binding.subContentLayout.setVisibility(View.VISIBLE);

                    binding.checkIcon.setImageResource(R.drawable.ic_sel_feedback);
                    return;
                }
                view.setTag(0);
                binding.subContentLayout.setVisibility(View.GONE);

                // i is the index of the last sub-option view. With no children it is -1 and the
                // whole cleanup block is skipped.
                int i = binding.subContentLayout.getChildCount() - 1;

                if (0 <= i) {
                    int i2 = 0;
                    // The do-while visits child indexes 0 through i, with i3 as the index for this
                    // pass. For example, with 3 children i is 2 and the passes run for 0, 1 and 2.
                    do {
                        int i3 = i2;
                        i2++;

                        // 从后往前移除属于该组的已选项
                        int i4 = activity.selectedOptions.size() - 1;
                        if (0 <= i4) {
                            // Walking from the last index downward means an entry removed at the
                            // cursor does not shift the indexes still to be read.
                            while (true) {
                                int nextIndex = i4 - 1;

                                if (ht.i_2.w(activity.selectedOptions.get(i4), String.valueOf(position), false, 2)) {
                                    activity.removeSelection(activity.selectedOptions.get(i4));
                                }

                                // nextIndex is taken before the check, so the loop ends only after
                                // index 0 has been tested.
                                if (nextIndex < 0) {
                                    break;
                                }
                                i4 = nextIndex;
                            }
                        }
                        ImageView imageView = (ImageView) binding.subContentLayout.getChildAt(i3).findViewById(R.id.iv_check);

                        // Only sub-option icons still tagged 1 are reset, so children that are
                        // already cleared are left as they are.
                        if (Objects.equals(imageView.getTag(), 1)) {
                            imageView.setTag(0);

                            imageView.setImageResource(R.drawable.ic_unsel_feedback);
                        }
                    } while (i2 <= i);
                }
                binding.checkIcon.setImageResource(R.drawable.ic_unsel_feedback);
                break;
            default:
                // The select and deselect rule is the same as mode 0, with the text input shown on
                // select and hidden on deselect.
                if (!Objects.equals(view.getTag(), 1) && activity.canSelectMore) {
                    view.setTag(1);
                    activity.addSelection(String.valueOf(position));

                    binding.inputLayout.setVisibility(View.VISIBLE);

                    binding.checkIcon.setImageResource(R.drawable.ic_sel_feedback);
                    return;
                }

                view.setTag(0);
                activity.removeSelection(String.valueOf(position));

                binding.inputLayout.setVisibility(View.GONE);

                binding.checkIcon.setImageResource(R.drawable.ic_unsel_feedback);
        }
    }
}
