/*
 * Implements ViewBinding with a lone getRoot method returning null, since the class stores no
 * views whatsoever.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreTimelineLayoutLoadingBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
