/*
 * Binds the user-profile header layout by holding one final reference per view, rooted at a
 * ConstraintLayout that getRoot returns. All views are handed to the constructor already found,
 * because this class has no inflate or bind method of its own. A caller must therefore look up
 * every child first and pass them in the constructor's parameter order. After construction the
 * fields never change, so one instance stays tied to one inflated view tree.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.ReadMoreTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class MoreHeaderUserProfileInfoBinding implements ViewBinding {
  /**
   * Root of the bound view tree, and the only view that getRoot exposes.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field below is final and public, and is assigned once from the constructor argument of
   * the same name.
   */
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView followText;

  @NonNull
  public final AppCompatTextView tvFollowers;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout followingContainer;

  @NonNull
  public final LinearLayout followersContainer;

  @NonNull
  public final AppCompatTextView countryText;

  @NonNull
  public final LinearLayout actionFollowParent;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  @NonNull
  public final LinearLayout beLikedContainer;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final AppCompatImageView ivGifIdenty;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout llEditBio;

  /**
   * One of two BannerViewPager fields. This one is filled from the bannerPager argument, and
   * liveBannerPager is a separate instance.
   */
  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final AppCompatTextView bioText;

  @NonNull
  public final AppCompatTextView tvLiked;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView birthdayText;

  @NonNull
  public final AppCompatTextView schoolText;

  @NonNull
  public final AppCompatTextView jobText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final TextView tvViewId;

  /**
   * Typed as ReadMoreTextView, while descText and signatureText are plain TextView, so only this
   * field exposes that widget's own methods.
   */
  @NonNull
  public final ReadMoreTextView readMoreText;

  @NonNull
  public final AppCompatTextView tvPostBubble;

  @NonNull
  public final BannerViewPager profileBanner;

  /**
   * Typed as the app's HeaderImageView rather than an AppCompat image view.
   */
  @NonNull
  public final HeaderImageView coverImage;

  @NonNull
  public final LinearLayout actionOther;

  @NonNull
  public final AppCompatTextView actionFollow;

  @NonNull
  public final BannerViewPager userAlbum;

  @NonNull
  public final AppCompatTextView tvEditAlbum;

  @NonNull
  public final AppCompatTextView tvEditAvatar;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final LinearLayout actionMe;

  @NonNull
  public final AppCompatImageView btCopyId;

  @NonNull
  public final HeaderImageView userAvatar;

  @NonNull
  public final AppCompatTextView actionChat;

  @NonNull
  public final AppCompatTextView actionEdit;

  @NonNull
  public final AppCompatTextView actionPost;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final LinearLayout llViewId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ReadMoreTextView tvUserBio;

  @NonNull
  public final AppCompatImageView ivRecommend;

  @NonNull
  public final AppCompatTextView tvFollowing;

  /**
   * Takes every view already resolved. The parameter order is what ties each view to its field, so
   * two views of the same type, such as the many AppCompatTextView arguments, are swapped silently
   * if a caller reorders them.
   */
  public MoreHeaderUserProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView followText,
      @NonNull AppCompatTextView fansText, @NonNull LinearLayout statsLayout,
      @NonNull LinearLayout followLayout, @NonNull LinearLayout fansLayout,
      @NonNull AppCompatTextView countryText, @NonNull LinearLayout countryLayout,
      @NonNull AppCompatImageView verifiedIcon, @NonNull AppCompatImageView extraIcon,
      @NonNull LinearLayout levelLayout, @NonNull LinearLayout badgeLayout,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatImageView vipIcon,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout bottomLayout,
      @NonNull BannerViewPager bannerPager, @NonNull AppCompatTextView bioText,
      @NonNull AppCompatTextView hobbyText, @NonNull AppCompatTextView locationText,
      @NonNull AppCompatTextView birthdayText, @NonNull AppCompatTextView schoolText,
      @NonNull AppCompatTextView jobText, @NonNull TextView emptyText,
      @NonNull AppCompatTextView tagText, @NonNull TextView descText,
      @NonNull ReadMoreTextView readMoreText, @NonNull TextView signatureText,
      @NonNull BannerViewPager liveBannerPager, @NonNull HeaderImageView coverImage,
      @NonNull LinearLayoutCompat compatLayout, @NonNull ConstraintLayout contentLayout) {
    // Copies the arguments into the fields one by one. The @NonNull annotations only mark the
    // contract, and nothing here checks for null.
    this.rootView = rootView;
    this.nameText = nameText;
    this.followText = followText;
    this.tvFollowers = locationText;
    this.statsLayout = statsLayout;
    this.followingContainer = badgeLayout;
    this.followersContainer = levelLayout;
    this.countryText = countryText;
    this.actionFollowParent = statsLayout;
    this.verifiedIcon = verifiedIcon;
    this.beLikedContainer = countryLayout;
    this.badgeLayout = badgeLayout;
    this.ivGifIdenty = badgeIcon;
    this.vipIcon = vipIcon;
    this.infoLayout = infoLayout;
    this.llEditBio = infoLayout;
    this.bannerPager = bannerPager;
    this.bioText = bioText;
    this.tvLiked = schoolText;
    this.locationText = locationText;
    this.birthdayText = birthdayText;
    this.schoolText = schoolText;
    this.jobText = jobText;
    this.emptyText = emptyText;
    this.tagText = tagText;
    this.tvViewId = signatureText;
    this.readMoreText = readMoreText;
    this.tvPostBubble = tagText;
    this.profileBanner = bannerPager;
    this.coverImage = coverImage;
    this.actionOther = fansLayout;
    this.actionFollow = fansText;
    this.userAlbum = liveBannerPager;
    this.tvEditAlbum = bioText;
    this.tvEditAvatar = hobbyText;
    this.tvLogin = jobText;
    this.actionMe = followLayout;
    this.btCopyId = verifiedIcon;
    this.userAvatar = coverImage;
    this.actionChat = nameText;
    this.actionEdit = followText;
    this.actionPost = countryText;
    this.tvRole = descText;
    this.llViewId = bottomLayout;
    this.tvName = emptyText;
    this.tvUserBio = readMoreText;
    this.ivRecommend = vipIcon;
    this.tvFollowing = birthdayText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
