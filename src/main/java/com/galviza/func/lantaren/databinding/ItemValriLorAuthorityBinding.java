/*
 * Inflates the item_lucky_pan_authority layout and binds its selection image and two text views
 * into an immutable holder. inflate builds the view tree, optionally adds it to the parent, then
 * looks up each child by id in a fixed order. It either returns the holder or throws, naming the
 * first id it could not find.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class ItemValriLorAuthorityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSel;

  @NonNull
  public final TextView tvBotoom;

  @NonNull
  public final TextView tvTitle;

  public ItemValriLorAuthorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSel, @NonNull TextView tvBotoom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvBotoom = tvBotoom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValriLorAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the call returns
    // the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_lucky_pan_authority, parent, false);
    // The view is added before the child lookups, so a missing child still leaves the inflated
    // root inside parent when the exception is thrown; passing true also requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups stop at the first absence; if iv_sel exists but tv_botoom does not, tv_title is
    // never tried and the message names tv_botoom.
    missingId: {
      id = R.id.iv_sel;
      AppCompatImageView ivSel = ViewBindings.findChildViewById(root, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_botoom;
      TextView tvBotoom = ViewBindings.findChildViewById(root, id);
      if (tvBotoom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout, or ClassCastException is raised
      // after all three lookups pass.
      return new ItemValriLorAuthorityBinding((ConstraintLayout) root, ivSel, tvBotoom, tvTitle
      );
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
