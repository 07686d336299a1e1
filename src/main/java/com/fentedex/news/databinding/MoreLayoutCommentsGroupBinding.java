/*
 * Has one member, getRoot from ViewBinding, and declares no fields, constructor or static bind
 * method.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutCommentsGroupBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
