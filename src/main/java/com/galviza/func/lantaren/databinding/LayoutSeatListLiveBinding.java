/*
 * Holds typed references to the views of a seat-list layout whose root is a ConstraintLayout, so
 * callers can reach each view without repeated lookups. The constructor takes every view in a
 * fixed positional order and copies it into a public final field. No bind or inflate method exists
 * here, so whoever creates the binding must already have found each view. getRoot hands back the
 * stored root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.britenex.R;

public final class LayoutSeatListLiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EffectsHeaderView headerView;

    @NonNull
    public final ConstraintLayout onMic;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    // extraSvgaView is accepted but not kept
    @NonNull
    public final RecyclerView rvSeat;

    @NonNull
    public final ImageView ivOnMic;

    @NonNull
    public final TextView tvOnMic;

    public LayoutSeatListLiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull SvgaView extraSvgaView,
            @NonNull EffectsHeaderView headerView, @NonNull ConstraintLayout conNormal,
            @NonNull LinearLayout llNormalContent, @NonNull RecyclerView recyclerView,
            @NonNull SvgaView svgaView, @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.headerView = headerView;
        // The conNormal and llNormalContent parameters are stored under the names bgLayout and
        // container, so callers match constructor positions, not parameter names, when passing
        // them.
        this.onMic = conNormal;
        this.container = llNormalContent;
        this.recyclerView = recyclerView;
        this.svgaView = svgaView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.rvSeat = recyclerView;
        this.ivOnMic = imageView;
        this.tvOnMic = firstText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given as rootView, typed as a plain View as the ViewBinding
        // interface requires.
        return rootView;
    }

    @NonNull
    public static LayoutSeatListLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSeatListLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_seat_list_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSeatListLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_on_mic;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.extra_svga;
            SvgaView extraSvgaView = ViewBindings.findChildViewById(rootView, id);
            if (extraSvgaView == null) {
                break missingId;
            }

            id = R.id.header_view;
            EffectsHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.on_mic;
            ConstraintLayout conNormal = ViewBindings.findChildViewById(rootView, id);
            if (conNormal == null) {
                break missingId;
            }

            id = R.id.ll_normal_content;
            LinearLayout llNormalContent = ViewBindings.findChildViewById(rootView, id);
            if (llNormalContent == null) {
                break missingId;
            }

            id = R.id.rv_seat;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.tv_on_mic;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            return new LayoutSeatListLiveBinding((ConstraintLayout) rootView,
                    imageView, extraSvgaView, headerView, conNormal, llNormalContent, recyclerView, svgaView, firstText, secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
