/*
 * Binds a profile card whose root is a FrameLayout, with left and right LinearLayout sections. It
 * keeps text fields for name, level and id, plus two GradientTextView fields for the gold and
 * diamond values. Three ProfileItemInfoBinding objects serve as nested bindings for repeated info
 * rows. The constructor stores each one once, so every field refers to the instance passed in for
 * the life of the binding.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;

public final class FragmentItemProfileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final LinearLayout leftSection;

    @NonNull
    public final LinearLayout rightSection;

    @NonNull
    public final TextView nameText;

    /**
     * A nested binding, not a View, so its own views are reached through it. infoFirst, infoSecond
     * and infoThird are distinct instances of the same binding type.
     */
    @NonNull
    public final ProfileItemInfoBinding infoFirst;

    @NonNull
    public final ProfileItemInfoBinding infoSecond;

    @NonNull
    public final ProfileItemInfoBinding infoThird;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final GradientTextView goldText;

    @NonNull
    public final GradientTextView diamondText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final GradientTextView followButton;

    @NonNull
    public final TextView joinButton;

    public FragmentItemProfileBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout leftSection, @NonNull LinearLayout rightSection, @NonNull TextView nameText, @NonNull ProfileItemInfoBinding infoFirst, @NonNull ProfileItemInfoBinding infoSecond, @NonNull ProfileItemInfoBinding infoThird, @NonNull RelativeLayout headerLayout, @NonNull TextView ageText, @NonNull TextView levelText, @NonNull GradientTextView goldText, @NonNull GradientTextView diamondText, @NonNull TextView idText, @NonNull TextView vipText, @NonNull TextView tagText) {
        this.rootLayout = rootLayout;

        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.nameText = nameText;
        this.infoFirst = infoFirst;
        this.infoSecond = infoSecond;
        this.infoThird = infoThird;
        this.levelText = levelText;
        this.goldText = goldText;
        this.diamondText = diamondText;
        this.idText = idText;
        this.followButton = diamondText;
        this.joinButton = nameText;
    }
}
