/*
 * Keeps no view references and no constructor; getRoot returns null to any caller that asks for
 * it.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreTimelineLayoutCallbackBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
