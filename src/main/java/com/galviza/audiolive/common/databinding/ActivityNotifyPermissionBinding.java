/*
 * Keeps final references to a FrameLayout root, an inner container, a ProgressButton and two
 * TextViews, all supplied by the constructor. getRoot returns the root. No lookup or inflation
 * happens here.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class ActivityNotifyPermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  // iconText is accepted but not kept.
  @NonNull
  public final FrameLayout rootLayout;

  public ActivityNotifyPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ProgressButton submitButton,
      @NonNull TextView iconText, @NonNull TextView titleText, @NonNull TextView messageText) {
    // The three TextView parameters share a type, so swapping titleText and messageText still
    // compiles but binds each field to the wrong view.
    this.rootView = rootView;
    this.container = container;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
