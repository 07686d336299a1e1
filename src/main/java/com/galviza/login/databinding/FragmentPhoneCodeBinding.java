/*
 * Binds a fragment holding a RecyclerView named countryList under an included title bar. getRoot
 * returns the root ConstraintLayout.
 */
package com.galviza.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class FragmentPhoneCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView countryList;

    /**
     * The title bar binding is received but not kept, so only the list and the root are exposed.
     */
    public FragmentPhoneCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView countryList,
            @NonNull LayoutTitleBarHolderBinding titleBar) {
        this.rootView = rootView;
        this.countryList = countryList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
