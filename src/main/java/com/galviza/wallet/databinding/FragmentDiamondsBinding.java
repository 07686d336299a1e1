/*
 * Collects the views of a diamonds screen under a ConstraintLayout root: a card background,
 * description and balance text, a recharge ProgressButton from the shared ui_component widgets, a
 * list and a back icon. Every field is final and assigned only in the constructor, so a binding
 * instance always points at one inflated layout.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentDiamondsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cardBgView;

  @NonNull
  public final TextView diamondsDesTxt;

  @NonNull
  public final ProgressButton diamondsRechargeBtn;

  @NonNull
  public final TextView diamondsTxt;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final AppCompatImageView toolbarBackIcon;

  /**
   * Argument order must match the call site that builds this binding. Several parameters share the
   * TextView type, such as diamondsDesTxt and diamondsTxt, so swapping them would compile and
   * silently mix up the views.
   */
  public FragmentDiamondsBinding(@NonNull ConstraintLayout rootView, @NonNull View cardBgView,
      @NonNull TextView diamondsDesTxt, @NonNull ProgressButton diamondsRechargeBtn, @NonNull TextView diamondsTxt,
      @NonNull RecyclerView listRv, @NonNull LinearLayoutCompat llTitle, @NonNull AppCompatImageView toolbarBackIcon,
      @NonNull TextView tvDyingDesc, @NonNull TextView tvFooterText) {
    this.rootView = rootView;
    this.cardBgView = cardBgView;
    this.diamondsDesTxt = diamondsDesTxt;
    this.diamondsRechargeBtn = diamondsRechargeBtn;
    this.diamondsTxt = diamondsTxt;
    this.listRv = listRv;
    this.toolbarBackIcon = toolbarBackIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
