/*
 * Keeps the root LinearLayout of a tribe layout so callers can reach it through the ViewBinding
 * interface. The constructor stores that root, and getRoot hands back the same object.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutTribeBinding implements ViewBinding {
    /**
     * Assigned once in the constructor and never reassigned, so every getRoot call returns this
     * one instance.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public MoreLayoutTribeBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout tribeLayoutContainer, @NonNull AppCompatTextView tribeLayoutHeadTitle, @NonNull AppCompatTextView tribeLayoutContentTitle) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
