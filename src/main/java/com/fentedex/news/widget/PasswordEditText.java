/*
 * Implements a password field with a Show/Hide text toggle drawn over its end edge and an optional
 * external error line. The EditText strips all whitespace as it is typed or pasted. Each text
 * change clears the error and shows or hides the toggle. While the toggle is shown, the field
 * reserves room for it with an invisible end drawable. Clicking the toggle flips passwordHidden
 * and reapplies the transformation method without moving the cursor.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import com.fentedex.news.util.ColoredTextBuilder;
import com.galviza.britenex.R;

public class PasswordEditText extends FrameLayout implements TextWatcher, View.OnClickListener {
    public EditText passwordInput;
    public TextView passwordToggle;
    public TextView errorView;

    // Whether the password is hidden; hidden by default
    public boolean passwordHidden = true;
    /**
     * Blank drawable that is reused across edits only to reserve horizontal space at the end of
     * the input.
     */
    public Drawable spacerDrawable;

    public PasswordEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.more_password_edit_text, this);
        passwordInput = findViewById(R.id.password);
        passwordToggle = findViewById(R.id.password_toggle);

        passwordInput.addTextChangedListener(this);

        // Remove whitespace
        InputFilter[] inputFilters = new InputFilter[1];
        // Rebuilds each inserted chunk without whitespace characters, so pasting "ab c" inserts
        // "abc" and typing a single space inserts nothing.
        inputFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        stringBuilder.append(c);
                    }
                }
                return stringBuilder.toString();
            }
        };
        passwordInput.setFilters(inputFilters);
        passwordToggle.setOnClickListener(this);
        updatePasswordVisibility();
    }

    public final void updatePasswordVisibility() {
        // Swapping the transformation method resets the cursor, so the selection end is saved
        // first and restored afterwards.
        int selection = passwordInput.getSelectionEnd();
        if (passwordHidden) {
            passwordToggle.setText(R.string.show);
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordToggle.setText(R.string.hide);
            passwordInput.setTransformationMethod(null);
        }
        passwordInput.setSelection(selection);
    }

    public CharSequence getText() {
        return passwordInput.getText();
    }

    @Override
    public void onClick(View v) {
        passwordHidden = !passwordHidden;
        updatePasswordVisibility();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing clears the EditText's own error.
        passwordInput.setError(null);
        if (TextUtils.isEmpty(s)) {
            passwordToggle.setVisibility(GONE);
        } else {
            // The spacer is as wide as the toggle's last measured width. This stops text from
            // running under the toggle. Before the toggle's first measurement that width is 0.
            if (spacerDrawable == null) {
                spacerDrawable = new ColorDrawable();
            }
            spacerDrawable.setBounds(0, 0, passwordToggle.getMeasuredWidth(), 1);
            TextViewCompat.setCompoundDrawablesRelative(passwordInput, null, null, spacerDrawable, null);
            // Copying the input's padding lines the toggle's text up with the typed text.
            passwordToggle.setPadding(
                    passwordInput.getPaddingLeft(),
                    passwordInput.getPaddingTop(),
                    passwordInput.getPaddingRight(),
                    passwordInput.getPaddingBottom());
            passwordToggle.setVisibility(VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Pass null to clear the error. setErrorView must be called first, because errorView starts
     * out null. setActivated mirrors the error state so that activated-state drawables can react.
     */
    public void setError(CharSequence error) {
        if (error == null) {
            setActivated(false);
            errorView.setVisibility(GONE);
        } else {
            setActivated(true);
            errorView.setText(error);
            errorView.setVisibility(VISIBLE);
            // Only ColoredTextBuilder errors get LinkMovementMethod, so any clickable spans in
            // them respond to taps. Plain errors have no movement method.
            if (error instanceof ColoredTextBuilder) {
                errorView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                errorView.setMovementMethod(null);
            }
        }
    }

    public void setErrorView(TextView errorView) {
        this.errorView = errorView;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        passwordInput.setOnEditorActionListener(l);
    }

    public void setHint(@StringRes int resId) {
        passwordInput.setHint(resId);
    }
}
