/*
 * Implements ViewBinding with getRoot returning null; the class keeps no view references of any
 * kind.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MorePushCustomHasImageViewSBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
