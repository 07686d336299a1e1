/*
 * Enables the password screen's next button only for a password length the code accepts, checking
 * it on every text change.
 */
package com.galviza.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.galviza.login.databinding.FragmentEnterPasswordBinding;
import com.galviza.ui_component.widget.ProgressButton;

public final class PasswordTextWatcher implements TextWatcher {
    public final FragmentEnterPasswordBinding binding;

    public PasswordTextWatcher(FragmentEnterPasswordBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(
            CharSequence s, int start, int count, int after
    ) {
    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start, int before, int count
    ) {
        // Passwords of 6 to 24 characters are accepted
        boolean enable = s != null && s.length() >= 6 && s.length() <= 24;
        ProgressButton nextButton = binding.nextButton;
        // The loading flag wins: during a request the button keeps its state whatever is typed.
        // Otherwise a 5-character entry disables it, 6 or 24 characters enable it, and 25 disables
        // it again; null text counts as not allowed.
        if (!nextButton.loading) {
            nextButton.setEnabled(enable);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
