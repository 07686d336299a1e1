/*
 * Stores nothing; getRoot, the only method it declares, returns null rather than any view it
 * holds.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MorePushCustomHasImageViewBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
