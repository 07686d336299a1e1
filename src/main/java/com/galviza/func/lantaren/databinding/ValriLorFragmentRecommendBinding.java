/*
 * Pairs the ConstraintLayout root of a lucky-pan recommend fragment with its
 * SweetSimpleRecyclerView list. Both arrive through the constructor and are kept as public final
 * fields. getRoot returns the root, and nothing here inflates or looks up views.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleRecyclerView;

public final class ValriLorFragmentRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SweetSimpleRecyclerView recommendList;

    @NonNull
    public final SweetSimpleRecyclerView ssrv;

    public ValriLorFragmentRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull SweetSimpleRecyclerView recommendList) {
        this.rootView = rootView;
        this.recommendList = recommendList;
        this.ssrv = recommendList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
