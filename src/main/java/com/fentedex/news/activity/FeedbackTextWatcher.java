/*
 * Copies the feedback input into the activity's pendingText on every edit. The before and after
 * hooks do nothing.
 */
package com.fentedex.news.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fentedex.news.databinding.MoreItemExitFeedbackBinding;

public final class FeedbackTextWatcher implements TextWatcher {

    public final ExitFeedbackActivity activity;
    public final MoreItemExitFeedbackBinding binding;

    public FeedbackTextWatcher(ExitFeedbackActivity activity, MoreItemExitFeedbackBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The text is read from binding.inputEdit rather than from the changed-range arguments, so
        // pendingText always holds the field's full current text.
        String valueOf = String.valueOf(binding.inputEdit.getText());
        activity.pendingText = valueOf;
    }
}
