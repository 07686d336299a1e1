/*
 * Binding for a loading dialog that shows progress. It holds a root linear layout, an animated
 * loading image and a progress text view, all fixed at construction.
 */
package com.news.publication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fentedex.common.widget.LoadingAnimationImage;

public final class PostDialogLoadingWithProcessBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final LoadingAnimationImage loadingImage;

    /**
     * The image comes before the text here, the reverse of the field order. The two have different
     * types, so a swap fails to compile.
     */
    public PostDialogLoadingWithProcessBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LoadingAnimationImage loadingImage,
            @NonNull AppCompatTextView progressText) {
        this.rootLayout = rootLayout;
        this.loadingImage = loadingImage;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


}
