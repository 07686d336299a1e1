/*
 * Binds a room item of the feed: cover, type and certification marks, tags, the row of logo
 * images, online icon and count, country, description and name.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.offline.FlowLayout;
import com.galviza.britenex.R;

public final class BritenexItemRoomInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout containerItem;

    @NonNull
    public final FlowLayout flTags;

    @NonNull
    public final AppCompatImageView ivCertification;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final AppCompatImageView ivOnline;

    @NonNull
    public final AppCompatImageView ivType;

    @NonNull
    public final LinearLayout llLogo;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvOnlineNum;

    @NonNull
    public final TextView tvRoomDes;

    @NonNull
    public final TextView tvRoomName;

    public BritenexItemRoomInfoBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout containerItem, @NonNull FlowLayout flTags,
            @NonNull AppCompatImageView ivCertification, @NonNull ImageView ivCover,
            @NonNull AppCompatImageView ivOnline, @NonNull AppCompatImageView ivType,
            @NonNull LinearLayout llLogo, @NonNull TextView tvCountry,
            @NonNull TextView tvOnlineNum, @NonNull TextView tvRoomDes,
            @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.containerItem = containerItem;
        this.flTags = flTags;
        this.ivCertification = ivCertification;
        this.ivCover = ivCover;
        this.ivOnline = ivOnline;
        this.ivType = ivType;
        this.llLogo = llLogo;
        this.tvCountry = tvCountry;
        this.tvOnlineNum = tvOnlineNum;
        this.tvRoomDes = tvRoomDes;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BritenexItemRoomInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container_item;
            ConstraintLayout containerItem = ViewBindings.findChildViewById(rootView, id);
            if (containerItem == null) {
                break missingId;
            }

            id = R.id.fl_tags;
            FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
            if (flTags == null) {
                break missingId;
            }

            id = R.id.iv_certification;
            AppCompatImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
            if (ivCertification == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_online;
            AppCompatImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivOnline == null) {
                break missingId;
            }

            id = R.id.iv_type;
            AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_logo;
            LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
            if (llLogo == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineNum == null) {
                break missingId;
            }

            id = R.id.tv_room_des;
            TextView tvRoomDes = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomDes == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            return new BritenexItemRoomInfoBinding((FrameLayout) rootView, containerItem, flTags,
                    ivCertification, ivCover, ivOnline, ivType, llLogo, tvCountry, tvOnlineNum,
                    tvRoomDes, tvRoomName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
