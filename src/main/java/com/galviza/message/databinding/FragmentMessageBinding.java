/*
 * Holds the message tab layout: a LinearLayout root with three FrameLayout slots. MessageFragment
 * pads groupTop below the status bar and uses the ids of bannerHolder and conversationHolder as
 * containers for its banner and conversation child fragments.
 */
package com.galviza.message.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout bannerHolder;

  @NonNull
  public final FrameLayout conversationHolder;

  @NonNull
  public final FrameLayout groupTop;

  @NonNull
  public final LinearLayout rootView;

  public FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerHolder, @NonNull FrameLayout conversationHolder,
      @NonNull FrameLayout groupTop) {
    this.rootView = rootView;
    this.bannerHolder = bannerHolder;
    this.conversationHolder = conversationHolder;
    this.groupTop = groupTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
