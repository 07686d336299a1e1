/*
 * Holds the views of a dialog layout rooted at a LinearLayoutCompat: an EditText field named
 * amountInput and a TextView field named confirmText, both set once by the constructor.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogCustomExchangeBinding implements ViewBinding {
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final LinearLayoutCompat root;

    public DialogCustomExchangeBinding(@NonNull LinearLayoutCompat root, @NonNull EditText amountInput, @NonNull TextView confirmText, @NonNull ImageView iconView) {
        this.root = root;
        this.amountInput = amountInput;
        this.confirmText = confirmText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the LinearLayoutCompat root, which is the view a dialog sets as its content.
        return this.root;
    }
}
