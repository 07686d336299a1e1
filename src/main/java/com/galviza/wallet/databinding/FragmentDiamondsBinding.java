/*
 * Collects the views of a diamonds screen under a ConstraintLayout root: a card background,
 * description and balance text, a recharge ProgressButton from the shared ui_component widgets, a
 * list and a back icon. Every field is final and assigned only in the constructor, so a binding
 * instance always points at one inflated layout.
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
  public final TextView balance;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final AppCompatImageView toolbarBackIcon;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressButton customExchange;

  @NonNull
  public final ConstraintLayout container;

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
    this.balance = diamondsTxt;
    this.listRv = listRv;
    this.toolbarBackIcon = toolbarBackIcon;
    this.refreshIcon = toolbarBackIcon;
    this.list = listRv;
    this.customExchange = diamondsRechargeBtn;
    this.container = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diamonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_bg_view;
      View cardBgView = ViewBindings.findChildViewById(rootView, id);
      if (cardBgView == null) {
        break missingId;
      }

      id = R.id.diamonds_des_txt;
      TextView diamondsDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (diamondsDesTxt == null) {
        break missingId;
      }

      id = R.id.custom_exchange;
      ProgressButton diamondsRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (diamondsRechargeBtn == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView diamondsTxt = ViewBindings.findChildViewById(rootView, id);
      if (diamondsTxt == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      return new FragmentDiamondsBinding((ConstraintLayout) rootView, cardBgView, diamondsDesTxt, diamondsRechargeBtn, diamondsTxt, listRv, llTitle, toolbarBackIcon, tvDyingDesc, tvFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
