/*
 * Implements the ViewBinding interface with only getRoot, which returns null and touches no state
 * at all.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BriteNexFragmentHomeBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
