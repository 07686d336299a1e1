/*
 * Holds the root LinearLayout and the RecyclerView that lists PK entries, as a ViewBinding whose
 * getRoot returns the root. Both references are set once in the constructor and stay fixed.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;

public final class FragmentCreatePkListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final RecyclerView pkList;

    public FragmentCreatePkListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView pkList, @NonNull LayoutTitleBarHolderWhiteBinding titleBar) {
        this.rootLayout = rootLayout;
        this.pkList = pkList;
    }
}
