/*
 * Holds the views of one friend-request row and can build itself from an already inflated row
 * through bind. bind looks up each child by id in a fixed order, stops at the first one that is
 * absent and turns that id into a resource name for the error, so a malformed layout fails at bind
 * time rather than later when a field is read. On success it casts the root to FrameLayout and
 * passes all eight children to the constructor in the same order they were found.
 */
package com.galviza.message.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.britenex.R;

public final class ItemFriendsReqItemBinding implements ViewBinding {
  @NonNull
  public final GradientTextView acceptButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final EffectsHeaderView headerImage;

  @NonNull
  public final AppCompatImageView headerLevelIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final GradientTextView refuseButton;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView sexIcon;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final FrameLayout rootLayout;

  public ItemFriendsReqItemBinding(@NonNull FrameLayout rootView,
      @NonNull EffectsHeaderView headerImage, @NonNull AppCompatImageView headerLevelIcon,
      @NonNull AppCompatImageView sexIcon, @NonNull AppCompatImageView titleIcon,
      @NonNull GradientTextView acceptButton, @NonNull TextView bodyText,
      @NonNull TextView nameText, @NonNull GradientTextView refuseButton) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerLevelIcon = headerLevelIcon;
    this.sexIcon = sexIcon;
    this.titleIcon = titleIcon;
    this.acceptButton = acceptButton;
    this.bodyText = bodyText;
    this.nameText = nameText;
    this.refuseButton = refuseButton;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout whose descendants include every id looked up below; otherwise
   * bind throws, a NullPointerException for a missing child or a ClassCastException from the root
   * cast.
   */
  @NonNull
  public static ItemFriendsReqItemBinding bind(@NonNull View rootView) {
    // The id of the first missing child is kept for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block, while success returns from inside it,
    // so reaching the code after the block always means a child was missing.
    missingId: {
      id = R.id.iv_header;
      EffectsHeaderView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that after a break it still names the view that
      // failed; for example, with iv_header present but iv_level absent, the message names
      // iv_level.
      id = R.id.iv_level;
      AppCompatImageView headerLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      GradientTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      GradientTextView refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      return new ItemFriendsReqItemBinding((FrameLayout) rootView, headerImage, headerLevelIcon,
          sexIcon, titleIcon, acceptButton, bodyText, nameText, refuseButton);
    }
    // getResourceName yields the full package:type/entry name, so the message points at the exact
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
