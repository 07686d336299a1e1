/*
 * Holds the views of a fragment layout rooted at a ConstraintLayout: a ProgressButton, a
 * RecyclerView, a LinearLayout named emptyLayout and a title TextView. The fields are final and
 * assigned once from the constructor, so the binding keeps pointing at the views it was built
 * with.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentAristocracyBinding implements ViewBinding {
    @NonNull
    public final ProgressButton actionButton;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;

    public FragmentAristocracyBinding(@NonNull ConstraintLayout root, @NonNull ProgressButton actionButton, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyLayout, @NonNull TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root, which is the view a fragment returns from
        // onCreateView.
        return this.root;
    }
}
