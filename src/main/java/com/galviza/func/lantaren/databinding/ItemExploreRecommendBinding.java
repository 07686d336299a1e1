/*
 * Groups a ConstraintLayout root with three child item bindings of the same type, each of which
 * ItemExploreRecommendItemBinding.bind can build from a child view. There is no factory here, so
 * callers build all four pieces and pass them to the constructor, and getRoot returns only the
 * outer layout.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemExploreRecommendBinding implements ViewBinding {
  /**
   * 根节点布局
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * 分区 item 1
   */
  @NonNull
  public final ItemExploreRecommendItemBinding fl1;

  /**
   * 分区 item 2
   */
  @NonNull
  public final ItemExploreRecommendItemBinding fl2;

  /**
   * 分区 item 3
   */
  @NonNull
  public final ItemExploreRecommendItemBinding fl3;

  /**
   * References are stored as given; no lookup or validation happens in this constructor.
   */
  public ItemExploreRecommendBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ItemExploreRecommendItemBinding itemOne,
      @NonNull ItemExploreRecommendItemBinding itemTwo,
      @NonNull ItemExploreRecommendItemBinding itemThree) {
    this.rootLayout = rootLayout;
    this.fl1 = itemOne;
    this.fl2 = itemTwo;
    this.fl3 = itemThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
