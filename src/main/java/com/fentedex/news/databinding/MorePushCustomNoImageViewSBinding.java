/*
 * Implements ViewBinding through a lone getRoot method that returns null and reads no stored
 * fields whatsoever.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MorePushCustomNoImageViewSBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
