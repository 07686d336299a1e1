/*
 * Satisfies the ViewBinding interface without holding any views at all; getRoot always returns
 * null to callers.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreCustomNotificationAlivePlaceholderWithCloseSBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
