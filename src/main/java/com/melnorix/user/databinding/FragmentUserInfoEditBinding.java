/*
 * Binds the profile edit page: the included title bar, the header with its edit mark, and the
 * name, gender, birthday, country and bio rows with their titles and dividers, and the save
 * button.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentUserInfoEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton btnNext;

    @NonNull
    public final CircleImageView ivEditIc;

    @NonNull
    public final AppCompatImageView ivFemale;

    @NonNull
    public final EffectsHeaderView ivHeader;

    @NonNull
    public final AppCompatImageView ivMale;

    @NonNull
    public final LinearLayout llChooseGender;

    @NonNull
    public final WidgetTitleBarContainerBinding titleBar;

    @NonNull
    public final TextView tvBio;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvFemale;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final EditText tvName;

    @NonNull
    public final TextView tvNumTip;

    @NonNull
    public final TextView tvTitleBio;

    @NonNull
    public final TextView tvTitleBirthday;

    @NonNull
    public final TextView tvTitleCountry;

    @NonNull
    public final TextView tvTitleGender;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    @NonNull
    public final EditText nicknameEdit;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final AppCompatImageView genderChoice;

    @NonNull
    public final AppCompatImageView otherGenderChoice;

    @NonNull
    public final TextView nicknameCount;

    @NonNull
    public final EffectsHeaderView avatarView;

    @NonNull
    public final FrameLayout saveButton;

    public FragmentUserInfoEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressButton btnNext, @NonNull CircleImageView ivEditIc,
            @NonNull AppCompatImageView ivFemale, @NonNull EffectsHeaderView ivHeader,
            @NonNull AppCompatImageView ivMale, @NonNull LinearLayout llChooseGender,
            @NonNull WidgetTitleBarContainerBinding titleBar, @NonNull TextView tvBio,
            @NonNull TextView tvBirthday, @NonNull TextView tvCountry, @NonNull TextView tvFemale,
            @NonNull TextView tvGender, @NonNull TextView tvMale, @NonNull EditText tvName,
            @NonNull TextView tvNumTip, @NonNull TextView tvTitleBio,
            @NonNull TextView tvTitleBirthday, @NonNull TextView tvTitleCountry,
            @NonNull TextView tvTitleGender, @NonNull TextView tvTitleName, @NonNull View vLine1,
            @NonNull View vLine2, @NonNull View vLine3) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivEditIc = ivEditIc;
        this.ivFemale = ivFemale;
        this.ivHeader = ivHeader;
        this.ivMale = ivMale;
        this.llChooseGender = llChooseGender;
        this.titleBar = titleBar;
        this.tvBio = tvBio;
        this.tvBirthday = tvBirthday;
        this.tvCountry = tvCountry;
        this.tvFemale = tvFemale;
        this.tvGender = tvGender;
        this.tvMale = tvMale;
        this.tvName = tvName;
        this.tvNumTip = tvNumTip;
        this.tvTitleBio = tvTitleBio;
        this.tvTitleBirthday = tvTitleBirthday;
        this.tvTitleCountry = tvTitleCountry;
        this.tvTitleGender = tvTitleGender;
        this.tvTitleName = tvTitleName;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
        this.nicknameEdit = tvName;
        this.bioText = tvBio;
        this.genderChoice = ivMale;
        this.otherGenderChoice = ivFemale;
        this.nicknameCount = tvNumTip;
        this.avatarView = ivHeader;
        this.saveButton = rootView.findViewById(R.id.fl_save);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
