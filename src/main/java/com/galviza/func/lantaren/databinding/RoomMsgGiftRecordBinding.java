/*
 * Holds the views of a gift record row: a LinearLayout root, the gift icon, and the giftName and
 * giftNum TextViews. The constructor stores them in matching public final fields without any
 * lookups, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class RoomMsgGiftRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView giftIcon;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftNum;

    public RoomMsgGiftRecordBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView giftIcon, @NonNull TextView giftName,
            @NonNull TextView giftNum) {
        this.rootView = rootView;
        this.giftIcon = giftIcon;
        this.giftName = giftName;
        this.giftNum = giftNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
