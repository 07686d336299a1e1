/*
 * Binds a header layout rooted in a LinearLayout, exposing a RelativeLayout held as profileLayout
 * plus two AppCompatImageViews, userDiamondIcon and userPrivilege. The fields are final and set
 * once in the constructor, and getRoot returns the LinearLayout. FragmentBritenexMainBinding holds
 * an instance of this class as headView.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class BriteNexHeaderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final AppCompatImageView userDiamondIcon;

  @NonNull
  public final AppCompatImageView userPrivilege;

  @NonNull
  public final AppCompatImageView ttBtnCreateRoom;

  @NonNull
  public final AppCompatImageView ttBtnRank;

  @NonNull
  public final RelativeLayout ttBtnSearch;

  /**
   * Three AppCompatImageView parameters sit next to each other, so their positions decide which
   * image lands in which field.
   */
  public BriteNexHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userLoginButton, @NonNull CircleImageView userAvatar,
      @NonNull AppCompatImageView ivHeadBg, @NonNull AppCompatImageView userDiamondIcon,
      @NonNull AppCompatImageView userPrivilege, @NonNull RelativeLayout profileLayout) {
    this.rootView = rootView;
    this.userDiamondIcon = userDiamondIcon;
    this.userPrivilege = userPrivilege;
    this.profileLayout = profileLayout;
    this.ttBtnCreateRoom = userDiamondIcon;
    this.ttBtnRank = userPrivilege;
    this.ttBtnSearch = profileLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
