/*
 * Gathers the views of a common dialog, all supplied through the constructor. These are a
 * LinearLayout root, title and message texts, an icon container, a button row, an input field, a
 * ProgressButton and a divider. getRoot returns the root. The binding creates nothing itself and
 * keeps each reference final.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
