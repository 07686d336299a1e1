/*
 * Keeps references to a chat layout whose LinearLayout root holds a RecyclerView of messages and
 * an image view used as the send button, so callers reach them without searching the view tree.
 */
package com.galviza.message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  public FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView sendButton,
      @NonNull AppCompatImageView otherImage, @NonNull RecyclerView messageList,
      @NonNull TextView title) {
    // The stored root is the single view getRoot returns, so it must be the top view of the
    // inflated layout.
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.messageList = messageList;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
