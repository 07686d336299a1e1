/*
 * Binds a wallet detail layout: a RecyclerView and a SwipeRefreshLayout held under a FixDragLayout
 * root from the shared ui_component widgets.
 */
package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

public final class FragmentWalletDetailBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentWalletDetailBinding(@NonNull FixDragLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.list = recyclerView;
    this.swipeRefresh = swipeRefreshLayout;
  }

  /**
   * The root here is a FixDragLayout rather than the ConstraintLayout used by the other bindings,
   * and getRoot hands it back typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
