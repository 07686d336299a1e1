/*
 * Implements the ViewBinding contract with one getRoot method, and has no fields or lookup logic.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutVideoPreviewListBinding implements ViewBinding {



    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
