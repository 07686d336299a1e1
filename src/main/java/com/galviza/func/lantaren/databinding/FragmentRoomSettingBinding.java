/*
 * Binds the room settings page: the included title bar and the four groups that the setting
 * rows are added to.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;

public final class FragmentRoomSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer1;

    @NonNull
    public final LinearLayout llContainer2;

    @NonNull
    public final LinearLayout llContainer3;

    @NonNull
    public final LinearLayout llContainer4;

    @NonNull
    public final LayoutTitleBarHolderWhiteBinding titleBar;

    public FragmentRoomSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer1, @NonNull LinearLayout llContainer2,
            @NonNull LinearLayout llContainer3, @NonNull LinearLayout llContainer4,
            @NonNull LayoutTitleBarHolderWhiteBinding titleBar) {
        this.rootView = rootView;
        this.llContainer1 = llContainer1;
        this.llContainer2 = llContainer2;
        this.llContainer3 = llContainer3;
        this.llContainer4 = llContainer4;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
