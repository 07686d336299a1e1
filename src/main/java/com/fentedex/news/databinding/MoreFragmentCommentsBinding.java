/*
 * Holds references to a FrameLayout root, an inner FrameLayout container and a RecyclerView, all
 * passed in already located and kept in public final fields, with getRoot returning the outer
 * root.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MoreFragmentCommentsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * rootView and fragmentContainer share the FrameLayout type, so swapping them at the call site
   * would still compile.
   */
  public MoreFragmentCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.commentList = rv;
    this.listContainer = fragmentContainer;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
