/*
 * Implements ViewBinding through getRoot only, with no fields, constructor or lookup logic.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutUserLoginBinding implements ViewBinding {



    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
