/*
 * Holds typed references to the views of one layout so callers reach them as fields instead of
 * looking each up. Every field is final and set once by the constructor, which only copies the
 * references it is given and does no lookup of its own, so whoever builds the object must have
 * found each view first. getRoot hands back the ConstraintLayout passed as the first argument.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.ui_component.widget.RadiusImageView;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root through
 * getRoot.
 */
public final class TrtcvoiceroomActivityMainBinding implements ViewBinding {
  /**
   * The only value getRoot returns, so this is the view a caller attaches; the other fields are
   * reached through the object, not through this view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatImageView settingsImage;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatImageView micImage;

  /**
   * seatFrame1 to seatFrame9 are nine separate fields, not an array, so code that walks the seats
   * must name each one, and adding a seat means a new field, parameter and assignment.
   */
  @NonNull
  public final FrameLayout seatFrame1;

  @NonNull
  public final FrameLayout seatFrame2;

  @NonNull
  public final FrameLayout seatFrame3;

  @NonNull
  public final FrameLayout seatFrame4;

  @NonNull
  public final FrameLayout seatFrame5;

  @NonNull
  public final FrameLayout seatFrame6;

  /**
   * A nested binding object, not a View; its own views are reached through its fields or its
   * getRoot.
   */
  @NonNull
  public final LayoutPkMvpBinding pkMvpPanel;

  @NonNull
  public final FrameLayout seatFrame7;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final FrameLayout seatFrame8;

  @NonNull
  public final FrameLayout seatFrame9;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Typed as the project widget RadiusImageView, so its own methods are usable without a cast.
   */
  @NonNull
  public final RadiusImageView ownerAvatar;

  @NonNull
  public final AppCompatImageView emojiImage;

  @NonNull
  public final AppCompatImageView giftBoxImage;

  @NonNull
  public final AppCompatImageView micToggleImage;

  @NonNull
  public final LinearLayout sideBarLeft;

  @NonNull
  public final LinearLayout sideBarRight;

  @NonNull
  public final LinearLayout sideBarBottom;

  @NonNull
  public final FrameLayout frameOverlay1;

  @NonNull
  public final FrameLayout frameOverlay2;

  @NonNull
  public final AppCompatImageView levelImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivAnchorHead;

  @NonNull
  public final AppCompatImageView rootBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View exitRoom;

  @NonNull
  public final View llRoomInfo;

  @NonNull
  public final View ivGonggao;

  @NonNull
  public final View btnIm;

  @NonNull
  public final View btnMsg;

  @NonNull
  public final View btnEffect;

  @NonNull
  public final View btnHudong;

  @NonNull
  public final View btnGift;

  @NonNull
  public final LinearLayout llRecordEnd;

  @NonNull
  public final LinearLayout llRecordBottom;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final FrameLayout containerLudo;

  @NonNull
  public final FrameLayout containerAudienceListLudo;

  @NonNull
  public final FrameLayout containerAudienceList;

  @NonNull
  public final LinearLayout groupRanking;

  @NonNull
  public final FrameLayout containerSeatList;

  @NonNull
  public final AppCompatImageView btnMic;

  @NonNull
  public final AppCompatImageView btnMute;

  @NonNull
  public final View disabledStateView;

  @NonNull
  public final View giftAnchorView;

  @NonNull
  public final LinearLayout tvCurrencyLayout;

