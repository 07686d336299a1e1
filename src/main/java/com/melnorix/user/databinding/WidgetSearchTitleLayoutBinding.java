/*
 * Keeps the root LinearLayout, search EditText, back image, title text and separator View of a
 * search title layout, and returns the root from getRoot. It has no inflate or bind method, so the
 * constructor is the only way to build an instance. It stores the given views directly without
 * looking anything up.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WidgetSearchTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout rootLayout;

  public WidgetSearchTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView clearIcon, @NonNull TextView titleText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.separator = separator;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
