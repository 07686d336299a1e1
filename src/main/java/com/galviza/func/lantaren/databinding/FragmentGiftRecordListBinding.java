/*
 * Binds a record list screen: a ConstraintLayout root and a SweetSimpleRecyclerView that shows the
 * records. The constructor stores both once, and getRoot returns the root for attaching.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleRecyclerView;

public final class FragmentGiftRecordListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Set once; always the instance passed to the constructor.
     */
    @NonNull
    public final SweetSimpleRecyclerView recordList;

    public FragmentGiftRecordListBinding(@NonNull ConstraintLayout rootLayout, @NonNull SweetSimpleRecyclerView recordList) {
        this.rootLayout = rootLayout;

        this.recordList = recordList;
    }
}
