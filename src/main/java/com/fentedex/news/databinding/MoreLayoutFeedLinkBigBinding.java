/*
 * Has a single member, getRoot from ViewBinding, and stores no views, constructor or bind method
 * of its own.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutFeedLinkBigBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
