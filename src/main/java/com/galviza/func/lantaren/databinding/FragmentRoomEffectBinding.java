/*
 * Binds the room tools panel: the effect, music, picture, PK, turntable, dice, lucky number and
 * roshambo entries with their switch icons, and the games row.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class FragmentRoomEffectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout gameContainer;

    @NonNull
    public final AppCompatImageView ivEffectSwitch;

    @NonNull
    public final AppCompatImageView ivMusicSwitch;

    @NonNull
    public final AppCompatImageView ivPkRedPoint;

    @NonNull
    public final AppCompatImageView ivPkSwitch;

    @NonNull
    public final AppCompatImageView ivTurntableSwitch;

    @NonNull
    public final LinearLayout llDice;

    @NonNull
    public final LinearLayout llEffect;

    @NonNull
    public final LinearLayout llLuckNumber;

    @NonNull
    public final LinearLayout llMusic;

    @NonNull
    public final LinearLayout llPic;

    @NonNull
    public final LinearLayout llPk;

    @NonNull
    public final LinearLayout llRoshambo;

    @NonNull
    public final LinearLayout llTurntable;

    public FragmentRoomEffectBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout gameContainer, @NonNull AppCompatImageView ivEffectSwitch,
            @NonNull AppCompatImageView ivMusicSwitch, @NonNull AppCompatImageView ivPkRedPoint,
            @NonNull AppCompatImageView ivPkSwitch, @NonNull AppCompatImageView ivTurntableSwitch,
            @NonNull LinearLayout llDice, @NonNull LinearLayout llEffect,
            @NonNull LinearLayout llLuckNumber, @NonNull LinearLayout llMusic,
            @NonNull LinearLayout llPic, @NonNull LinearLayout llPk,
            @NonNull LinearLayout llRoshambo, @NonNull LinearLayout llTurntable) {
        this.rootView = rootView;
        this.gameContainer = gameContainer;
        this.ivEffectSwitch = ivEffectSwitch;
        this.ivMusicSwitch = ivMusicSwitch;
        this.ivPkRedPoint = ivPkRedPoint;
        this.ivPkSwitch = ivPkSwitch;
        this.ivTurntableSwitch = ivTurntableSwitch;
        this.llDice = llDice;
        this.llEffect = llEffect;
        this.llLuckNumber = llLuckNumber;
        this.llMusic = llMusic;
        this.llPic = llPic;
        this.llPk = llPk;
        this.llRoshambo = llRoshambo;
        this.llTurntable = llTurntable;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomEffectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.game_container;
            LinearLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameContainer == null) {
                break missingId;
            }

            id = R.id.iv_effect_switch;
            AppCompatImageView ivEffectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivEffectSwitch == null) {
                break missingId;
            }

            id = R.id.iv_music_switch;
            AppCompatImageView ivMusicSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicSwitch == null) {
                break missingId;
            }

            id = R.id.iv_pk_red_point;
            AppCompatImageView ivPkRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPkRedPoint == null) {
                break missingId;
            }

            id = R.id.iv_pk_switch;
            AppCompatImageView ivPkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivPkSwitch == null) {
                break missingId;
            }

            id = R.id.iv_turntable_switch;
            AppCompatImageView ivTurntableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivTurntableSwitch == null) {
                break missingId;
            }

            id = R.id.ll_dice;
            LinearLayout llDice = ViewBindings.findChildViewById(rootView, id);
            if (llDice == null) {
                break missingId;
            }

            id = R.id.ll_effect;
            LinearLayout llEffect = ViewBindings.findChildViewById(rootView, id);
            if (llEffect == null) {
                break missingId;
            }

            id = R.id.ll_luck_number;
            LinearLayout llLuckNumber = ViewBindings.findChildViewById(rootView, id);
            if (llLuckNumber == null) {
                break missingId;
            }

            id = R.id.ll_music;
            LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
            if (llMusic == null) {
                break missingId;
            }

            id = R.id.ll_pic;
            LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
            if (llPic == null) {
                break missingId;
            }

            id = R.id.ll_pk;
            LinearLayout llPk = ViewBindings.findChildViewById(rootView, id);
            if (llPk == null) {
                break missingId;
            }

            id = R.id.ll_roshambo;
            LinearLayout llRoshambo = ViewBindings.findChildViewById(rootView, id);
            if (llRoshambo == null) {
                break missingId;
            }

            id = R.id.ll_turntable;
            LinearLayout llTurntable = ViewBindings.findChildViewById(rootView, id);
            if (llTurntable == null) {
                break missingId;
            }

            return new FragmentRoomEffectBinding((LinearLayout) rootView, gameContainer,
                    ivEffectSwitch, ivMusicSwitch, ivPkRedPoint, ivPkSwitch, ivTurntableSwitch,
                    llDice, llEffect, llLuckNumber, llMusic, llPic, llPk, llRoshambo, llTurntable);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
