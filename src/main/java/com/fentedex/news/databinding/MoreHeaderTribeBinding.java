/*
 * Gathers final references to the views of a tribe header rooted in a LeagueCollapsibleToolbar: a
 * follow button, close icon, avatar, several text views, two plain mask views, a top bar, a banner
 * pager, containers, and the nested MoreHeaderTribeFameBinding. The constructor just stores its
 * eighteen arguments in order. getRoot returns the toolbar, so that is the view to attach when the
 * header is shown, while the fame section is reached through fameLayout and its own
 * ConstraintLayout root.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.football.widget.LeagueCollapsibleToolbar;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.CommonTopBarWithSearchAndShareView;
import com.fentedex.news.widget.FollowButton;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

public final class MoreHeaderTribeBinding implements ViewBinding {
  @NonNull
  public final LeagueCollapsibleToolbar rootView;

  /**
   * Nested binding object, not a view; call fameLayout.getRoot() to reach the ConstraintLayout of
   * that section.
   */
  @NonNull
  public final MoreHeaderTribeFameBinding fameContainer;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * This CircleImageView comes from the app's own widget package, not the hdodenhof class used by
   * the profile header binding.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final LinearLayout llRanking;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * mask1 and mask2 are plain Views, so only View methods apply without a cast.
   */
  @NonNull
  public final View mask1;

  @NonNull
  public final View mask2;

  @NonNull
  public final AppCompatTextView todayPostNumber;

  @NonNull
  public final CommonTopBarWithSearchAndShareView topView;

  /**
   * Banner pager from the zhpan bannerview library, held with its raw type in this field.
   */
  @NonNull
  public final BannerViewPager tribeBanner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView topicText;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final LinearLayout viewNum;

  /**
   * The status bar's holder: the header's height adjustment reads its height as the status bar's.
   */
  @NonNull
  public final View headerContent;

  @NonNull
  public final ViewGroup headerLayout;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView memberNumber;

  @NonNull
  public final FollowButton fbFollow;

  @NonNull
  public final AppCompatTextView rankingPosition;

  @NonNull
  public final AppCompatTextView rankingType;

  @NonNull
  public final ConstraintLayout tribeInfoView;

  @NonNull
  public final View statusbarHolder;

  /**
   * Same-typed parameters sit next to each other here, such as nameText and countText or mask1 and
   * mask2, so a swapped pair still compiles but binds the wrong views.
   */
  public MoreHeaderTribeBinding(@NonNull LeagueCollapsibleToolbar rootView,
      @NonNull MoreHeaderTribeFameBinding fameLayout, @NonNull FollowButton followButton,
      @NonNull AppCompatImageView actionClose, @NonNull CircleImageView headIcon,
      @NonNull LinearLayout unfollowLayout, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView countText,
      @NonNull View mask1, @NonNull View mask2, @NonNull AppCompatTextView topicBgText,
      @NonNull CommonTopBarWithSearchAndShareView titleTopBar,
      @NonNull BannerViewPager bannerViewPager, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView topicText, @NonNull AppCompatTextView subTitleText,
      @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.fameContainer = fameLayout;
    this.followButton = followButton;
    this.ivBg = actionClose;
    this.ivLogo = headIcon;
    this.llRanking = unfollowLayout;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.countText = countText;
    this.mask1 = mask1;
    this.mask2 = mask2;
    this.todayPostNumber = topicBgText;
    this.topView = titleTopBar;
    this.tribeBanner = bannerViewPager;
    this.container = container;
    this.topicText = topicText;
    this.tvName = subTitleText;
    this.viewNum = tagLayout;
    this.headerContent = mask2;
    this.headerLayout = rootView.findViewById(R.id.header_layout);
    this.tvDetail = topicText;
    this.memberNumber = descriptionText;
    this.fbFollow = followButton;
    this.rankingPosition = nameText;
    this.rankingType = countText;
    this.tribeInfoView = container;
    this.statusbarHolder = mask2;
  }

  /**
   * Returns the LeagueCollapsibleToolbar stored first by the constructor, never the nested fame
   * layout's root.
   */
  @Override
  @NonNull
  public LeagueCollapsibleToolbar getRoot() {
    return rootView;
  }

}
