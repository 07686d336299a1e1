/*
 * Implements ViewBinding with one getRoot override, declaring no view fields and offering no bind
 * or inflate method.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutFeedLinkSmallBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
