package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding type under the ViewBinding interface that holds no view fields; getRoot always returns
 * null.
 */
public final class MoreActivityReadHistoryBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
