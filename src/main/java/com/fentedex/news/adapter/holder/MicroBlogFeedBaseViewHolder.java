/*
 * Binds one microblog feed entry to its row views and turns taps on the row into navigation and
 * analytics reports. initViews must run first: it looks up every child view and registers this
 * holder as the click listener, the follow listener and the action-bar interceptor. bindArticle
 * then fills the publisher header, the follow or message control, the tribe chip, title, location,
 * time, view count and bottom action bar from the inherited article field. bindPayloads refreshes
 * a single part of an already bound row, chosen by a string key, and resetViews hides the optional
 * sections before the row is reused. Subclasses supply getActionParam, which tags most reports,
 * and the video subclasses change how title and row taps behave.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.ChatLaunchCallback;
import app.callbacks.HashTagSpanHelper;
import app.callbacks.LongClickListener;
import app.callbacks.OpenUrlClickListener;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.core.state.i_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.Location;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.data.SpecialCoverageVOBean;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.follow.homepage.LocationActivity;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.CommentInfoView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.ReadMoreTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.britenex.R;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.follow.ui.FollowLabelRouter;

import app.config3.FeedManager;

import app.util9.ImageLoader;
import app.util9.PrefsCache;

import app.click3.RoutingClickListener;

import app.callback3.ArticleListView;

import app.device.CommonUtils;

import app.follow.league.FollowListAdapter;

import app.util6.ArticleNavigator;

/**
 * Abstract row holder shared by the microblog feed variants. It is at once the row's click
 * listener, the follow button's listener and the bottom action bar's interceptor, so taps on all
 * three come back into this instance.
 */
