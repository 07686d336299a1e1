/*
 * Groups the views of a coordinator-layout screen: an app bar plus three nested bindings for
 * league-follow content, a topic header and a bottom post bar. Instances are built by passing
 * views that have already been found to the constructor, and getRoot hands back the coordinator
 * layout.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.britenex.R;
import com.google.android.material.appbar.AppBarLayout;

public final class MoreActivityTopicFollowBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding whose own getRoot returns the LinearLayout that holds the tabs and the pager.
   */
  @NonNull
  public final MoreContentLeagueFollowBinding contentLeagueFollow;

  @NonNull
  public final MoreHeaderTopicBinding header;

  @NonNull
  public final MoreLayoutBottomPostBarBinding postBar;

  @NonNull
  public final MoreContentLeagueFollowBinding content;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MoreHeaderTopicBinding topicHeader;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MoreTitleBarBinding titleBar;

  public MoreActivityTopicFollowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MoreContentLeagueFollowBinding contentLeagueFollow,
      @NonNull MoreHeaderTopicBinding headerTopic, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MoreLayoutBottomPostBarBinding bottomPostBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLeagueFollow = contentLeagueFollow;
    this.header = headerTopic;
    this.postBar = bottomPostBar;
    this.content = contentLeagueFollow;
    this.coordinatorLayout = coordinatorLayout;
    this.topicHeader = headerTopic;
    this.appBar = appBarLayout;
    this.titleBar = MoreTitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
