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
    public final TextView giftCountText;

    @NonNull
    public final TextView giftNum;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView msgContentText;

    public RoomMsgGiftRecordBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView giftIcon, @NonNull TextView giftName,
            @NonNull TextView giftNum) {
        this.rootView = rootView;
        this.giftIcon = giftIcon;
        this.giftCountText = giftName;
        this.giftNum = giftNum;
        this.root = rootView;
        this.msgContentText = giftNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
