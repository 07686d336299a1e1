/*
 * Binds the room message panel: the message list and the new-messages hint.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class FragmentRoomMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llNewMsg;

    @NonNull
    public final RecyclerView rvImMsg;

    @NonNull
    public final TextView tvNewMsg;

    public FragmentRoomMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llNewMsg, @NonNull RecyclerView rvImMsg, @NonNull TextView tvNewMsg) {
        this.rootView = rootView;
        this.llNewMsg = llNewMsg;
        this.rvImMsg = rvImMsg;
        this.tvNewMsg = tvNewMsg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomMsgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_new_msg;
            LinearLayout llNewMsg = ViewBindings.findChildViewById(rootView, id);
            if (llNewMsg == null) {
                break missingId;
            }

            id = R.id.rv_im_msg;
            RecyclerView rvImMsg = ViewBindings.findChildViewById(rootView, id);
            if (rvImMsg == null) {
                break missingId;
            }

            id = R.id.tv_new_msg;
            TextView tvNewMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvNewMsg == null) {
                break missingId;
            }

            return new FragmentRoomMsgBinding((ConstraintLayout) rootView, llNewMsg, rvImMsg, tvNewMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
