/*
 * Holds the root LinearLayout and the RecyclerView that lists PK entries, as a ViewBinding whose
 * getRoot returns the root. Both references are set once in the constructor and stay fixed.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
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

    @NonNull
    public static FragmentCreatePkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreatePkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_pk_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreatePkListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pk_list;
            RecyclerView pkList = ViewBindings.findChildViewById(rootView, id);
            if (pkList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            LayoutTitleBarHolderWhiteBinding titleBar = LayoutTitleBarHolderWhiteBinding.bind(titleBarView);

            return new FragmentCreatePkListBinding((LinearLayout) rootView, pkList, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
