/*
 * Implements ViewBinding through getRoot alone, and stores no views or other state.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutVideoPreviewWithDownloadBinding implements ViewBinding {



    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
