/*
 * Fulfils ViewBinding with a lone getRoot override, declaring no fields, constructor or bind
 * method.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreListOriginalRelatedNewsBinding implements ViewBinding {



    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
