/*
 * Holds a LinearLayout root and the commentsText TextView, both final and set once in the
 * constructor; getRoot returns that LinearLayout typed as a plain View.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreNewsViewAllCommentsBinding implements ViewBinding {
    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final LinearLayout rootLayout;

    public MoreNewsViewAllCommentsBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView commentsText, @NonNull LinearLayout rootLayout_) {
        // The first constructor argument becomes the root that getRoot later hands back.
        this.rootLayout = rootLayout;
        this.tvCommentNum = commentsText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
