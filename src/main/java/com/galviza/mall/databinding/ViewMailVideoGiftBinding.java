/*
 * Implements the ViewBinding contract without holding any view fields, so it exposes no child
 * views to callers.
 */
package com.galviza.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewMailVideoGiftBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
