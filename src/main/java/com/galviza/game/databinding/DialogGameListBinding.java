/*
 * Holds the RecyclerView of a dialog layout whose root is a LinearLayoutCompat, which getRoot
 * returns. The views are supplied through the constructor, not looked up here.
 */
package com.galviza.game.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogGameListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayoutCompat rootView;

    public DialogGameListBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayoutCompat;
        this.list = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
