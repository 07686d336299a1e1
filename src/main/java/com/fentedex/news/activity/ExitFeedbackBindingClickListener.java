/*
 * Redirects a click on a feedback row's view to the row's check icon, so selection logic lives
 * only in the icon's listener. Every mode value ends in the same callOnClick call.
 */
package com.fentedex.news.activity;

import android.view.View;

import com.fentedex.news.databinding.MoreItemExitFeedbackBinding;

public final class ExitFeedbackBindingClickListener implements View.OnClickListener {

    public final MoreItemExitFeedbackBinding binding;
    public final int mode;

    public ExitFeedbackBindingClickListener(MoreItemExitFeedbackBinding moreItemExitFeedbackBinding, int something) {
        this.mode = something;
        this.binding = moreItemExitFeedbackBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Only the listener is triggered, with none of the other actions a real tap would
                // cause.
                binding.checkIcon.callOnClick();
                break;
            default:
                binding.checkIcon.callOnClick();
        }
    }
}
