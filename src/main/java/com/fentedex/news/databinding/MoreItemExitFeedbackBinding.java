/*
 * Inflates the exit-feedback item layout and binds five required child views under its
 * ConstraintLayout root. inflate looks each child up by id in a fixed order, and the first missing
 * one aborts binding with an exception that names that id. The constructor only stores the views,
 * and getRoot returns the root.
 */
package com.fentedex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class MoreItemExitFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final LinearLayout subContentLayout;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText inputEt;

  public MoreItemExitFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputEdit, @NonNull AppCompatImageView checkIcon,
      @NonNull LinearLayout subContentLayout, @NonNull RelativeLayout inputLayout,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.checkIcon = checkIcon;
    this.subContentLayout = subContentLayout;
    this.inputLayout = inputLayout;
    this.questionText = questionText;
    this.rootLayout = rootView;
    this.inputEt = inputEdit;
  }

  @NonNull
  public static MoreItemExitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent set to false, so the view is detached and the
    // caller must add it to a container.
    View root = inflater.inflate(R.layout.more_item_exit_feedback, null, false);
    // Holds the id being looked up at each step, so the exception after the block can name the
    // exact view that was not found.
    int viewId;
    // The labeled block lets any failed lookup break straight to the throw below, and only a full
    // run of lookups reaches the return.
    missingId: {
      viewId = R.id.et_input;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(root, viewId);
      if (inputEdit == null) {
        break missingId;
      }

      viewId = R.id.iv_check;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(root, viewId);
      if (checkIcon == null) {
        break missingId;
      }

      viewId = R.id.ll_sub_content;
      LinearLayout subContentLayout = ViewBindings.findChildViewById(root, viewId);
      if (subContentLayout == null) {
        break missingId;
      }

      viewId = R.id.rl_input;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(root, viewId);
      if (inputLayout == null) {
        break missingId;
      }

      viewId = R.id.tv_ques;
      TextView questionText = ViewBindings.findChildViewById(root, viewId);
      if (questionText == null) {
        break missingId;
      }

      // Casts the inflated root to ConstraintLayout, so the layout's top-level element must be one
      // or this line throws ClassCastException.
      return new MoreItemExitFeedbackBinding((ConstraintLayout) root, inputEdit, checkIcon,
          subContentLayout, inputLayout, questionText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // the exception is raised whenever any required child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
