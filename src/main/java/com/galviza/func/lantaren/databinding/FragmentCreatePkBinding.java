/*
 * Groups the views of a PK-creation screen into one ViewBinding object. A caller builds the views
 * first and passes them all to the constructor, which copies each one it keeps into a final field.
 * After that the references never change, so code that reads submitButton, inputEditText or
 * memberPickView always sees the instances given at construction. getRoot returns rootLayout, the
 * view a host attaches. memberSection, settingSection and bottomSection give separate handles, so
 * each block can be shown, hidden or filled on its own.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.ui.pk.view.PkMemberPickView;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentCreatePkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Returns the same rootLayout on every call; this is the view a fragment hands back, not any
     * of the sections below.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final ProgressButton submitButton;

    @NonNull
    public final AppCompatEditText inputEditText;

    @NonNull
    public final PkMemberPickView memberPickView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ConstraintLayout memberSection;

    @NonNull
    public final ConstraintLayout settingSection;

    @NonNull
    public final ConstraintLayout bottomSection;

    @NonNull
    public final ConstraintLayout llRuleOption;

    @NonNull
    public final TextView tvRuleName;

    @NonNull
    public final ProgressButton btnCreate;

    @NonNull
    public final AppCompatEditText etPkName;

    @NonNull
    public final AppCompatImageView ivTeamSwitch;

    public FragmentCreatePkBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressButton submitButton, @NonNull AppCompatEditText inputEditText, @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView shadowImage, @NonNull PkMemberPickView memberPickView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull AppCompatImageView backImage, @NonNull LayoutTitleBarHolderWhiteBinding titleBar, @NonNull TextView confirmText, @NonNull ConstraintLayout memberSection, @NonNull ConstraintLayout settingSection, @NonNull ConstraintLayout bottomSection) {
        this.rootLayout = rootLayout;

        this.submitButton = submitButton;
        this.inputEditText = inputEditText;
        this.memberPickView = memberPickView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backImage = backImage;
        this.confirmText = confirmText;
        this.memberSection = memberSection;
        this.settingSection = settingSection;
        this.bottomSection = bottomSection;
        this.llRuleOption = settingSection;
        this.tvRuleName = subtitleText;
        this.btnCreate = submitButton;
        this.etPkName = inputEditText;
        this.ivTeamSwitch = backImage;
    }
}
