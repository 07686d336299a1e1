/*
 * Holds typed references to the views of one layout so callers reach them as fields instead of
 * looking each up. Every field is final and set once by the constructor, which only copies the
 * references it is given and does no lookup of its own, so whoever builds the object must have
 * found each view first. getRoot hands back the ConstraintLayout passed as the first argument.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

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
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same instance on every call; no view is created here.
    return rootLayout;
  }
}
