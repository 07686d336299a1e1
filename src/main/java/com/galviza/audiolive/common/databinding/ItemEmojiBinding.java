/*
 * Binds an emoji list item, a ConstraintLayout root holding two AppCompatImageViews, either
 * through the constructor or through bind. bind finds each child by id under a given view. It
 * throws instead of returning a partial binding, so every bind call yields both images.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emojiImage;

  @NonNull
  public final AppCompatImageView tagImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emojiImage, @NonNull AppCompatImageView tagImage) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
    this.tagImage = tagImage;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // On the first missing child view, its resource name is reported.
    int id;
    missingId: {
      // iv_emoji is checked before iv_tag, so when both are missing the message names iv_emoji.
      id = R.id.iv_emoji;
      AppCompatImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        // Leaving the labeled block keeps id at the view that was not found. For example, if
        // iv_emoji is found but iv_tag is not, id still holds R.id.iv_tag and the message names
        // iv_tag.
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; any other type fails with
      // ClassCastException.
      return new ItemEmojiBinding((ConstraintLayout) rootView, emojiImage, tagImage);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
