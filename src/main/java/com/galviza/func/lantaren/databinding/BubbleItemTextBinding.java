/*
 * View binding for a FrameLayout root that holds a contentText TextView. The constructor stores
 * both references, so callers reach the text through contentText and the whole item through
 * getRoot.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BubbleItemTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView contentText;

    public BubbleItemTextBinding(@NonNull FrameLayout rootLayout, @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.contentText = contentText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
