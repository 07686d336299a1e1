/*
 * Implements ViewBinding with a lone getRoot override, and holds no fields and no bind or inflate
 * methods.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutCallbackNoFollowingsBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
