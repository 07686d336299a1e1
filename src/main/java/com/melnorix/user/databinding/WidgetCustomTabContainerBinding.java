/*
 * Binds the widget_custom_tab_container layout, whose ConstraintLayout root holds a single
 * CustomTabLayout tab bar. inflate builds a detached view tree and looks up tab_bar. It then
 * either returns a binding that holds both views or throws, naming the missing id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.britenex.R;

public final class WidgetCustomTabContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout tabBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  public WidgetCustomTabContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTabLayout tabBar) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because no parent is given, so the caller attaches getRoot()
    // where it is needed.
    View root = inflater.inflate(R.layout.widget_custom_tab_container, null, false);
    int id;
    // With only one lookup, the break is taken exactly when tab_bar is absent, so id always names
    // tab_bar in the message below.
    missingId: {
      id = R.id.tab_bar;
      CustomTabLayout tabBar = ViewBindings.findChildViewById(root, id);
      if (tabBar == null) {
        break missingId;
      }

      return new WidgetCustomTabContainerBinding((ConstraintLayout) root, tabBar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
