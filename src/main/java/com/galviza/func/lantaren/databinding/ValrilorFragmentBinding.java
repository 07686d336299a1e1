/*
 * Binds the lucky pan popup: the pan and its lights, the go button, the title, the start,
 * history and fold buttons, and the side label.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorLightView;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorView;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.VerticalTextView;

public final class ValrilorFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ehv;

    @NonNull
    public final AppCompatImageView ivHeader;

    @NonNull
    public final AppCompatImageView ivIc;

    @NonNull
    public final ValriLorLightView lplv;

    @NonNull
    public final ValriLorView lpv;

    @NonNull
    public final TextView tvFold;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTitleShow;

    @NonNull
    public final VerticalTextView vtv;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Covers the pan while a spin runs; hidden once the result is shown.
     */
    @NonNull
    public final View overlayView;

    public ValrilorFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ehv, @NonNull AppCompatImageView ivHeader,
            @NonNull AppCompatImageView ivIc, @NonNull ValriLorLightView lplv,
            @NonNull ValriLorView lpv, @NonNull TextView tvFold, @NonNull TextView tvHistory,
            @NonNull TextView tvStart, @NonNull TextView tvTitleShow,
            @NonNull VerticalTextView vtv, @NonNull View overlayView) {
        this.rootView = rootView;
        this.ehv = ehv;
        this.ivHeader = ivHeader;
        this.ivIc = ivIc;
        this.lplv = lplv;
        this.lpv = lpv;
        this.tvFold = tvFold;
        this.tvHistory = tvHistory;
        this.tvStart = tvStart;
        this.tvTitleShow = tvTitleShow;
        this.vtv = vtv;
        this.container = rootView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ValrilorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValrilorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.valrilor_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValrilorFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ehv;
            AppCompatImageView ehv = ViewBindings.findChildViewById(rootView, id);
            if (ehv == null) {
                break missingId;
            }

            id = R.id.iv_header;
            AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_ic;
            AppCompatImageView ivIc = ViewBindings.findChildViewById(rootView, id);
            if (ivIc == null) {
                break missingId;
            }

            id = R.id.lplv;
            ValriLorLightView lplv = ViewBindings.findChildViewById(rootView, id);
            if (lplv == null) {
                break missingId;
            }

            id = R.id.lpv;
            ValriLorView lpv = ViewBindings.findChildViewById(rootView, id);
            if (lpv == null) {
                break missingId;
            }

            id = R.id.tv_fold;
            TextView tvFold = ViewBindings.findChildViewById(rootView, id);
            if (tvFold == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_title_show;
            TextView tvTitleShow = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleShow == null) {
                break missingId;
            }

            id = R.id.vtv;
            VerticalTextView vtv = ViewBindings.findChildViewById(rootView, id);
            if (vtv == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            return new ValrilorFragmentBinding((ConstraintLayout) rootView, ehv, ivHeader, ivIc,
                    lplv, lpv, tvFold, tvHistory, tvStart, tvTitleShow, vtv, overlayView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
