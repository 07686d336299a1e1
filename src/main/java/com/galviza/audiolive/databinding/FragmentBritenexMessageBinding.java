/*
 * Binds a layout with a LinearLayout root and two FrameLayouts kept as flContentLeft and
 * flContentRight.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;

public final class FragmentBritenexMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerHolder;

  @NonNull
  public final FrameLayout conversationHolder;

  /**
   * Both FrameLayout parameters share a type. Passing them in swapped order compiles, but the left
   * field then holds the right view and vice versa.
   */
  public FragmentBritenexMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContentLeft, @NonNull FrameLayout flContentRight) {
    this.rootView = rootView;
    this.bannerHolder = flContentLeft;
    this.conversationHolder = flContentRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBritenexMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBritenexMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_britenex_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBritenexMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_holder;
      FrameLayout flContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (flContentLeft == null) {
        break missingId;
      }

      id = R.id.conversation_holder;
      FrameLayout flContentRight = ViewBindings.findChildViewById(rootView, id);
      if (flContentRight == null) {
        break missingId;
      }

      return new FragmentBritenexMessageBinding((LinearLayout) rootView,
          flContentLeft, flContentRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
