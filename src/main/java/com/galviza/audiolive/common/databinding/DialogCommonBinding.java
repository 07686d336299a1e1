/*
 * Gathers the views of a common dialog, all supplied through the constructor. These are a
 * LinearLayout root, title and message texts, an icon container, a button row, an input field, a
 * ProgressButton and a divider. getRoot returns the root. The binding creates nothing itself and
 * keeps each reference final.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.ui_component.widget.ProgressButton;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final ProgressButton confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView cancelButton;

  /**
   * Argument order matters. titleText and messageText are both TextView, and rootView and
   * buttonLayout are both LinearLayout. A swapped pair still compiles but binds each field to the
   * wrong view, and divider accepts any View.
   */
  public DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout iconContainer, @NonNull LinearLayout buttonLayout,
      @NonNull AppCompatEditText inputText, @NonNull ProgressButton confirmButton,
      @NonNull TextView messageText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconContainer = iconContainer;
    this.buttonLayout = buttonLayout;
    this.inputText = inputText;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.divider = divider;
    this.rootLayout = rootView;
    this.title = messageText;
    this.cancelButton = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.ok;
      ProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DialogCommonBinding((LinearLayout) rootView, titleText, iconContainer, buttonLayout, inputText, confirmButton, messageText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
