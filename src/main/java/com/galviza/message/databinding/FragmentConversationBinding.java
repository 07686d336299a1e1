/*
 * Holds references for a conversation list layout: a FixDragLayout root, a RecyclerView of
 * conversations and a SwipeRefreshLayout for pull-to-refresh. The constructor only assigns fields,
 * and getRoot returns the FixDragLayout so callers can use it as the fragment's view.
 */
package com.galviza.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FixDragLayout dragLayout;

  public FragmentConversationBinding(@NonNull FixDragLayout rootView,
      @NonNull RecyclerView conversationList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.refreshLayout = refreshLayout;
    this.dragLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
