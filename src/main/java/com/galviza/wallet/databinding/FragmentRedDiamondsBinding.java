/*
 * Binds a red-diamonds screen with the same outer views as the game-coins binding plus a rate
 * description TextView. It also nests a BritenexReddiamondsToTokensLayoutBinding whose two section
 * layouts are reached through britenexRedToTokenLayout. All references are final and set once in
 * the constructor, so each binding stays tied to the one layout it was built from.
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

public final class FragmentRedDiamondsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cardBgView;

  @NonNull
  public final TextView diamondsDesTxt;

  @NonNull
  public final ProgressButton diamondsRechargeBtn;

  @NonNull
  public final BritenexReddiamondsToTokensLayoutBinding britenexRedToTokenLayout;

  /**
   * This TextView belongs to the outer layout, not to the nested
   * BritenexReddiamondsToTokensLayoutBinding, so code reads it here.
   */
  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final RecyclerView britenexTrrRecyclerView;

  @NonNull
  public final AppCompatImageView toolbarBackIcon;

  @NonNull
  public final AppCompatImageView refresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressButton customExchange;

  @NonNull
  public final BritenexReddiamondsToTokensLayoutBinding exchangeAllLayout;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final BritenexReddiamondsToTokensLayoutBinding exchangePanel;

  @NonNull
  public final TextView balance;

  /**
   * The nested binding must already be complete when it is passed in. This constructor only stores
   * its reference and builds nothing.
   */
  public FragmentRedDiamondsBinding(@NonNull ConstraintLayout rootView, @NonNull View cardBgView,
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
    this.helpCenter = britenexRttRateDesc;
    this.britenexTrrRecyclerView = britenexTrrRecyclerView;
    this.toolbarBackIcon = toolbarBackIcon;
    this.refresh = toolbarBackIcon;
    this.list = britenexTrrRecyclerView;
    this.customExchange = diamondsRechargeBtn;
    this.exchangeAllLayout = britenexRedToTokenLayout;
    this.refreshIcon = toolbarBackIcon;
    this.contentLayout = britenexTrrToptitle;
    this.exchangePanel = britenexRedToTokenLayout;
    this.balance = diamondsDesTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
