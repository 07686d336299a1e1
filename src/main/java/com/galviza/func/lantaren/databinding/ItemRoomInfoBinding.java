/*
 * Inflates the item_room_info layout, whose root must be a FrameLayout, and binds its children
 * into an immutable holder. inflate walks fifteen child ids in a fixed order. The first id that
 * cannot be found ends the walk and is reported by name in a NullPointerException; otherwise every
 * found view goes to the constructor. getRoot returns the outer frame, while the inner container,
 * tag flow layout, image views, logo row and four text views are exposed as fields.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.FlowLayout;

public final class ItemRoomInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Inner ConstraintLayout found by container_item; it is a different view from the FrameLayout
   * root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final FlowLayout flTags;

  @NonNull
  public final AppCompatImageView ivCertification;

  @NonNull
  public final CircleImageView ivCover;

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

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView roomDescText;

  @NonNull
  public final TextView onlineNumText;

  @NonNull
  public final FlowLayout tagsLayout;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView certificationIcon;

  @NonNull
  public final AppCompatImageView onlineIcon;

  @NonNull
  public final CircleImageView coverImage;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final LinearLayout logoLayout;

  /**
   * Parameters follow the same order as the lookups in inflate, so a new child view must be added
   * at matching positions in both places.
   */
  public ItemRoomInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull CardView cv, @NonNull FlowLayout flTags,
      @NonNull AppCompatImageView ivCertification, @NonNull CircleImageView ivCover,
      @NonNull AppCompatImageView ivOnline, @NonNull AppCompatImageView ivStatus1,
      @NonNull AppCompatImageView ivStatus2, @NonNull AppCompatImageView ivStatus3,
      @NonNull AppCompatImageView ivType, @NonNull LinearLayout llLogo,
      @NonNull TextView tvCountry, @NonNull TextView tvOnlineNum, @NonNull TextView tvRoomDes,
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
    this.rootLayout = rootView;
    this.roomNameText = tvRoomName;
    this.roomDescText = tvRoomDes;
    this.onlineNumText = tvOnlineNum;
    this.tagsLayout = flTags;
    this.statusIcon = ivType;
    this.certificationIcon = ivCertification;
    this.onlineIcon = ivOnline;
    this.coverImage = ivCover;
    this.countryText = tvCountry;
    this.logoLayout = llLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the call returns
    // the item's own root; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_room_info, parent, false);
    // Attaching before the lookups means a failed lookup leaves the root already inside parent
    // when the exception propagates; a true flag also requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups stop at the first absence and id keeps the failing id; if cv exists but fl_tags does
    // not, the remaining twelve ids are never tried and the error names fl_tags.
    missingId: {
      id = R.id.container_item;
      ConstraintLayout containerItem = ViewBindings.findChildViewById(root, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(root, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      FlowLayout flTags = ViewBindings.findChildViewById(root, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      AppCompatImageView ivCertification = ViewBindings.findChildViewById(root, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(root, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_online;
      AppCompatImageView ivOnline = ViewBindings.findChildViewById(root, id);
      if (ivOnline == null) {
        break missingId;
      }

      // The three status images are looked up one by one, and each must exist for inflate to
      // succeed.
      id = R.id.iv_status_1;
      AppCompatImageView ivStatus1 = ViewBindings.findChildViewById(root, id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_status_2;
      AppCompatImageView ivStatus2 = ViewBindings.findChildViewById(root, id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_status_3;
      AppCompatImageView ivStatus3 = ViewBindings.findChildViewById(root, id);
      if (ivStatus3 == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(root, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(root, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(root, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = ViewBindings.findChildViewById(root, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_room_des;
      TextView tvRoomDes = ViewBindings.findChildViewById(root, id);
      if (tvRoomDes == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(root, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; a different root type raises
      // ClassCastException only after all fifteen lookups have passed.
      return new ItemRoomInfoBinding((FrameLayout) root, containerItem, cv, flTags,
          ivCertification, ivCover, ivOnline, ivStatus1, ivStatus2, ivStatus3, ivType, llLogo,
          tvCountry, tvOnlineNum, tvRoomDes, tvRoomName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
