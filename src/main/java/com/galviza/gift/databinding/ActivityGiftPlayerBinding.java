/*
 * Holds the views of the gift player activity layout. The constructor requires every view, so
 * building it proves that each one exists, but it keeps only the root and the fragment container.
 * GiftPlayerActivity builds this binding and passes the root to setContentView.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ActivityGiftPlayerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The container that GiftPlayerActivity fills with the player fragment through a replace
     * transaction.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    public ActivityGiftPlayerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button attachViewBtn,
            @NonNull Button detachViewBtn,
            @NonNull FrameLayout fragmentContainer,
            @NonNull GridLayout gridLayout,
            @NonNull Guideline guideline,
            @NonNull Button startVideoGiftBtn) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
