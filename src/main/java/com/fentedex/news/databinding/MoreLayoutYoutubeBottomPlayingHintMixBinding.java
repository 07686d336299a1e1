/*
 * Implements the ViewBinding contract using getRoot alone, with no fields or lookup logic.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutYoutubeBottomPlayingHintMixBinding implements ViewBinding {



    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
