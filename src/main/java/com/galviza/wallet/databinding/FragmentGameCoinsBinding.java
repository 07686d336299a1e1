/*
 * Binds a game-coins screen that nests a BritenexReddiamondsToTokensLayoutBinding next to its own
 * card background, description text, recharge ProgressButton, list and back icon. The outer
 * binding keeps its own views, while the nested binding keeps its two section layouts, so callers
 * reach those sections through britenexRedToTokenLayout rather than through fields here.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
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

  @NonNull
  public final ProgressButton customExchange;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BritenexReddiamondsToTokensLayoutBinding exchangePanel;

  @NonNull
  public final BritenexReddiamondsToTokensLayoutBinding priceLayout;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ConstraintLayout container;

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
    this.customExchange = diamondsRechargeBtn;
    this.refreshIcon = toolbarBackIcon;
    this.list = britenexTrrRecyclerView;
    this.exchangePanel = britenexRedToTokenLayout;
    this.priceLayout = britenexRedToTokenLayout;
    this.balance = diamondsDesTxt;
    this.container = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCoinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_bg_view;
      View cardBgView = ViewBindings.findChildViewById(rootView, id);
      if (cardBgView == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView diamondsDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (diamondsDesTxt == null) {
        break missingId;
      }

      id = R.id.custom_exchange;
      ProgressButton diamondsRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (diamondsRechargeBtn == null) {
        break missingId;
      }

      id = R.id.price_layout;
      View britenexRedToTokenLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (britenexRedToTokenLayoutView == null) {
        break missingId;
      }
      BritenexReddiamondsToTokensLayoutBinding britenexRedToTokenLayout = BritenexReddiamondsToTokensLayoutBinding.bind(britenexRedToTokenLayoutView);

      id = R.id.britenex_rtt_rate_desc;
      TextView britenexRttRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (britenexRttRateDesc == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView britenexTrrRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (britenexTrrRecyclerView == null) {
        break missingId;
      }

      id = R.id.britenex_trr_toptitle;
      LinearLayoutCompat britenexTrrToptitle = ViewBindings.findChildViewById(rootView, id);
      if (britenexTrrToptitle == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      AppCompatImageView toolbarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIcon == null) {
        break missingId;
      }

      id = R.id.tv_dying_desc;
      TextView tvDyingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDyingDesc == null) {
        break missingId;
      }

      id = R.id.tv_footer_text;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      return new FragmentGameCoinsBinding((ConstraintLayout) rootView, cardBgView, diamondsDesTxt, diamondsRechargeBtn, britenexRedToTokenLayout, britenexRttRateDesc, britenexTrrRecyclerView, britenexTrrToptitle, toolbarBackIcon, tvDyingDesc, tvFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
