/*
 * Binds the widget_title_bar layout: a ConstraintLayout root holding a back image, a right image,
 * a title text and a right-side text. inflate builds a detached tree and finds the four children
 * in a fixed order. It returns the binding only when all four exist; otherwise it throws with the
 * name of the first missing id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class WidgetTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  public WidgetTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView rightIcon, @NonNull TextView titleView,
      @NonNull TextView rightText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.ivAction = rightIcon;
    this.titleView = titleView;
    this.rightText = rightText;
    this.rootLayout = rootView;
    this.ivBack = backIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the tree stays detached until the caller
    // adds getRoot() to a container.
    View root = inflater.inflate(R.layout.widget_title_bar, null, false);
    int id;
    // id is updated before every lookup, so after a break it names the first child not found; for
    // example, if back exists but the right icon does not, the exception names the right icon's
    // id.
    missingId: {
      id = R.id.back;
      ImageView backIcon = ViewBindings.findChildViewById(root, id);
      if (backIcon == null) {
        break missingId;
      }

      // This id and the title id at the next step come from another package's R class, not
      // com.galviza.britenex.R; the views in widget_title_bar must carry exactly those ids, or the lookup
      // returns null and the inflate fails.
      id = com.appsflyer.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(root, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(root, id);
      if (rightText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new WidgetTitleBarBinding((ConstraintLayout) root, backIcon, rightIcon, titleView,
          rightText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
