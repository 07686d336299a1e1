/*
 * Binds the gift preview layout: a FrameLayout root that stacks a progress bar, an SVGA view and a
 * VideoGiftView. Mp4PreviewFragment creates it after finding all three children by ID, then shows
 * or hides the progress bar while whichever player fits the URL loads.
 */
package com.galviza.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.mall.fragment.VideoGiftView;

public final class FragmentPreviewMp4Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Besides playing SVGA content, this view is the anchor for the delayed dismiss callbacks
     * posted by Mp4PreviewFragment and PlaybackProgressHandler.
     */
    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final VideoGiftView videoGiftView;

    public FragmentPreviewMp4Binding(@NonNull FrameLayout rootLayout,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull SvgaView svgaView,
                                     @NonNull VideoGiftView videoGiftView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.svgaView = svgaView;
        this.videoGiftView = videoGiftView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
