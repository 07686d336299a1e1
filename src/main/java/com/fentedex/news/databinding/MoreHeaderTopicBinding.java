/*
 * Gives direct, final references to the views of a topic header whose root is a
 * LeagueCollapsibleToolbar: a follow button, three icons, title, subscribe and description texts,
 * three plain View fields and the binding of an included search bar. The constructor only stores
 * its arguments, so these references never change after creation. getRoot returns the toolbar, the
 * view to attach to a parent.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.football.widget.LeagueCollapsibleToolbar;
import com.fentedex.news.widget.FollowButton;

public final class MoreHeaderTopicBinding implements ViewBinding {
  @NonNull
  public final LeagueCollapsibleToolbar rootView;

  /**
   * Typed only as View, so no widget-specific methods are available on this field without a cast.
   */
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * This is a MoreLayoutSearchBarBinding object, not a view, so the views of the included search
   * bar are reached through that object's own members.
   */
  @NonNull
  public final MoreLayoutSearchBarBinding searchBar;

  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Plain TextView rather than AppCompatTextView, unlike the other text fields here.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LeagueCollapsibleToolbar toolbar;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LeagueCollapsibleToolbar headerLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final LeagueCollapsibleToolbar motionLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView topicBadge;

  /**
   * Arguments are stored positionally; several share a type, so a swapped pair compiles but binds
   * the wrong views.
   */
  public MoreHeaderTopicBinding(@NonNull LeagueCollapsibleToolbar rootView,
      @NonNull View bottomDividerView, @NonNull FollowButton followButton,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull View shareShadowView, @NonNull AppCompatImageView shareIcon,
      @NonNull MoreLayoutSearchBarBinding inclundSearchBar, @NonNull View maskView,
      @NonNull AppCompatTextView subscribeText, @NonNull AppCompatTextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.followButton = followButton;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.overlay = shareShadowView;
    this.shareIcon = shareIcon;
    this.searchBar = inclundSearchBar;
    this.maskView = maskView;
    this.subtitleText = subscribeText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.toolbar = rootView;
    this.logoImage = closeIcon;
    this.headerLayout = rootView;
    this.nameText = titleText;
    this.bgImage = searchIcon;
    this.motionLayout = rootView;
    this.image = searchIcon;
    this.topicBadge = shareIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
