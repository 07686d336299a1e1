/*
 * Holds a ConstraintLayout root and the dataInsightInfo TextView in final fields, both set once
 * through the constructor and never reassigned.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutDataInsightBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;


    @NonNull

    public final ConstraintLayout insightEntry;


    @NonNull

    public final TextView tvInsight;

    /**
     * Stores the root and the text view as given, so getRoot later returns exactly the root passed
     * in here.
     */
    public MoreLayoutDataInsightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dataInsightInfo, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.title = dataInsightInfo;

    
    this.insightEntry = rootView;

    
    this.tvInsight = dataInsightInfo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
