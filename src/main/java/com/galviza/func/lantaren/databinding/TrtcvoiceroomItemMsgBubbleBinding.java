/*
 * Binds one layout by finding five required children under a given root and wrapping them, with
 * that root, in an object of final fields. bind is the checked entry point: it looks the children
 * up in a fixed order, returns the built object when all are found, and throws on the first one
 * missing. The constructor only stores references, so calling it directly skips those checks.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;

public final class TrtcvoiceroomItemMsgBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout bubbleFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EffectsHeaderView avatarView;

  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final TextView userNameView;

  public TrtcvoiceroomItemMsgBubbleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout bubbleFrame, @NonNull FrameLayout contentFrame,
      @NonNull EffectsHeaderView avatarView, @NonNull LinearLayout contextLayout,
      @NonNull TextView userNameView) {
    this.rootLayout = rootLayout;
    this.bubbleFrame = bubbleFrame;
    this.contentFrame = contentFrame;
    this.avatarView = avatarView;
    this.contextLayout = contextLayout;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be a ConstraintLayout; the cast at the end throws ClassCastException otherwise,
   * and only after all five lookups succeed.
   */
  @NonNull
  public static TrtcvoiceroomItemMsgBubbleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below; the block itself always ends in return, so the throw runs only after a break.
    missingId: {
      id = R.id.fl_bubble;
      // findChildViewById scans rootView's children for the id and yields null when none matches.
      FrameLayout bubbleFrame = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFrame == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      EffectsHeaderView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ll_context;
      LinearLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      return new TrtcvoiceroomItemMsgBubbleBinding((ConstraintLayout) rootView, bubbleFrame,
          contentFrame, avatarView, contextLayout, userNameView);
    }
    // Example: if iv_icon is absent, id still holds that value when the break fires,
    // getResourceName turns it into a readable name, and the message names that view; views
    // already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
