/*
 * Binds the seat panel of a room: the included main seat, the grid of the other seats and the
 * spacer shown when the main seat is hidden.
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

public final class FragmentSeatListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TrtcvoiceroomItemSeatLayoutMainBinding mainSeat;

    @NonNull
    public final RecyclerView rvSeat;

    @NonNull
    public final View viewSpace;

    public FragmentSeatListBinding(@NonNull LinearLayout rootView,
            @NonNull TrtcvoiceroomItemSeatLayoutMainBinding mainSeat, @NonNull RecyclerView rvSeat,
            @NonNull View viewSpace) {
        this.rootView = rootView;
        this.mainSeat = mainSeat;
        this.rvSeat = rvSeat;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSeatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_seat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSeatListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_seat;
            View mainSeatView = ViewBindings.findChildViewById(rootView, id);
            if (mainSeatView == null) {
                break missingId;
            }
            TrtcvoiceroomItemSeatLayoutMainBinding mainSeat = TrtcvoiceroomItemSeatLayoutMainBinding.bind(mainSeatView);

            id = R.id.rv_seat;
            RecyclerView rvSeat = ViewBindings.findChildViewById(rootView, id);
            if (rvSeat == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            return new FragmentSeatListBinding((LinearLayout) rootView, mainSeat, rvSeat, viewSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
