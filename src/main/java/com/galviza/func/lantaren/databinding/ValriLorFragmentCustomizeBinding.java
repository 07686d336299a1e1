/*
 * Keeps the views of a lucky-pan customize fragment layout: the ConstraintLayout root, a
 * RelativeLayout, a SweetSimpleRecyclerView list and a tip TextView. The constructor takes six
 * views by position, but only rootView, relativeLayout, layoutList and layoutTip become fields.
 * getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleRecyclerView;

public final class ValriLorFragmentCustomizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final SweetSimpleRecyclerView ssrv;

    @NonNull
    public final TextView titleText;

    // imageView and textView are accepted but not kept
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SweetSimpleRecyclerView optionRecycler;

    @NonNull
    public final SweetSimpleRecyclerView panList;

    public ValriLorFragmentCustomizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull RelativeLayout relativeLayout,
            @NonNull SweetSimpleRecyclerView layoutList, @NonNull TextView layoutTip,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.containerLayout = relativeLayout;
        this.ssrv = layoutList;
        // Two TextView parameters sit at positions five and six, and layoutTip is the fifth.
        // Swapping them still compiles but stores the wrong view.
        this.titleText = layoutTip;
        this.root = rootView;
        this.optionRecycler = layoutList;
        this.panList = layoutList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
