/*
 * Binds the room type page: the included title bar, the type list and the next button.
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

public final class FragmentRoomTypeListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressButton btnNext;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final LayoutTitleBarHolderWhiteBinding titleBar;

    public FragmentRoomTypeListBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressButton btnNext, @NonNull RecyclerView recycleView,
            @NonNull LayoutTitleBarHolderWhiteBinding titleBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.recycleView = recycleView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_type_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomTypeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_next;
            ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            LayoutTitleBarHolderWhiteBinding titleBar = LayoutTitleBarHolderWhiteBinding.bind(titleBarView);

            return new FragmentRoomTypeListBinding((LinearLayout) rootView, btnNext, recycleView,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
