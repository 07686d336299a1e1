/*
 * Binds the share dialog: the title, the two rows of share targets and the divider between
 * them.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentShareDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSecond;

    @NonNull
    public final RecyclerView rvTop;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    public FragmentShareDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSecond, @NonNull RecyclerView rvTop, @NonNull TextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.rvSecond = rvSecond;
        this.rvTop = rvTop;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
