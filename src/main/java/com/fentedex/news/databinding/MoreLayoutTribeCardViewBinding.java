/*
 * Implements ViewBinding with only a getRoot override, and stores no views or other state of its
 * own.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutTribeCardViewBinding implements ViewBinding {



    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
