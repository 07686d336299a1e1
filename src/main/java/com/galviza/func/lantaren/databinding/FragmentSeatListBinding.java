/*
 * Binds the seat panel of a room: the included main seat, the grid of the other seats and the
 * spacer shown when the main seat is hidden. The info and content rows, the extra seat row and the
 * PK views (area, timer, punishment, score bar) are looked up by the constructor.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.func.lantaren.ui.pk.view.PkScoreView;

public final class FragmentSeatListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TrtcvoiceroomItemSeatLayoutMainBinding mainSeat;

    @NonNull
    public final RecyclerView rvSeat;

    @NonNull
    public final View viewSpace;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout extraSeatLayout;

    @NonNull
    public final RecyclerView seatRecyclerView;

    @NonNull
    public final TextView pkTimerText;

    @NonNull
    public final FrameLayout seatArea;

    @NonNull
    public final View seatAreaStart;

    @NonNull
    public final View seatAreaEnd;

    @NonNull
    public final TextView pkPunishment;

    @NonNull
    public final PkScoreView pkScoreBar;

    @NonNull
    public final LinearLayout pkLayout;

    @NonNull
    public final TrtcvoiceroomItemSeatLayoutMainBinding includedSeat;

    public FragmentSeatListBinding(@NonNull LinearLayout rootView,
            @NonNull TrtcvoiceroomItemSeatLayoutMainBinding mainSeat, @NonNull RecyclerView rvSeat,
            @NonNull View viewSpace) {
        this.rootView = rootView;
        this.mainSeat = mainSeat;
        this.rvSeat = rvSeat;
        this.viewSpace = viewSpace;
        this.infoLayout = rootView.findViewById(R.id.info_layout);
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.extraSeatLayout = rootView.findViewById(R.id.extra_seat_layout);
        this.seatRecyclerView = rvSeat;
        this.pkTimerText = rootView.findViewById(R.id.pk_timer_text);
        this.seatArea = rootView.findViewById(R.id.seat_area);
        this.seatAreaStart = rootView.findViewById(R.id.seat_area_start);
        this.seatAreaEnd = rootView.findViewById(R.id.seat_area_end);
        this.pkPunishment = rootView.findViewById(R.id.pk_punishment);
        this.pkScoreBar = rootView.findViewById(R.id.pk_score_bar);
        this.pkLayout = rootView.findViewById(R.id.pk_layout);
        this.includedSeat = mainSeat;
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
