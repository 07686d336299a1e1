/*
 * Binds a PK member-selection screen: a RecyclerView of members and a submit ProgressButton, with
 * a LinearLayout root.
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

    @NonNull
    public static FragmentPkMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPkMemberSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pk_member_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPkMemberSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.submit_button;
            ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.member_list;
            RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
            if (memberList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            LayoutTitleBarHolderWhiteBinding titleBar = LayoutTitleBarHolderWhiteBinding.bind(titleBarView);

            return new FragmentPkMemberSelectBinding((LinearLayout) rootView, submitButton, memberList, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
