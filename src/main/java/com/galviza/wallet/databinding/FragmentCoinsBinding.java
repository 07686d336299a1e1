/*
 * Groups the views of a coins screen (root ConstraintLayout, card background, coin text, footer
 * text, list, progress bar and back icon) into final fields the constructor sets once, so fragment
 * code reads them directly instead of looking each one up by ID.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cardBgView;

  @NonNull
  public final TextView coinsTxt;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final AppCompatImageView toolbarBackIcon;

  @NonNull
  public final AppCompatImageView refresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView balance;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * Each argument must be a view already found in the inflated layout. The constructor only copies
   * references and does no lookup or check of its own, so it relies on the caller passing non-null
   * views.
   */
  public FragmentCoinsBinding(@NonNull ConstraintLayout rootView, @NonNull View cardBgView,
      @NonNull TextView coinsTxt, @NonNull TextView coinsTxtTips, @NonNull TextView footerTxt,
      @NonNull RecyclerView listRv, @NonNull LinearLayoutCompat llTitle, @NonNull ProgressBar loadingView,
      @NonNull AppCompatImageView toolbarBackIcon, @NonNull TextView tvDyingDesc) {
    this.rootView = rootView;
    this.cardBgView = cardBgView;
    this.coinsTxt = coinsTxt;
    this.helpCenter = footerTxt;
    this.listRv = listRv;
    this.loadingView = loadingView;
    this.toolbarBackIcon = toolbarBackIcon;
    this.refresh = toolbarBackIcon;
    this.list = listRv;
    this.balance = coinsTxt;
    this.refreshIcon = toolbarBackIcon;
    this.progress = loadingView;
    this.container = llTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
