/*
 * Holds two plain Views, a root and a light view, stored as given by the constructor; getRoot
 * returns the root, which is typed as View rather than a layout class.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ValrilorLightCircleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View lightView;

    public ValrilorLightCircleBinding(@NonNull View rootView, @NonNull View lightView) {
        this.rootView = rootView;
        this.lightView = lightView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
