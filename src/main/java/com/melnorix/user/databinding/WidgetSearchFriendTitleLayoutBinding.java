/*
 * Keeps the root LinearLayout, the search EditText, the gradient title text and a separator View
 * of a search-with-title layout, and returns the root from getRoot. There is no inflate or bind
 * method here, so every instance comes from the constructor. The views passed in are stored as
 * given, with no lookup or null check.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.britenex.R;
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

  @NonNull
  public final View vPlaceBar;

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
    this.vPlaceBar = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchFriendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchFriendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_search_friend_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchFriendTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayoutView == null) {
        break missingId;
      }
      LayoutTitleBarHolderBinding titleBarLayout = LayoutTitleBarHolderBinding.bind(titleBarLayoutView);

      id = R.id.tv_search;
      GradientTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_place_bar;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new WidgetSearchFriendTitleLayoutBinding((LinearLayout) rootView,
          searchInput, icon, titleBarLayout, titleText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
