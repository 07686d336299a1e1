/*
 * Pairs the ConstraintLayout root of a lucky-pan recommend fragment with its
 * SweetSimpleRecyclerView list. Both arrive through the constructor and are kept as public final
 * fields. getRoot returns the root, and nothing here inflates or looks up views.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;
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

    @NonNull
    public static ValriLorFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValriLorFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.valri_lor_fragment_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValriLorFragmentRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ssrv;
            SweetSimpleRecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
            if (recommendList == null) {
                break missingId;
            }

            return new ValriLorFragmentRecommendBinding((ConstraintLayout) rootView, recommendList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
