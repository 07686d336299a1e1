/*
 * Implements ViewBinding with just a getRoot override, and declares no view fields, constructor or
 * bind method.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutFollowButtonSmallBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
