/*
 * Binds the widget_title_bar_container layout: a LinearLayout root holding a FrameLayout title bar
 * and a status bar View. The lookup sits in bind, which works on any view tree that already
 * exists. inflate builds a detached tree and passes it to bind, so both paths apply the same
 * checks and raise the same error for a missing child.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class WidgetTitleBarContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View vStatusBar;

  public WidgetTitleBarContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout titleBar, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.statusBarView = statusBarView;
    this.flContainer = titleBar;
    this.vStatusBar = statusBarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind accepts any inflated root, such as one included in a larger layout. It checks title_bar
   * and then v_status_bar; if title_bar is missing, id still holds title_bar when the exception is
   * built.
   */
  @NonNull
  public static WidgetTitleBarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, not just contain one, or this cast throws
      // ClassCastException.
      return new WidgetTitleBarContainerBinding((LinearLayout) rootView, titleBar, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTitleBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent, so the caller must attach getRoot() after
    // bind returns.
    View root = inflater.inflate(R.layout.widget_title_bar_container, null, false);
    return bind(root);
  }
}
