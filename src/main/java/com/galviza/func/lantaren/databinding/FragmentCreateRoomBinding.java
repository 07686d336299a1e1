/*
 * Bundles the views of a room-creation form so code can reach them without searching the layout.
 * The constructor takes the finished views and keeps the root, the submit button, the name and
 * description edits, the cover and avatar images and the title text in final fields. getRoot
 * exposes the root for attaching.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentCreateRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final ProgressButton submitButton;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText etName;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvNumTip;

    @NonNull
    public final CircleImageView ivCover;

    @NonNull
    public final EditText etAnnounce;

    @NonNull
    public final ProgressButton btnNext;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final EditText roomNameEdit;

    @NonNull
    public final EditText announcementEdit;

    /**
     * Fields are assigned in parameter order. Adding a view means adding both a parameter and a
     * final field, because a final field left unassigned will not compile.
     */
    public FragmentCreateRoomBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressButton submitButton, @NonNull EditText nameEdit, @NonNull EditText descriptionEdit, @NonNull AppCompatImageView coverImage, @NonNull CircleImageView avatarImage, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;

        this.submitButton = submitButton;
        this.nameEdit = nameEdit;
        this.etName = descriptionEdit;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.tvNumTip = titleText;
        this.ivCover = avatarImage;
        this.etAnnounce = nameEdit;
        this.btnNext = submitButton;
        this.ivAdd = coverImage;
        this.roomNameEdit = descriptionEdit;
        this.announcementEdit = nameEdit;
    }
}
