/*
 * Satisfies the ViewBinding contract with a getRoot that returns null instead of an inflated
 * layout.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToastTextLayoutBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
