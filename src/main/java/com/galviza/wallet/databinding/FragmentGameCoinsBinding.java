/*
 * Binds a game-coins screen that nests a BritenexReddiamondsToTokensLayoutBinding next to its own
 * card background, description text, recharge ProgressButton, list and back icon. The outer
 * binding keeps its own views, while the nested binding keeps its two section layouts, so callers
 * reach those sections through britenexRedToTokenLayout rather than through fields here.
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

public final class FragmentGameCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cardBgView;

  @NonNull
  public final TextView diamondsDesTxt;

  @NonNull
  public final ProgressButton diamondsRechargeBtn;

  /**
   * This is a child binding, not a view. Its root and sub-layouts come from that class, so this
   * field is the way to reach the nested include.
   */
  @NonNull
  public final BritenexReddiamondsToTokensLayoutBinding britenexRedToTokenLayout;

  @NonNull
  public final RecyclerView britenexTrrRecyclerView;

  @NonNull
  public final AppCompatImageView toolbarBackIcon;

  public FragmentGameCoinsBinding(@NonNull ConstraintLayout rootView, @NonNull View cardBgView,
      @NonNull TextView diamondsDesTxt, @NonNull ProgressButton diamondsRechargeBtn,
      @NonNull BritenexReddiamondsToTokensLayoutBinding britenexRedToTokenLayout,
      @NonNull TextView britenexRttRateDesc, @NonNull RecyclerView britenexTrrRecyclerView,
      @NonNull LinearLayoutCompat britenexTrrToptitle, @NonNull AppCompatImageView toolbarBackIcon,
      @NonNull TextView tvDyingDesc, @NonNull TextView tvFooterText) {
    this.rootView = rootView;
    this.cardBgView = cardBgView;
    this.diamondsDesTxt = diamondsDesTxt;
    this.diamondsRechargeBtn = diamondsRechargeBtn;
    this.britenexRedToTokenLayout = britenexRedToTokenLayout;
    this.britenexTrrRecyclerView = britenexTrrRecyclerView;
    this.toolbarBackIcon = toolbarBackIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
