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
import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;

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

    @NonNull
    public static MoreNewsViewAllCommentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_comment_num;
            TextView commentsText = ViewBindings.findChildViewById(rootView, id);
            if (commentsText == null) {
                break missingId;
            }

            LinearLayout rootLayout_ = (LinearLayout) rootView;

            return new MoreNewsViewAllCommentsBinding((LinearLayout) rootView,
                    commentsText, rootLayout_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
