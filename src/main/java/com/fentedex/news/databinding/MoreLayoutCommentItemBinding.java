/*
 * Implements ViewBinding around the public LinearLayout field rootView, and getRoot hands back
 * whatever that field currently holds. The field is not final and the class has no constructor, so
 * callers must assign rootView before calling getRoot.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutCommentItemBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
