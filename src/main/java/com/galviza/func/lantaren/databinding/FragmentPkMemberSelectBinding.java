/*
 * Binds a PK member-selection screen: a RecyclerView of members and a submit ProgressButton, with
 * a LinearLayout root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentPkMemberSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final ProgressButton submitButton;

    @NonNull
    public final RecyclerView memberList;

    /**
     * Stores the root, the button and the list once; all three are final and cannot be swapped
     * later.
     */
    public FragmentPkMemberSelectBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressButton submitButton, @NonNull RecyclerView memberList, @NonNull LayoutTitleBarHolderWhiteBinding titleBar) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.memberList = memberList;
    }
}
