/*
 * Implements ViewBinding through getRoot alone; it declares no view fields, no constructor and no
 * bind method.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutCommentBottomBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
