/*
 * Holds the views of a fragment layout rooted at a ConstraintLayout: a ProgressButton, a
 * RecyclerView, a LinearLayout named emptyLayout and a title TextView. The fields are final and
 * assigned once from the constructor, so the binding keeps pointing at the views it was built
 * with.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;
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

    /**
     * The level's price, beside the action button.
     */
    @NonNull
    public final TextView priceText;

    /**
     * The bottom bar (price and action button); AppBarOffsetListener moves its bottom margin with
     * the header's scroll, so that it stays on screen.
     */
    @NonNull
    public final LinearLayout tabLayout;

    public FragmentAristocracyBinding(@NonNull ConstraintLayout root, @NonNull ProgressButton actionButton, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyLayout, @NonNull TextView titleText, @NonNull TextView priceText, @NonNull LinearLayout tabLayout) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root, which is the view a fragment returns from
        // onCreateView.
        return this.root;
    }

    @NonNull
    public static FragmentAristocracyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAristocracyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_aristocracy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAristocracyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_button;
            ProgressButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new FragmentAristocracyBinding((ConstraintLayout) rootView,
                    actionButton, recyclerView, emptyLayout, titleText, priceText, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
