/*
 * Satisfies ViewBinding with just getRoot, and declares no fields, no constructor and no bind or
 * inflate factory.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutH2hHeaderBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
