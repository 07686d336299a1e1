/*
 * Implements ViewBinding through getRoot alone, holding no view fields and offering no bind or
 * inflate factory.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutFollowInfoSmallWithRecommendBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
