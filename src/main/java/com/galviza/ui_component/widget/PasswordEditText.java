/*
 * Password field that combines an EditText, a visibility toggle icon and a clear button from an
 * inflated layout, plus an error TextView the caller supplies. The constructor wires this object
 * in as text watcher and click listener, then applies the initial masked state. Typing clears the
 * EditText's own error and shows the clear button only while text is non-empty. The toggle flips
 * passwordHidden and reapplies the transformation. setErrorView must be called before setError,
 * which dereferences errorView.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.PasswordEditTextBinding;

import dp.ChoosePreviewListener;
import dp.DownloadDaoImpl;

import kotlin.Lazy;
import ps.g_2;

public final class PasswordEditText extends FrameLayout implements TextWatcher, View.OnClickListener {
    public EditText passwordView;
    public ImageView passwordToggle;
    /**
     * Starts true, so the field is masked with the hide icon when created.
     */
    public boolean passwordHidden = true;
    public TextView errorView;
    public static final int defaultValue = 0;
    /**
     * Read only through getBinding, which casts getValue() to PasswordEditTextBinding.
     */
    public final Lazy binding = g_2.b(new ChoosePreviewListener(this));


    public PasswordEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view before the binding is first read below.
        inflate(getContext(), R.layout.password_edit_text, this);


        final EditText passwordView = getBinding().password;
        setMPasswordView(passwordView);

        final ImageView passwordToggle = getBinding().passwordToggle;
        this.passwordToggle = passwordToggle;

        getMPasswordView().addTextChangedListener(this);
        // setFilters replaces any filters already on the EditText, including ones set from XML.
        getMPasswordView().setFilters(new InputFilter[]{DownloadDaoImpl.inputFilter});

        this.passwordToggle.setOnClickListener(this);
        getBinding().clear.setOnClickListener(this);
        // Applies the initial hidden state so the icon and masking agree with passwordHidden.
        updatePasswordVisibility();
    }

    private final PasswordEditTextBinding getBinding() {
        return (PasswordEditTextBinding) this.binding.getValue();
    }



    public final void updatePasswordVisibility() {
        // Captures the caret first, because changing the transformation method can move the
        // cursor. It is restored on the last line.
        final int selection = getMPasswordView().getSelectionEnd();

        if (passwordHidden) {
            ImageView imageView = this.passwordToggle;
            imageView.setImageResource(R.drawable.ic_password_hide);
            getMPasswordView().setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ImageView imageView2 = this.passwordToggle;
            imageView2.setImageResource(R.drawable.ic_password_show);

            // A null transformation shows the characters as typed.
            getMPasswordView().setTransformationMethod(null);
        }
        getMPasswordView().setSelection(selection);
    }

    public final EditText getMPasswordView() {
        return this.passwordView;
    }

    public final CharSequence getText() {
        Editable text = getMPasswordView().getText();
        return text;
    }

    @Override
    public void onClick(final View v) {
        // The clear button and the toggle share this listener, so the view id chooses the action.
        int id = v.getId();
        if (id == R.id.clear) {
            // Setting empty text fires onTextChanged, which hides the clear button.
            getMPasswordView().setText("");
        } else if (id == R.id.password_toggle) {
            // XOR with true flips the flag each tap.
            passwordHidden ^= true;
            updatePasswordVisibility();
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Any edit removes the EditText's own error indicator. The separate errorView is left
        // alone.
        getMPasswordView().setError(null);
        if (TextUtils.isEmpty(s)) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            getBinding().clear.setVisibility(8);
        } else {
            getBinding().clear.setVisibility(0);
        }
    }

    /**
     * A null error hides errorView and deactivates this view. Otherwise it shows the text and sets
     * the activated state, which state-list drawables can respond to.
     */
    public final void setError(final CharSequence error) {
        if (error == null) {
            setActivated(false);
            TextView textView = this.errorView;
            textView.setVisibility(8);
        } else {
            setActivated(true);
            TextView textView2 = this.errorView;
            textView2.setText(error);
            textView2.setVisibility(0);
            // Spannable messages get LinkMovementMethod so their clickable spans respond to taps.
            // Plain text gets none.
            if (error instanceof Spannable) {
                textView2.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                textView2.setMovementMethod(null);
            }
        }
    }

    public final void setErrorView(final TextView errorView) {
        this.errorView = errorView;
    }

    public final void setHint(@StringRes final int hint) {
        getMPasswordView().setHint(hint);
    }

    public final void setMPasswordView(final EditText editText) {
        this.passwordView = editText;
    }

    public final void setOnEditorActionListener(final TextView.OnEditorActionListener listener) {
        getMPasswordView().setOnEditorActionListener(listener);
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }
}
