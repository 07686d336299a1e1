/*
 * Binds the room info dialog: the host header, room name and id, the report button, and the
 * tabs over their pager.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentRoomInfoDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTabLayout ctl;

    @NonNull
    public final CircleImageView ivAnchorHead;

    @NonNull
    public final AppCompatImageView ivInform;

    @NonNull
    public final LinearLayout llRoomInfo;

    @NonNull
    public final TextView tvRoomId;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final ViewPager2 vp2;

    public FragmentRoomInfoDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTabLayout ctl, @NonNull CircleImageView ivAnchorHead,
            @NonNull AppCompatImageView ivInform, @NonNull LinearLayout llRoomInfo,
            @NonNull TextView tvRoomId, @NonNull TextView tvRoomName, @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.ivAnchorHead = ivAnchorHead;
        this.ivInform = ivInform;
        this.llRoomInfo = llRoomInfo;
        this.tvRoomId = tvRoomId;
        this.tvRoomName = tvRoomName;
        this.vp2 = vp2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
