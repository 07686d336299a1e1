/*
 * Exposes getRoot alone from the ViewBinding interface, and that method returns null because
 * nothing is stored.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MorePushCustomHasImageViewRtlBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
