/*
 * Implements ViewBinding with a single getRoot override, declaring no fields, no constructor and
 * no bind method.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutItemFootballFollowBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
