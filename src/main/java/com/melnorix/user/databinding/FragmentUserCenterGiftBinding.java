/*
 * Holds a FrameLayout root and the LinearLayout gift list it contains, with getRoot returning that
 * root.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentUserCenterGiftBinding implements ViewBinding {
    @NonNull
    public final LinearLayout giftList;
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llDoor;

    public FragmentUserCenterGiftBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout giftList) {
        this.rootView = rootView;
        this.giftList = giftList;
        this.llDoor = giftList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
