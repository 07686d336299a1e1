/*
 * Binds the profile setup screen: avatar image, nickname input, gender group, back and submit
 * buttons, and two text views. getRoot returns the root ConstraintLayout. The constructor receives
 * more views than it keeps, so some widgets in the layout cannot be reached here.
 */
package com.galviza.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

public final class ActivitySetProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ProgressButton submitButton;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final EditText nicknameInput;

    /**
     * Gender can be read only through this group, because the male and female radio buttons passed
     * to the constructor are not kept.
     */
    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ProgressButton nextButton;

    @NonNull
    public final TextView birthdayText;

    /**
     * Thirteen views come in but only eight are stored. The edit icon, the two radio buttons, the
     * male icon and the footer text are dropped. Arguments must follow this exact order. Many
     * share a type, such as the four TextViews and the two AppCompatImageViews, so a swapped pair
     * compiles and silently binds the wrong view.
     */
    public ActivitySetProfileBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView avatarEditIcon,
                                      @NonNull CircleImageView avatarImage,
                                      @NonNull RadioButton femaleRadio,
                                      @NonNull ProgressButton submitButton,
                                      @NonNull TextView nameLabel,
                                      @NonNull EditText nicknameInput,
                                      @NonNull RadioGroup genderGroup,
                                      @NonNull RadioButton maleRadio,
                                      @NonNull ImageView maleIcon,
                                      @NonNull AppCompatImageView backButton,
                                      @NonNull TextView hintText,
                                      @NonNull TextView footerText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.submitButton = submitButton;
        this.nameLabel = nameLabel;
        this.nicknameInput = nicknameInput;
        this.genderGroup = genderGroup;
        this.backButton = backButton;
        this.hintText = hintText;
        this.nextButton = submitButton;
        this.birthdayText = nameLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
