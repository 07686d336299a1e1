/*
 * Keeps the views of a lucky-pan authority fragment layout: a ConstraintLayout root, a ScrollView,
 * a LinearLayout content area and a tips TextView. The constructor stores each argument in the
 * same-named public final field, and getRoot returns the root. No lookup happens here, so callers
 * must supply views they have already found.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ValriLorFragmentAuthorityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tips;

    @NonNull
    public final ScrollView sv;

    @NonNull
    public final TextView tvSave;

    public ValriLorFragmentAuthorityBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ScrollView scrollView,
            @NonNull TextView tips) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.tips = tips;
        this.sv = scrollView;
        this.tvSave = tips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
