/*
 * Binds one recommendation card: bind finds the background image and the text view under a given
 * root by resource id, then wraps them with the root in an immutable holder.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

/**
 * 推荐 item
 */
public final class ItemExploreRecommendItemBinding implements ViewBinding {
  /**
   * 根节点布局
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * 背景图片
   */
  @NonNull
  public final ImageView bgImage;

  /**
   * 文字
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView bg;

  public ItemExploreRecommendItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bgImage, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.textView = textView;
    this.bg = bgImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemExploreRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path while id still holds the id that was
    // not found; for example, if the image is found but the text view is not, id equals
    // R.id.tv when the block is left.
    missingId: {
      id = R.id.bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type fails with
      // ClassCastException, and only after both lookups have succeeded.
      return new ItemExploreRecommendItemBinding((ConstraintLayout) rootView, bgImage, textView);
    }
    // The numeric id is turned into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
