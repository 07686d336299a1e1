/*
 * Wraps an already-built LinearLayout as a ViewBinding: the constructor stores it once in a final
 * field, and getRoot hands that same instance back to whoever attaches the view.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FragmentClearMsgWidgetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }


    public FragmentClearMsgWidgetBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView iconImage) {
        this.rootLayout = rootLayout;
    }
}
