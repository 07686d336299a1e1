/*
 * Binds a layout with a LinearLayout root, a FrameLayout held as flContent, and two
 * AppCompatImageViews for the first and second tabs. Fields are final and set once in the
 * constructor, and getRoot returns the root.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTotalRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final LinearLayout root;

  /**
   * Both image parameters share a type, so their order alone decides which becomes ivTabFirst and
   * which becomes ivTabSecond.
   */
  public FragmentTotalRankBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull AppCompatImageView ivTabFirst,
      @NonNull AppCompatImageView ivTabSecond,
      @NonNull TextView tvTabFirst) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivTabFirst;
    this.ivHelp = ivTabSecond;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
