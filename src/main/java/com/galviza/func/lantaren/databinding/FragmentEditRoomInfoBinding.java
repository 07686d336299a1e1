/*
 * Binds a room-info editing screen, giving direct references to the root, the save button, the
 * name edit field and a description TextView. The constructor stores them once, and getRoot
 * returns the root so a host can attach it.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentEditRoomInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final ProgressButton saveButton;

    @NonNull
    public final AppCompatEditText nameEdit;

    /**
     * Unlike nameEdit, this is a plain TextView, not an edit field.
     */
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final TextView tvNumTip;

    @NonNull
    public final ProgressButton btnNext;

    public FragmentEditRoomInfoBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressButton saveButton, @NonNull AppCompatEditText nameEdit, @NonNull LayoutTitleBarHolderWhiteBinding titleBar, @NonNull TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.nameEdit = nameEdit;
        this.descriptionText = descriptionText;
        this.editText = nameEdit;
        this.etContent = nameEdit;
        this.tvNumTip = descriptionText;
        this.btnNext = saveButton;
    }
}
