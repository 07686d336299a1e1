/*
 * Implements the ViewBinding interface through getRoot alone, and holds no view references or
 * other state.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutTopicNumsBinding implements ViewBinding {



    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
