/*
 * Holds the views of the friend-request list screen: a LinearLayout root containing a FrameLayout
 * title bar, a SmartRefreshLayout and the RecyclerView of requests. FriendReqListFragment builds
 * it only after finding each child by id and throws if one is missing, so every field here is
 * non-null.
 */
package com.galviza.message.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFriendReqListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView requestList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  public FragmentFriendReqListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView requestList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.requestList = requestList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
