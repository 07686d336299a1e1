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
  public final MemberPickSeatItemBinding seat1;

  @NonNull
  public final MemberPickSeatItemBinding seat2;

  @NonNull
  public final MemberPickSeatItemBinding seat3;

  @NonNull
  public final MemberPickSeatItemBinding seat4;

  @NonNull
  public final MemberPickSeatItemBinding seat5;

  @NonNull
  public final MemberPickSeatItemBinding seat6;

  @NonNull
  public final MemberPickSeatItemBinding seat7;

  @NonNull
  public final MemberPickSeatItemBinding seat8;

  @NonNull
  public final MemberPickSeatItemBinding seat9;

  /**
   * Plain GridLayout references; nothing in the constructor ties any seat field to either grid.
   */
  @NonNull
  public final GridLayout leftGrid;

  @NonNull
  public final GridLayout rightGrid;

  @NonNull
  public final MemberPickSeatItemBinding seat10;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView inviteImage;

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
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.seat9 = seat9;
    this.leftGrid = leftGrid;
    this.rightGrid = rightGrid;
    this.seat10 = seat10;
    this.closeImage = closeImage;
    this.inviteImage = inviteImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
