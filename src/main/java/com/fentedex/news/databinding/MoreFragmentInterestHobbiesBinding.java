/*
 * Holds the views of a LinearLayout-rooted screen with a RecyclerView and two TextViews. The
 * constructor assigns all of them once, and they stay final afterwards. getRoot returns the
 * LinearLayout given to the constructor.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MoreFragmentInterestHobbiesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public MoreFragmentInterestHobbiesBinding(
            @NonNull LinearLayout rootLayout, @NonNull TextView titleView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        // Three TextView parameters sit side by side in the constructor, so which views become
        // firstTextView and secondTextView depends only on argument position.
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
