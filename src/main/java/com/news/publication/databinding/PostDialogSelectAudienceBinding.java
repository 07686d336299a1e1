/*
 * Binds the audience choice of a post: everyone or tribe only, each an icon and a label.
 */
package com.news.publication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PostDialogSelectAudienceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconEveryone;

    @NonNull
    public final ImageView iconTribeOnly;

    @NonNull
    public final LinearLayout llEveryone;

    @NonNull
    public final LinearLayout llTribeOnly;

    @NonNull
    public final TextView textEveryone;

    @NonNull
    public final TextView textTribeOnly;

    public PostDialogSelectAudienceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconEveryone, @NonNull ImageView iconTribeOnly,
            @NonNull LinearLayout llEveryone, @NonNull LinearLayout llTribeOnly,
            @NonNull TextView textEveryone, @NonNull TextView textTribeOnly) {
        this.rootView = rootView;
        this.iconEveryone = iconEveryone;
        this.iconTribeOnly = iconTribeOnly;
        this.llEveryone = llEveryone;
        this.llTribeOnly = llTribeOnly;
        this.textEveryone = textEveryone;
        this.textTribeOnly = textTribeOnly;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
