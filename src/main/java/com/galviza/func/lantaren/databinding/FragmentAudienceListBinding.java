/*
 * View binding that holds a LinearLayout root and the TextView for the audience count. The
 * constructor stores both, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAudienceListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView audienceCountText;

    @NonNull
    public final TextView countText;

    public FragmentAudienceListBinding(@NonNull LinearLayout rootLayout, @NonNull TextView audienceCountText) {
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
