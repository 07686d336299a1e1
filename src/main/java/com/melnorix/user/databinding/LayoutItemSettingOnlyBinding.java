/*
 * Holds direct references to the views of the layout_item_setting_only layout: a ConstraintLayout
 * root with an arrow image, an icon image, a switch image and a title text. inflate builds the
 * view tree, looks up each required child by id in a fixed order, and constructs the binding only
 * once all four are found. getRoot hands back the root so callers can attach it to a container.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class LayoutItemSettingOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView switchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutItemSettingOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView switchView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.switchView = switchView;
    this.titleText = titleText;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSettingOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent with attachToRoot false returns a detached root whose XML layout params
    // are not applied, so the caller must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.layout_item_setting_only, null, false);
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing child; for example, if iv_icon is absent, the arrow check passes, id holds iv_icon,
    // and the message below names it.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(root, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switch_view;
      AppCompatImageView switchView = ViewBindings.findChildViewById(root, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutItemSettingOnlyBinding((ConstraintLayout) root, arrowIcon, icon, switchView,
          titleText);
    }
    // This is reached only through a break, and the resource name turns the numeric id into a
    // readable name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
