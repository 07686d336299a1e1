/*
 * Binds a fee-editing screen: the root LinearLayout, the save ProgressButton and the fee
 * AppCompatEditText are stored once by the constructor and never reassigned.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentEditRoomFeeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final ProgressButton saveButton;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final ProgressButton btnNext;

    /**
     * Every kept field is final, so this constructor is the only place they can be set; code that
     * needs a different view must build a new binding.
     */
    public FragmentEditRoomFeeBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressButton saveButton, @NonNull AppCompatEditText feeEdit, @NonNull LayoutTitleBarHolderWhiteBinding titleBar) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.editText = feeEdit;
        this.etContent = feeEdit;
        this.btnNext = saveButton;
    }
}
