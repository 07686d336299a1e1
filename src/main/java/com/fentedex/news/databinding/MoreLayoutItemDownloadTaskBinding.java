/*
 * Implements ViewBinding with one getRoot override; no view fields, constructor or static bind
 * method are declared.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutItemDownloadTaskBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
