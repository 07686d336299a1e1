/*
 * Gives typed access to a preview layout: a FrameLayout root holding an image, an effects header,
 * a title and a progress button. The constructor only stores the given views, and getRoot returns
 * the FrameLayout so the whole layout can be attached as one view.
 */
package com.galviza.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final EffectsHeaderView effectsHeader;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressButton actionButton;

    /**
     * Nothing here checks the views, so the caller must already have found each one in the
     * inflated layout.
     */
    public FragmentPreviewBinding(@NonNull FrameLayout rootLayout,
                                  @NonNull ImageView previewImage,
                                  @NonNull EffectsHeaderView effectsHeader,
                                  @NonNull TextView titleText,
                                  @NonNull ProgressButton actionButton) {
        this.rootLayout = rootLayout;
        this.previewImage = previewImage;
        this.effectsHeader = effectsHeader;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
