/*
 * Provides just the getRoot method ViewBinding requires, with no stored views, constructor or
 * static bind factory.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutCommonListBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
