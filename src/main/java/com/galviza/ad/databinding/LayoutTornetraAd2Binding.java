/*
 * A ViewBinding with no stored views, whose getRoot always returns null.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTornetraAd2Binding implements ViewBinding {
    @Override
    public @NonNull View getRoot() {
        return null;
    }
}
