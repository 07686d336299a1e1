/*
 * Binds the room password page: the included title bar, the code input and the next button.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;
import com.galviza.ui_component.widget.SmsInputView;

public final class FragmentRoomPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressButton btnNext;

    @NonNull
    public final SmsInputView sms;

    @NonNull
    public final LayoutTitleBarHolderWhiteBinding titleBar;

    @NonNull
    public final SmsInputView passwordView;

    public FragmentRoomPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressButton btnNext, @NonNull SmsInputView sms,
            @NonNull LayoutTitleBarHolderWhiteBinding titleBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.sms = sms;
        this.titleBar = titleBar;
        this.passwordView = sms;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
