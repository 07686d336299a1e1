/*
 * Binds a wallet record item: type, time and amount.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView type;

    public ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
            @NonNull TextView time, @NonNull TextView type) {
        this.rootView = rootView;
        this.amount = amount;
        this.time = time;
        this.type = type;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
