/*
 * Declares a ViewBinding implementation that keeps no view fields, and its getRoot returns null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreFragmentVoteDetailBinding implements ViewBinding {

    @Override
    public @NonNull View getRoot() {
        return null;
    }
}