  /**
   * Parameters follow the layout's order, not the field order, and many share a type; a
   * FrameLayout passed in another FrameLayout's slot still compiles and silently lands in the
   * wrong field, so match each argument by name.
   */
  public TrtcvoiceroomActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView shareImage, @NonNull AppCompatImageView giftImage,
      @NonNull AppCompatImageView settingsImage, @NonNull LinearLayout bottomBar,
      @NonNull AppCompatImageView micImage, @NonNull FrameLayout seatFrame1,
      @NonNull FrameLayout seatFrame2, @NonNull LinearLayout spareLayout,
      @NonNull FrameLayout seatFrame3, @NonNull FrameLayout seatFrame4,
      @NonNull FrameLayout seatFrame5, @NonNull FrameLayout seatFrame6,
      @NonNull LayoutPkMvpBinding pkMvpPanel, @NonNull FrameLayout seatFrame7,
      @NonNull AppCompatImageView moreImage, @NonNull FrameLayout seatFrame8,
      @NonNull FrameLayout seatFrame9, @NonNull Guideline guideline, @NonNull LinearLayout topBar,
      @NonNull RadiusImageView ownerAvatar, @NonNull AppCompatImageView emojiImage,
      @NonNull AppCompatImageView giftBoxImage, @NonNull AppCompatImageView micToggleImage,
      @NonNull LinearLayout sideBarLeft, @NonNull LinearLayout sideBarRight,
      @NonNull LinearLayout sideBarBottom, @NonNull FrameLayout frameOverlay1,
      @NonNull FrameLayout frameOverlay2, @NonNull AppCompatImageView levelImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
      @NonNull View divider) {
    // The @NonNull annotations are compile-time hints only; nothing here rejects a null at run
    // time.
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.shareImage = shareImage;
    this.giftImage = giftImage;
    this.settingsImage = settingsImage;
    this.bottomBar = bottomBar;
    this.micImage = micImage;
    this.seatFrame1 = seatFrame1;
    this.seatFrame2 = seatFrame2;
    this.seatFrame3 = seatFrame3;
    this.seatFrame4 = seatFrame4;
    this.seatFrame5 = seatFrame5;
    this.seatFrame6 = seatFrame6;
    this.pkMvpPanel = pkMvpPanel;
    this.seatFrame7 = seatFrame7;
    this.moreImage = moreImage;
    this.seatFrame8 = seatFrame8;
    this.seatFrame9 = seatFrame9;
    this.topBar = topBar;
    this.ownerAvatar = ownerAvatar;
    this.emojiImage = emojiImage;
    this.giftBoxImage = giftBoxImage;
    this.micToggleImage = micToggleImage;
    this.sideBarLeft = sideBarLeft;
    this.sideBarRight = sideBarRight;
    this.sideBarBottom = sideBarBottom;
    this.frameOverlay1 = frameOverlay1;
    this.frameOverlay2 = frameOverlay2;
    this.levelImage = levelImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.divider = divider;
    this.ivAnchorHead = rootLayout.findViewById(R.id.iv_anchor_head);
    this.rootBg = rootLayout.findViewById(R.id.root_bg);
    this.ivShare = shareImage;
    this.viewStatusBar = rootLayout.findViewById(R.id.view_status_bar);
    this.exitRoom = rootLayout.findViewById(R.id.exit_room);
    this.llRoomInfo = rootLayout.findViewById(R.id.ll_room_info);
    this.ivGonggao = rootLayout.findViewById(R.id.iv_gonggao);
    this.btnIm = rootLayout.findViewById(R.id.btn_im);
    this.btnMsg = rootLayout.findViewById(R.id.btn_msg);
    this.btnEffect = rootLayout.findViewById(R.id.btn_effect);
    this.btnHudong = rootLayout.findViewById(R.id.btn_hudong);
    this.btnGift = rootLayout.findViewById(R.id.btn_gift);
    this.llRecordEnd = rootLayout.findViewById(R.id.ll_record_end);
    this.llRecordBottom = rootLayout.findViewById(R.id.ll_record_bottom);
    this.tvRoomName = rootLayout.findViewById(R.id.tv_room_name);
    this.tvRoomId = rootLayout.findViewById(R.id.tv_room_id);
    this.tvIncome = rootLayout.findViewById(R.id.tv_income);
    this.ivMenu = rootLayout.findViewById(R.id.iv_menu);
    this.containerLudo = rootLayout.findViewById(R.id.container_ludo);
    this.containerAudienceListLudo = rootLayout.findViewById(R.id.container_audience_list_ludo);
    this.containerAudienceList = rootLayout.findViewById(R.id.container_audience_list);
    this.groupRanking = rootLayout.findViewById(R.id.group_ranking);
    this.containerSeatList = rootLayout.findViewById(R.id.container_seat_list);
    this.btnMic = rootLayout.findViewById(R.id.btn_mic);
    this.btnMute = rootLayout.findViewById(R.id.btn_mute);
    this.disabledStateView = rootLayout.findViewById(R.id.disabled_state_view);
    this.giftAnchorView = rootLayout.findViewById(R.id.gift_anchor_view);
    this.tvCurrencyLayout = rootLayout.findViewById(R.id.tv_currency_layout);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same instance on every call; no view is created here.
    return rootLayout;
  }

  @NonNull
  public static TrtcvoiceroomActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcvoiceroomActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.trtcvoiceroom_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcvoiceroomActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.settings_image;
      AppCompatImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.mic_image;
      AppCompatImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.seat_frame1;
      FrameLayout seatFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame1 == null) {
        break missingId;
      }

      id = R.id.seat_frame2;
      FrameLayout seatFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame2 == null) {
        break missingId;
      }

      id = R.id.spare_layout;
      LinearLayout spareLayout = ViewBindings.findChildViewById(rootView, id);
      if (spareLayout == null) {
        break missingId;
      }

      id = R.id.seat_frame3;
      FrameLayout seatFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame3 == null) {
        break missingId;
      }

      id = R.id.seat_frame4;
      FrameLayout seatFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame4 == null) {
        break missingId;
      }

      id = R.id.seat_frame5;
      FrameLayout seatFrame5 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame5 == null) {
        break missingId;
      }

      id = R.id.seat_frame6;
      FrameLayout seatFrame6 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame6 == null) {
        break missingId;
      }

      id = R.id.pk_mvp_panel;
      View pkMvpPanelView = ViewBindings.findChildViewById(rootView, id);
      if (pkMvpPanelView == null) {
        break missingId;
      }
      LayoutPkMvpBinding pkMvpPanel = LayoutPkMvpBinding.bind(pkMvpPanelView);

      id = R.id.seat_frame7;
      FrameLayout seatFrame7 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame7 == null) {
        break missingId;
      }

      id = R.id.more_image;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.seat_frame8;
      FrameLayout seatFrame8 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame8 == null) {
        break missingId;
      }

      id = R.id.seat_frame9;
      FrameLayout seatFrame9 = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame9 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.owner_avatar;
      RadiusImageView ownerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = R.id.emoji_image;
      AppCompatImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.gift_box_image;
      AppCompatImageView giftBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxImage == null) {
        break missingId;
      }

      id = R.id.mic_toggle_image;
      AppCompatImageView micToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (micToggleImage == null) {
        break missingId;
      }

      id = R.id.side_bar_left;
      LinearLayout sideBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (sideBarLeft == null) {
        break missingId;
      }

      id = R.id.side_bar_right;
      LinearLayout sideBarRight = ViewBindings.findChildViewById(rootView, id);
      if (sideBarRight == null) {
        break missingId;
      }

      id = R.id.side_bar_bottom;
      LinearLayout sideBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (sideBarBottom == null) {
        break missingId;
      }

      id = R.id.frame_overlay1;
      FrameLayout frameOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay1 == null) {
        break missingId;
      }

      id = R.id.frame_overlay2;
      FrameLayout frameOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay2 == null) {
        break missingId;
      }

      id = R.id.level_image;
      AppCompatImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new TrtcvoiceroomActivityMainBinding((ConstraintLayout) rootView, backImage, closeImage, shareImage, giftImage, settingsImage, bottomBar, micImage, seatFrame1, seatFrame2, spareLayout, seatFrame3, seatFrame4, seatFrame5, seatFrame6, pkMvpPanel, seatFrame7, moreImage, seatFrame8, seatFrame9, guideline, topBar, ownerAvatar, emojiImage, giftBoxImage, micToggleImage, sideBarLeft, sideBarRight, sideBarBottom, frameOverlay1, frameOverlay2, levelImage, titleText, subtitleText, countText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
