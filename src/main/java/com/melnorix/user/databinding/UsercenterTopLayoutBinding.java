/*
 * Binds the top of the user center: the background and its foreground, header and online mark,
 * name, title, id, gender and age, flag, badges, the follow info row and the find-me entry.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

public final class UsercenterTopLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LayoutItemFollowInfoBinding followInfo;

    @NonNull
    public final EffectsHeaderView ivHeader;

    @NonNull
    public final AppCompatImageView ivOnline;

    @NonNull
    public final AppCompatImageView ivSex;

    @NonNull
    public final AppCompatImageView ivUserBg;

    @NonNull
    public final AppCompatImageView ivUserBgFore;

    @NonNull
    public final AppCompatImageView ivUserTitle;

    @NonNull
    public final LinearLayout llBadges;

    @NonNull
    public final LinearLayout llBadges1;

    @NonNull
    public final LinearLayout llFindMe;

    @NonNull
    public final LinearLayout llGenderAge;

    @NonNull
    public final LinearLayout llIdLine;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View vHeaderTop;

    @NonNull
    public final LayoutItemFollowInfoBinding header;

    public UsercenterTopLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutItemFollowInfoBinding followInfo, @NonNull EffectsHeaderView ivHeader,
            @NonNull AppCompatImageView ivOnline, @NonNull AppCompatImageView ivSex,
            @NonNull AppCompatImageView ivUserBg, @NonNull AppCompatImageView ivUserBgFore,
            @NonNull AppCompatImageView ivUserTitle, @NonNull LinearLayout llBadges,
            @NonNull LinearLayout llBadges1, @NonNull LinearLayout llFindMe,
            @NonNull LinearLayout llGenderAge, @NonNull LinearLayout llIdLine,
            @NonNull TextView tvAge, @NonNull TextView tvFlag, @NonNull TextView tvId,
            @NonNull TextView tvSub, @NonNull TextView tvUserName, @NonNull View vHeaderTop) {
        this.rootView = rootView;
        this.followInfo = followInfo;
        this.ivHeader = ivHeader;
        this.ivOnline = ivOnline;
        this.ivSex = ivSex;
        this.ivUserBg = ivUserBg;
        this.ivUserBgFore = ivUserBgFore;
        this.ivUserTitle = ivUserTitle;
        this.llBadges = llBadges;
        this.llBadges1 = llBadges1;
        this.llFindMe = llFindMe;
        this.llGenderAge = llGenderAge;
        this.llIdLine = llIdLine;
        this.tvAge = tvAge;
        this.tvFlag = tvFlag;
        this.tvId = tvId;
        this.tvSub = tvSub;
        this.tvUserName = tvUserName;
        this.vHeaderTop = vHeaderTop;
        this.header = followInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
