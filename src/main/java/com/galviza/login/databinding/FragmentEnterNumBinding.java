/*
 * Binds the phone-number entry fragment: a ClearEditText for the number, a ProgressButton to
 * continue, and title, hint and error text views. getRoot returns the root ConstraintLayout.
 */
package com.galviza.login.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.ClearEditText;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentEnterNumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton nextButton;

    @NonNull
    public final TextView titleText;

    /**
     * ClearEditText comes from the ui_component module rather than the platform widgets.
     */
    @NonNull
    public final ClearEditText phoneInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressButton progressButton;

    @NonNull
    public final TextView error;

    @NonNull
    public final TextView tvPhoneCode;

    /**
     * The phone input's surrounding LinearLayout, the privacy text and the included title bar
     * binding are accepted but not stored. Callers cannot reach them through this object. Three
     * TextView parameters sit in a row, so their order must match.
     */
    public FragmentEnterNumBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressButton nextButton,
            @NonNull TextView titleText,
            @NonNull ClearEditText phoneInput,
            @NonNull LinearLayout phoneInputLayout,
            @NonNull TextView hintText,
            @NonNull TextView privacyText,
            @NonNull LayoutTitleBarHolderBinding titleBar,
            @NonNull TextView errorText) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.phoneInput = phoneInput;
        this.hintText = hintText;
        this.errorText = errorText;
        this.progressButton = nextButton;
        this.error = titleText;
        this.tvPhoneCode = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
