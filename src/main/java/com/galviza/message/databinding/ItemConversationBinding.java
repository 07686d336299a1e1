/*
 * Holds the views of one conversation row: a CardView root with a circular avatar plus title, body
 * and time text views. Each instance belongs to one inflated row, so updating that row means
 * writing to these fields instead of searching its view tree.
 */
package com.galviza.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView rootCard;

  public ItemConversationBinding(@NonNull CardView rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView titleText, @NonNull TextView bodyText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.timeText = timeText;
    this.rootCard = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
