/*
 * Binds the children that view_gift merges into a GiftView: the gift image and its SVGA, name,
 * price with its currency, the free gift name and count, the time and two tip marks. The root is
 * the GiftView itself.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

public final class ViewGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView currency;

    @NonNull
    public final TextView freeCount;

    @NonNull
    public final TextView freeName;

    @NonNull
    public final FrameLayout image;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    @NonNull
    public final SvgaView svga;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView tip1;

    @NonNull
    public final ImageView tip2;

    public ViewGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView currency,
            @NonNull TextView freeCount, @NonNull TextView freeName, @NonNull FrameLayout image,
            @NonNull ImageView imageView, @NonNull TextView name, @NonNull TextView price,
            @NonNull SvgaView svga, @NonNull TextView time, @NonNull ImageView tip1,
            @NonNull ImageView tip2) {
        this.rootView = rootView;
        this.currency = currency;
        this.freeCount = freeCount;
        this.freeName = freeName;
        this.image = image;
        this.imageView = imageView;
        this.name = name;
        this.price = price;
        this.svga = svga;
        this.time = time;
        this.tip1 = tip1;
        this.tip2 = tip2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
