/*
 * Keeps the root LinearLayout, the search EditText, the gradient title text and a separator View
 * of a search-with-title layout, and returns the root from getRoot. There is no inflate or bind
 * method here, so every instance comes from the constructor. The views passed in are stored as
 * given, with no lookup or null check.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class WidgetSearchFriendTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final GradientTextView titleText;

  /**
   * A plain View with no widget subtype, so only generic View operations such as visibility apply
   * through this field.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final GradientTextView tvSearch;

  public WidgetSearchFriendTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull AppCompatImageView icon,
      @NonNull LayoutTitleBarHolderBinding titleBarLayout,
      @NonNull GradientTextView titleText, @NonNull View separator) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.separator = separator;
    this.etInput = searchInput;
    this.tvSearch = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
