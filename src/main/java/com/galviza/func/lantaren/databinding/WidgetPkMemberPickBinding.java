/*
 * Holds typed references to one layout's root, ten seat item bindings, two GridLayouts and two
 * image views, all set once by a constructor that only copies what it receives. Each seat is a
 * nested binding with its own views and root, so a caller reaches a seat's view through the seat
 * field and then that binding's members. getRoot returns the root ConstraintLayout passed first.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetPkMemberPickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * seat1 to seat10 are separate fields, not a list, and seat10 is declared after the grids, so
   * code looping over seats must name all ten explicitly.
   */
  @NonNull
  public final MemberPickSeatItemBinding blueSeat1;

  @NonNull
  public final MemberPickSeatItemBinding blueSeat2;

  @NonNull
  public final MemberPickSeatItemBinding blueSeat3;

  @NonNull
  public final MemberPickSeatItemBinding blueSeat4;

  @NonNull
  public final MemberPickSeatItemBinding blueSeat5;

  @NonNull
  public final MemberPickSeatItemBinding blueSeat6;

  @NonNull
  public final MemberPickSeatItemBinding blueSeat7;

  @NonNull
  public final MemberPickSeatItemBinding blueSeat8;

  @NonNull
  public final MemberPickSeatItemBinding blueSeatEmpty;

  /**
   * Plain GridLayout references; nothing in the constructor ties any seat field to either grid.
   */
  @NonNull
  public final GridLayout blueSeatsLayout;

  @NonNull
  public final GridLayout redSeatsLayout;

  @NonNull
  public final MemberPickSeatItemBinding redSeatEmpty;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView viewRed;

  @NonNull
  public final ConstraintLayout blueEmptyLayout;

  @NonNull
  public final ConstraintLayout redEmptyLayout;

  @NonNull
  public final GridLayout containerBlue;

  @NonNull
  public final GridLayout containerRed;

  @NonNull
  public final AppCompatImageView viewBlue;

  /**
   * All ten seat parameters share one type, so a seat passed in the wrong position compiles and
   * lands in the wrong field; passing seat10's binding first, for example, makes seat1 refer to
   * it.
   */
  public WidgetPkMemberPickBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout spareLayout, @NonNull MemberPickSeatItemBinding seat1,
      @NonNull MemberPickSeatItemBinding seat2, @NonNull MemberPickSeatItemBinding seat3,
      @NonNull MemberPickSeatItemBinding seat4, @NonNull MemberPickSeatItemBinding seat5,
      @NonNull MemberPickSeatItemBinding seat6, @NonNull MemberPickSeatItemBinding seat7,
      @NonNull MemberPickSeatItemBinding seat8, @NonNull MemberPickSeatItemBinding seat9,
      @NonNull GridLayout leftGrid, @NonNull GridLayout rightGrid,
      @NonNull MemberPickSeatItemBinding seat10, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView inviteImage) {
    this.rootLayout = rootLayout;
    this.blueSeat1 = seat1;
    this.blueSeat2 = seat2;
    this.blueSeat3 = seat3;
    this.blueSeat4 = seat4;
    this.blueSeat5 = seat5;
    this.blueSeat6 = seat6;
    this.blueSeat7 = seat7;
    this.blueSeat8 = seat8;
    this.blueSeatEmpty = seat9;
    this.blueSeatsLayout = leftGrid;
    this.redSeatsLayout = rightGrid;
    this.redSeatEmpty = seat10;
    this.closeImage = closeImage;
    this.viewRed = inviteImage;
    this.blueEmptyLayout = spareLayout;
    this.redEmptyLayout = spareLayout;
    this.containerBlue = leftGrid;
    this.containerRed = rightGrid;
    this.viewBlue = closeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
