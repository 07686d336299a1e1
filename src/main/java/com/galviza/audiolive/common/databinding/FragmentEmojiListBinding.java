/*
 * Holds a FrameLayout root and the RecyclerView emojiList from the constructor. getRoot returns
 * the root, and no adapter or layout manager is set here.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentEmojiListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final FrameLayout rootLayout;

  public FragmentEmojiListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView emojiList) {
    this.rootView = rootView;
    this.emojiList = emojiList;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
