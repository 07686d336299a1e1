/*
 * Same shape as the plain audience list binding: a LinearLayout root and an audienceCountText
 * TextView, stored by the constructor, with getRoot returning the root. The two are separate
 * classes, so code written against one does not accept the other.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAudienceListLudoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView audienceCountText;

    @NonNull
    public final TextView countText;

    public FragmentAudienceListLudoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView audienceCountText) {
        this.rootLayout = rootLayout;
        this.audienceCountText = audienceCountText;
        this.countText = audienceCountText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
