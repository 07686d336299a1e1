/*
 * Implements ViewBinding with a lone getRoot override; no view fields, constructor or bind factory
 * are declared here.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutCustomizeButtonBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
