/*
 * Keeps the phone screen's next button in step with the input, enabling it only while the text is
 * non-empty.
 */
package com.galviza.login.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galviza.login.databinding.FragmentEnterNumBinding;
import com.galviza.ui_component.widget.ProgressButton;

public final class PhoneTextWatcher implements TextWatcher {
    public final FragmentEnterNumBinding binding;

    public PhoneTextWatcher(FragmentEnterNumBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(
            CharSequence charSequence, int i, int i1, int i2
    ) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ProgressButton nextButton = binding.nextButton;
        // While the button reports loading, edits leave its state alone, so typing during a
        // request cannot re-enable it. Otherwise an empty string disables the button and any
        // single character, such as "5", enables it.
        if (!nextButton.loading) {
            nextButton.setEnabled(!TextUtils.isEmpty(s));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