public abstract class MicroBlogFeedBaseViewHolder extends BaseViewHolder<ListArticle> implements
    View.OnClickListener, FollowButton.FollowListener, BottomActionView.ActionInterceptor {

  public static final int DEFAULT_VALUE = 0;
  public HeaderImageView logoView;
  public ReadMoreTextView titleView;
  public TextView nameView;
  public TextView timeView;
  public ImageView rejectedView;
  public FollowButton followButton;
  public com.fentedex.news.widget.BottomActionView actionButtons;
  public View labelLayout;
  public TextView roleView;
  public ViewGroup authorGroup;
  public ViewGroup tribeContainer;
  public ViewGroup readNumContainer;
  public TextView followTipView;
  public TextView locationView;
  public ViewGroup locationContainer;
  /**
   * Read once when the holder is constructed, so a later change to the feed style setting does not
   * alter rows that already exist.
   */
  public boolean likeChangeEnabled = FeedManager.isSingleShowNewStyle();
  @Nullable
  public CommentInfoView commentInfoView;
  @Nullable
  public AppCompatTextView messageView;
  public AppCompatTextView likeTipView;
  /**
   * Both stay null until bindArticle inflates pinFeatureStub and looks them up inside the row,
   * which is why every use checks for null first.
   */
  @Nullable public View pinView;
  @Nullable public View featureView;
  /**
   * Setting the stub visible inflates its layout on first use; after that, visibility calls on the
   * stub apply to the inflated view, so it can be shown and hidden on every bind.
   */
  public ViewStub pinFeatureStub;

  public MicroBlogFeedBaseViewHolder(@NonNull FragmentActivity activity,
      @NonNull Fragment fragment, @NonNull View view) {
    super(activity, fragment, view);
  }

  /**
   * Fills every view from the current article, section by section; each section has its own null
   * check so a missing article leaves those views in whatever state resetViews or the previous
   * bind left them.
   */
  @Override
  public void bindData() {
    ListArticle article = this.article;
    if (article != null) {
      // Pin and feature marks are hidden first because the holder is recycled, so a mark from the
      // previous article must not carry over.
      pinFeatureStub.setVisibility(View.GONE);
      if (pinView != null) {
        pinView.setVisibility(View.GONE);
      }
      if (featureView != null) {
        featureView.setVisibility(View.GONE);
      }
      // A pinned article shows only the pin mark even when it is also featured, because the
      // featured branch is an else.
      if (article.isTop) {
        pinFeatureStub.setVisibility(View.VISIBLE);
        pinView = itemView.findViewById(R.id.view_pin);
        pinView.setVisibility(View.VISIBLE);
      } else if (article.isFeatured) {
        pinFeatureStub.setVisibility(View.VISIBLE);
        featureView = itemView.findViewById(R.id.view_feature);
        featureView.setVisibility(View.VISIBLE);
      }
    }

    // The publisher label is skipped when there is no publisher or when authorId, name, logo and
    // authorLogo are all empty; labelLayout then keeps the GONE state set by resetViews.
    if ((article != null) && (article.publisher == null || (TextUtils.isEmpty(
        article.publisher.authorId) && TextUtils.isEmpty(article.publisher.name)
        && TextUtils.isEmpty(
        article.publisher.logo) && TextUtils.isEmpty(article.publisher.authorLogo)))) {
      // 没有作者标签
    } else if (article != null) {
      labelLayout.setVisibility(View.VISIBLE);
      nameView.setText(article.publisher.name);
      // Only the exact process value "Rejected" shows the rejected icon, and that icon gets its
      // own click handler.
      if ("Rejected".equals(article.process)) {
        rejectedView.setVisibility(View.VISIBLE);
        rejectedView.setOnClickListener(new OpenUrlClickListener(this));
      } else {
        rejectedView.setVisibility(View.GONE);
      }
      // With no author logo, the default drawable is set directly so an image from a recycled row
      // does not remain.
      if (!TextUtils.isEmpty(article.publisher.authorLogo)) {
        logoView.setPublisher(article.publisher);
        ImageLoader.loadImageWithPlaceholders(
            logoView, article.publisher.authorLogo, null,
            com.tencent.qcloud.tuicore.R.drawable.ic_default,
            com.tencent.qcloud.tuicore.R.drawable.ic_default
        );
      } else {
        logoView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
      }
      // The role label needs all three conditions: a non-empty identityDisplayName, a VIP
      // publisher and role equal to 2; otherwise it is hidden.
      if (!TextUtils.isEmpty(article.publisher.identityDisplayName) && article.publisher.isVip && article.publisher.role == 2) {
        roleView.setText(article.publisher.identityDisplayName);
        roleView.setVisibility(View.VISIBLE);
      } else {
        roleView.setVisibility(View.GONE);
      }
    }
    // Called outside the null checks because updateFollowState returns early on a null article
    // itself.
    updateFollowState(article);
    if (article != null) {
      TribeInfo tribeInfo = article.tribeInfo;
      // The tribe chip is hidden when the host screen is a TribeHomePageActivity or the tribe has
      // no name; otherwise it is shown and its taps go to onClick.
      if (!(activity instanceof TribeHomePageActivity) && tribeInfo != null && !TextUtils.isEmpty(
          tribeInfo.name)) {
        AppCompatTextView inActionTag = tribeContainer.findViewById(R.id.tv_in_action);
        // The in-action tag is shown only when the tribe has a relatedTopicId, and it is hidden
        // explicitly otherwise so a recycled row does not keep it.
        if (!TextUtils.isEmpty(tribeInfo.relatedTopicId)) {
          if (inActionTag != null) {
            // 显示 in_action 标识
            inActionTag.setVisibility(View.VISIBLE);
          }
        } else {
          if (inActionTag != null) {
            inActionTag.setVisibility(View.GONE);
          }
        }

        TextView tribeNameTv = itemView.findViewById(R.id.tv_tribe_name);
        if (tribeNameTv != null) {
          tribeNameTv.setText(tribeInfo.name);
        }
        tribeContainer.setOnClickListener(this);
        tribeContainer.setVisibility(View.VISIBLE);
      } else {
        tribeContainer.setVisibility(View.GONE);
      }
    }
    if (article != null) {
      String title = article.title;
      // A null title becomes empty, so both cases take the same branch and hide the title view.
      if (title == null) {
        title = "";
      }
      if (TextUtils.isEmpty(title)) {
        titleView.setVisibility(View.GONE);
      } else {
        // Rows already clicked are dimmed to 0.8 alpha and others are reset to full alpha; the
        // video-play holder is left untouched.
        if (!(this instanceof MicroBlogFeedVideoPlayViewHolder)) {
          if (article.isClicked) {
            titleView.setAlpha(0.8f);
          } else {
            titleView.setAlpha(1.0f);
          }
        }
        // The title gets hashtag spans first and the subtitle appended after, so the hashtags
        // refer to title text only.
        CharSequence sequence = HashTagSpanHelper.buildHashTagTextWithSelf(
            activity, channelId, titleView, title,
            article.hashTag, getRefer(), getActionParam(), this.article.id, this.article.sid);
        sequence = HashTagSpanHelper.appendSubTitle(article, sequence);
        titleView.setText(sequence);
        titleView.setVisibility(View.VISIBLE);
        // readMore records the expanded state on the article, so a rebind restores whatever
        // onClick last set on a title tap.
        if (article.readMore) {
          titleView.expand();
        } else {
          titleView.collapse();
        }
      }
    }
    if (article != null) {
      Location location = article.getLocation();
      if (location == null) {
        locationContainer.setVisibility(View.GONE);
      } else {
        locationContainer.setVisibility(View.VISIBLE);
        locationView.setText(location.getName());
      }
      timeView.setText(TimeUtils2.formatRelativeTime(article.postTime));
    }
    if (article != null) {
      // The count is shown only when the article asks for it and viewNum is not negative; zero
      // still shows.
      if (article.showViewNum && article.viewNum >= 0L) {
        readNumContainer.setVisibility(View.VISIBLE);
        TextView viewNumTv = itemView.findViewById(R.id.tv_read_num);
        if (viewNumTv != null) {
          viewNumTv.setText(FormatUtils.formatCountCappedShort(article.viewNum));
        }
      } else {
        readNumContainer.setVisibility(View.GONE);
      }
    }

    // The action bar is rebound on every bind and receives the current action param and the A/B
    // marker that the reports also carry.
    actionButtons.bind(this.article, getRefer(), activity, channelId);
    actionButtons.setActionParam(getActionParam());
    actionButtons.setAbTest(FeedManager.lastCountryFetchTime);
    // Because && binds tighter than ||, the tip is suppressed when any listed condition holds. It
    // can show only on position 0, with refer "tribe_page_latest" or "tribe_page_hot", and a tribe
    // likeStyle whose checkRight passes; the stored LIKE_CHANGE_TIP_SHOW flag, which defaults to
    // true, decides the rest. At position 2 the result is false without reading the preference.
    boolean shouldShowLikeChangeTip =
        getBindingAdapterPosition() != 0
            || !"tribe_page_latest".equals(getRefer()) && !"tribe_page_hot".equals(getRefer())
            || this.article.getTribeInfo() == null
            || this.article.getTribeInfo().likeStyle == null
            || !this.article.getTribeInfo().likeStyle.checkRight()
            ? false
            : PrefsCache.getNewsPrefs().getBoolean("LIKE_CHANGE_TIP_SHOW", true);
    // likeTipView is optional, so the tip is shown only on layouts that have it; onLikeStart hides
    // it again.
    if (shouldShowLikeChangeTip && likeTipView != null) {
      i_2.a("LIKE_CHANGE_TIP_SHOW", false);
      likeTipView.setVisibility(View.VISIBLE);
    }
    // Only layouts that contain a comment_info view get the comment summary and its click routing.
    if (commentInfoView != null) {
      commentInfoView.bindArticle(activity, channelId, getRefer(), article);
      commentInfoView.setOnCommentClickListener(new RoutingClickListener(this));
    }
  }

  /**
   * Opens the comment list dialog for the current article and always returns false. The title tap
   * path also calls it when a collapsed title has nothing more to expand.
   */
  @Override
  public boolean shouldIntercept() {
    if (article != null && activity != null) {
      CommnetListDialogFragment.newInstance(
          (ICircle) article, true, "TAG_MICRO_BLOG")
          .show(activity.getSupportFragmentManager(), "");
    }
    return false;
  }

  /**
   * Expects at least one payload and reads only the first, which must be a non-null String.
   * "follow", "comment_input" and "my_comment" refresh their own views, and any other key is
   * passed to the action bar's refreshPart.
   */
  @Override
  public void bindPayloads(int position, ArticleListView listView, List<Object> payloads) {
    super.bindPayloads(position, listView, payloads);
    String payload = (String) payloads.get(0);
    switch (Objects.requireNonNull(payload)) {
      case "follow":
        updateFollowState(article);
        break;
      case "comment_input":
        if (commentInfoView != null) {
          commentInfoView.updateCommentInput(article != null && article.showCommentInput);
        }
        break;
      case "my_comment":
        if (commentInfoView != null) {
          commentInfoView.updateMyComment(article != null ? article.myComment : null);
        }
        break;
      default:
        actionButtons.refreshPart(payload, article);
        break;
    }
  }

  /**
   * Must run before any bind, since every other method uses these fields without looking the views
   * up again.
   */
  @Override
  public void initViews(@NonNull View view) {
    logoView = view.findViewById(R.id.iv_logo);
    titleView = view.findViewById(R.id.tv_title);
    nameView = view.findViewById(R.id.tv_name);
    timeView = view.findViewById(R.id.tv_time);
    roleView = view.findViewById(R.id.tv_role);
    rejectedView = view.findViewById(R.id.iv_rejected);
    followButton = view.findViewById(R.id.fb_follow);
    followTipView = view.findViewById(R.id.tv_follow_tip);
    labelLayout = view.findViewById(R.id.ll_label);
    locationView = view.findViewById(R.id.location_info);
    locationContainer = view.findViewById(R.id.location_container);
    actionButtons = view.findViewById(R.id.action_buttons);
    authorGroup = view.findViewById(R.id.view_group_author);
    tribeContainer = view.findViewById(R.id.tribe_ll);
    readNumContainer = view.findViewById(R.id.container_read_num);
    pinFeatureStub = view.findViewById(R.id.container_pin_feature);
    commentInfoView = view.findViewById(R.id.comment_info);
    titleView.setTrimExpandedText("");
    messageView = view.findViewById(R.id.tv_message);
    likeTipView = view.findViewById(R.id.tv_like_tip);

    // A tap on the row itself reaches onClick with the item view's id, which falls through to the
    // default branch; a long press on the title has its own listener.
    titleView.setOnLongClickListener(new LongClickListener(this));
    titleView.setOnClickListener(this);
    logoView.setOnClickListener(this);
    authorGroup.setOnClickListener(this);
    itemView.setOnClickListener(this);
    followButton.setFollowListener(this);
    actionButtons.interceptor = this;
    // Makes the action bar call shouldIntercept, so its comment action opens the dialog from this
    // holder.
    locationContainer.setOnClickListener(this);
  }

  /**
   * Hides the optional sections so the next bind shows only what the new article needs.
   */
  @Override
  public void resetViews() {
    super.resetViews();
    tribeContainer.setVisibility(View.GONE);
    readNumContainer.setVisibility(View.GONE);
    labelLayout.setVisibility(View.GONE);
    followButton.setVisibility(View.GONE);
  }

  /**
   * Acts only when the publisher has an authorId. If the author is already followed, the tap opens
   * the author's label page instead of unfollowing. Otherwise it starts a follow that may require
   * login, reports the action and updates the follow status.
   */
  @Override
  public void onFollow(FollowButton follow) {
    ListArticle article = this.article;
    if (article != null && article.publisher != null && !TextUtils.isEmpty(
        article.publisher.authorId)) {
      hideFollowTip();
      if (article.publisher.isFollow) {
        followButton.setFollowed(true);
        if (article.publisher != null) {
          FollowLabelData labelData = new FollowLabelData();
          labelData.id = article.publisher.authorId;
          labelData.followType = article.publisher.type;
          labelData.isFollowed = article.publisher.isFollow;
          labelData.isAnonymous = article.isAnonymous;
          FollowLabelRouter.open(activity, labelData, getRefer());
        }
      } else {
        FollowLabelData labelData = new FollowLabelData();
        labelData.id = article.publisher.authorId;
        labelData.isFollowed = article.publisher.isFollow;
        labelData.displayName = article.publisher.name;
        labelData.name = article.publisher.name;
        labelData.logo = article.publisher.authorLogo;
        labelData.followType = article.publisher.type;
        // The button is updated from the callback: a failure puts back the publisher's unchanged
        // isFollow, and a success stores the new state on the article so later binds show it.
        FollowHelper.getInstance()
            .followWithLogin(labelData, new FollowHelper.FollowCallback() {
              @Override
              public void onFailure(@Nullable Throwable e) {
                followButton.setFollowed(article.publisher.isFollow);
              }

              @Override
              public void onFollowChanged(boolean followed) {
                article.publisher.isFollow = followed;
                followButton.setFollowed(followed);
              }
            });
        AnalyticsReporter.report(
            new Report.Builder()
                .itemId(article.id)
                .channelId(channelId)
                .sourceType("4")
                .sid(article.sid)
                .setAbTest(FeedManager.lastCountryFetchTime)
                .action("follow")
                .progress(article.isOffline() ? "offline" : null)
                .refer(getRefer())
                .build());
        updateFollowState(!follow.isFollowed);
      }
    }
  }

  /**
   * Reports a hashtag tap with the tag id as the followed topic, using the same item, channel and
   * refer fields as the other feed reports.
   */
  public void onHashTagClick(String tagId) {
    AnalyticsReporter.report(
        new Report.Builder()
            .itemId(article.id)
            .channelId(channelId)
            .sourceType("4")
            .sid(article.sid)
            .setAbTest(FeedManager.lastCountryFetchTime)
            .action("hashtag")
            .actionParam(getActionParam())
            .refer(getRefer())
            .followTopics(tagId)
            .build());
  }

  /**
   * The controls are chosen in this order: an anonymous post (isAnonymous "1") hides both follow
   * and message. A message-style post shows only the message button and returns early. Otherwise
   * the follow button appears only for a followable publisher with an authorId who is not the
   * signed-in user.
   */
  public final void updateFollowState(ListArticle article) {
    if (article == null) {
      return;
    }
    if ("1".equals(article.isAnonymous)) {
      //匿名
      followButton.setVisibility(View.GONE);
      if (messageView != null) {
        messageView.setVisibility(View.GONE);
      }
    } else {
      if (messageView != null) {
        if (article.isMessage) {
          followButton.setVisibility(View.GONE);
          messageView.setVisibility(View.VISIBLE);
          messageView.setOnClickListener(this);
          return;
        }
        messageView.setVisibility(View.GONE);
      }
      if (article.publisher != null && article.publisher.canFollow && !TextUtils.isEmpty(
          article.publisher.authorId) && !isCurrentUser(article.publisher.authorId)) {
        followButton.setVisibility(View.VISIBLE);
        followButton.setFollowed(article.publisher.isFollow);
        // The follow tip appears only for an author who is not followed yet and an article flagged
        // showFollowTip; showing it records a preference key, while hideFollowTip clears the
        // article flag.
        if (!article.publisher.isFollow && article.showFollowTip && followTipView != null) {
          followTipView.setVisibility(View.VISIBLE);
          PrefsCache.getNewsPrefs().edit()
              .putBoolean("sp_key_for_you_micro_blog_follow_showed", true)
              .apply();
        } else {
          hideFollowTip();
        }
      } else {
        followButton.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Supplied by each subclass and attached as actionParam to the feed reports and the action bar.
   */
  abstract String getActionParam();

  /**
   * Handles every tap on the row, dispatching by view id; only the first microblog in microblogVOS
   * is used to choose where the title and row taps go.
   */
  @Override
  public void onClick(View view) {
    ListArticle article = this.article;
    if (article == null) {
      return;
    }
    MicroBlog microBlog = null;
    List<MicroBlog> microBlogs = article.microblogVOS;
    if (microBlogs != null && microBlogs.size() > 0) {
      microBlog = article.microblogVOS.get(0);
    }

    switch (view.getId()) {
      case R.id.iv_logo:
      case R.id.view_group_author:
        // The author page is not opened when the list is a FollowListAdapter with pageType 8.
        if (presenter instanceof FollowListAdapter
            && ((FollowListAdapter) presenter).pageType == 8) {
          return;
        }
        if (article.publisher != null) {
          AnalyticsReporter.report(
              new Report.Builder()
                  .itemId(this.article.getId())
                  .channelId(channelId)
                  .sourceType("4")
                  .sid(this.article.sid)
                  .setAbTest(FeedManager.lastCountryFetchTime)
                  .action("header")
                  .actionParam(getActionParam())
                  .refer(getRefer())
                  .followTopics(article.publisher.authorId)
                  .build());
          FollowLabelData labelData = new FollowLabelData();
          labelData.id = article.publisher.authorId;
          labelData.followType = article.publisher.type;
          labelData.isFollowed = article.publisher.isFollow;
          labelData.isAnonymous = article.isAnonymous;
          FollowLabelRouter.open(activity, labelData, getRefer());
        }
        break;
      case R.id.location_container:
        // Taps on the location are ignored when the host is already a LocationActivity.
        if (this.article == null || activity instanceof LocationActivity) {
          return;
        }
        Location location = this.article.getLocation();
        if (location != null) {
          LocationActivity.start(activity, location.getId());
        }
        break;
      case R.id.tv_title:
        // Video holders, or a false expand_in_list remote value, make a title tap open the item
        // like a row tap. Otherwise the title toggles in place: a collapsed title with 6 lines and
        // maxLines 3 expands and sets readMore, while one with 2 lines cannot expand and opens the
        // comment dialog instead.
        if (this instanceof MicroBlogFeedVideoViewHolder
            || this instanceof MicroBlogFeedVideoPlayViewHolder
            || !FirebaseRemoteConfig.getInstance().getBoolean("expand_in_list")) {
          article.isClicked = true;
          if (!(this instanceof MicroBlogFeedVideoPlayViewHolder)) {
            titleView.setAlpha(0.8f);
          }
          // When tryOpenDeepLink does not consume the tap, a special coverage with an id opens
          // the special topic screen unless it is already showing. Otherwise a microblog of type 2
          // opens the article page with readMore reset, and any other post opens the microblog
          // detail screen.
          if (!tryOpenDeepLink(article)) {
            SpecialCoverageVOBean specialCoverageVO = article.specialCoverageVO;
            if (specialCoverageVO == null || TextUtils.isEmpty(specialCoverageVO.getId())
                || activity instanceof SpecialTopicActivity) {
              if (microBlog != null && microBlog.type == 2) {
                article.readMore = false;
                ArticleNavigator.openArticle(activity, article, getRefer());
              } else {
                MicroBlogDetailActivity.startFromArticle(activity, channelId, article, false);
              }
            } else {
              SpecialTopicActivity.Launcher.launchWithArticle(activity, article.specialCoverageVO.getId(), article,
                  getRefer());
            }
          }
          // The click is reported even when interceptItemClick consumed the tap.
          reportItemClick(article);
        } else {
          if (titleView.collapsed) {
            boolean canExpand = titleView.collapsed && titleView.lineCount > titleView.maxLines;
            if (canExpand) {
              titleView.expand();
              this.article.readMore = true;
            } else {
              shouldIntercept();
            }
          } else {
            titleView.collapse();
            this.article.readMore = false;
          }
          reportItemClick(article);
        }
        break;

      // Reports the tap, then asks for login; the chat is launched through ChatLaunchCallback with
      // this article.
      case R.id.tv_message:
        AnalyticsReporter.report(new Report.Builder()
            .itemId(this.article.getId())
            .channelId(channelId)
            .action("Message")
            .setAbTest(FeedManager.lastCountryFetchTime)
            .refer(getRefer())
            .build());
        AccountHelper.getInstance().startLogin(activity,
            new ChatLaunchCallback(this, article),
            getRefer(), false);
        break;
      // Opens the tribe home page and sends two reports: one with the tribe as the item
      // (sourceType "11") and one with the article as the item and the tribe id as the followed
      // topic.
      case R.id.tribe_ll:
        TribeInfo tribeInfo = article.tribeInfo;
        if (tribeInfo == null) {
          return;
        }
        TribeHomePageActivity.launchWithTribeId(itemView.getContext(), tribeInfo.id);
        AnalyticsReporter.report(
            new Report.Builder()
                .channelId(channelId)
                .itemId(tribeInfo.id)
                .sid(article.sid)
                .sourceType("11")
                .action("open_tribe_page")
                .refer(getRefer())
                .setAbTest(FeedManager.lastCountryFetchTime)
                .build());
        AnalyticsReporter.report(
            new Report.Builder()
                .itemId(this.article.id)
                .channelId(channelId)
                .sid(article.sid)
                .sourceType("4")
                .action("top_tribe")
                .setAbTest(FeedManager.lastCountryFetchTime)
                .actionParam(getActionParam())
                .refer(getRefer())
                .followTopics(tribeInfo.id)
                .build());
        break;
      // Whole-row taps, and taps on any other view sent here, navigate only for video holders or
      // when expand_in_list is false. A non-video row with expand_in_list true does nothing and
      // reports nothing.
      default:
        if (this instanceof MicroBlogFeedVideoViewHolder
            || this instanceof MicroBlogFeedVideoPlayViewHolder
            || !FirebaseRemoteConfig.getInstance().getBoolean("expand_in_list")) {
          article.isClicked = true;
          if (!(this instanceof MicroBlogFeedVideoPlayViewHolder)) {
            titleView.setAlpha(0.8f);
          }
          if (!tryOpenDeepLink(article)) {
            SpecialCoverageVOBean specialCoverageVO = article.specialCoverageVO;
            if (specialCoverageVO == null || TextUtils.isEmpty(specialCoverageVO.getId())
                || activity instanceof SpecialTopicActivity) {
              if (microBlog != null && microBlog.type == 2) {
                article.readMore = false; //跳转文章详情，回来不展开
                ArticleNavigator.openArticle(activity, article, getRefer());
              } else {
                MicroBlogDetailActivity.startFromArticle(activity, channelId, article, false);
              }
            } else {
              SpecialTopicActivity.Launcher.launchWithArticle(activity, article.specialCoverageVO.getId(), article,
                  getRefer());
            }
          }
          reportItemClick(article);
        }
        break;
    }
  }

  /**
   * Acts only when the tip is visible, and clears showFollowTip on the article so later binds do
   * not show it again.
   */
  public final void hideFollowTip() {
    if (followTipView != null && followTipView.getVisibility() == View.VISIBLE) {
      followTipView.setVisibility(View.GONE);
      ((ListArticle) article).showFollowTip = false;
    }
  }

  /**
   * Returns false when nobody is signed in or the account info is missing, so the follow button
   * stays available to guests.
   */
  public final boolean isCurrentUser(String authorId) {
    if (AccountHelper.getInstance().getAccount() == null
        || AccountHelper.getInstance().accountInfo == null) {
      return false;
    }
    return TextUtils.equals(authorId, AccountHelper.getInstance().accountInfo.id);
  }

  /**
   * Sends the interval report built for the article, then logs a "feed_list_click" event to
   * Firebase Analytics.
   */
  public final void reportItemClick(ListArticle article) {
    Report.Builder builder = buildStatReport(article);
    if (builder != null) {
      AnalyticsReporter.report(builder.build());
    }
    int mode = App.mode;
    FirebaseAnalytics.getInstance(BaseApp.getAppContext2())
        .logEvent("feed_list_click", null);
  }

  /**
   * Builds the item-click report with action "10", the article's short link as top, the action
   * param, the follow topics and an interval time of 0.
   */
  @Override
  public Report.Builder buildStatReport(ListArticle article) {
    return new Report.Builder()
        .channelId(channelId)
        .sid(article.sid)
        .top(article.shortLink)
        .progress(
            article.isOffline ? "offline" : null)
        .itemId(article.id)
        .sourceType("4")
        .refer(getRefer())
        .setAbTest(FeedManager.lastCountryFetchTime)
        .action("10")
        .progress(article.isOffline ? "Offline" : "Online")
        .intervalTime(0L)
        .actionParam(getActionParam())
        .followTopics(getTopicId(article));
  }

  /**
   * Builds the click report with action "01" and the title. For posts with microblogs it adds one
   * blurred URL and one original image URL per microblog, in list order; the flag passed for the
   * original URL is true only when there is more than one microblog, so three microblogs give
   * three entries in each list with the flag true.
   */
  @Override
  public Report.Builder buildReport(ListArticle article) {
    boolean showFullContent = false;
    if (titleView instanceof ReadMoreTextView) {
      showFullContent = titleView.trimmed;
    }

    Report.Builder builder = new Report.Builder()
        .itemId(article.id)
        .sid(article.sid)
        .title(article.title)
        .action("01")
        .refer(getRefer())
        .setAbTest(FeedManager.lastCountryFetchTime)
        .channelId(channelId)
        .progress(article.isOffline ? "offline" : null)
        .actionParam(getActionParam())
        .sourceType("4")
        .followTopics(getTopicId(article));
    // 如果有短帖，短帖图url上报
    List<MicroBlog> microblogVOS = article.microblogVOS;
    if (microblogVOS != null && microblogVOS.size() > 0) {
      ArrayList<String> fuzzyUrls = new ArrayList<>();
      ArrayList<String> originUrls = new ArrayList<>();
      for (MicroBlog blog : article.microblogVOS) {
        fuzzyUrls.add(blog.fuzzyUrl);
        originUrls.add(CommonUtils.getBlogImageUrl(blog, article.microblogVOS.size() != 1));
      }
      builder.setFuzzyUrls(fuzzyUrls);
      builder.setOriginUrls(originUrls);
    }
    return builder;
  }

  /**
   * Hides the like-change tip once a like starts, so it does not stay on screen after the user has
   * acted on it.
   */
  @Override
  public void onLikeStart() {
    if (likeTipView != null) {
      likeTipView.setVisibility(View.GONE);
    }
  }
}
