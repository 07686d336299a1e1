/*
 * Binds a dialog layout rooted at a ConstraintLayout and exposes its RecyclerView as channelList,
 * set once by the constructor.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogPayChannelBinding implements ViewBinding {
    @NonNull
    public final RecyclerView channelList;
    @NonNull
    public final ConstraintLayout root;

    public DialogPayChannelBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView channelList, @NonNull TextView titleText) {
        this.root = root;
        this.channelList = channelList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root for use as the dialog content.
        return this.root;
    }
}
