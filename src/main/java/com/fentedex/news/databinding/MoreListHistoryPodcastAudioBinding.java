/*
 * Implements the ViewBinding interface through getRoot alone, with no fields or constructor
 * declared.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreListHistoryPodcastAudioBinding implements ViewBinding {



    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
