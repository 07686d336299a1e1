/*
 * Binds a country item of the phone code list: flag, name and calling code.
 */
package com.galviza.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView code;

    @NonNull
    public final TextView flag;

    @NonNull
    public final TextView name;

    public ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
            @NonNull TextView flag, @NonNull TextView name) {
        this.rootView = rootView;
        this.code = code;
        this.flag = flag;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
