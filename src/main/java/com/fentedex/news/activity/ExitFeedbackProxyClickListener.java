/*
 * Forwards a click on another part of a feedback row to that row's check icon, so the icon's own
 * listener does the selecting. Both branches of the mode switch do the same thing, so the value of
 * mode does not change the behaviour.
 */
package com.fentedex.news.activity;

import android.view.View;

import com.fentedex.news.databinding.MoreItemExitFeedbackBinding;

public final class ExitFeedbackProxyClickListener implements View.OnClickListener {

    public final MoreItemExitFeedbackBinding binding;
    public final int mode;

    public ExitFeedbackProxyClickListener(MoreItemExitFeedbackBinding moreItemExitFeedbackBinding, int something) {
        this.mode = something;
        this.binding = moreItemExitFeedbackBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // callOnClick calls the icon's attached listener directly, without the extra click
                // actions of performClick.
                binding.checkIcon.callOnClick();
                break;
            default:
                binding.checkIcon.callOnClick();
        }
    }
}
