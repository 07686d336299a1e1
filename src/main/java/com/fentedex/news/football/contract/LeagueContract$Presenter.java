/*
 * The presenter side of a follow homepage, typed to the LeagueContract model and a FollowView.
 */
package com.fentedex.news.football.contract;

import com.fentedex.common.mvpbase.BasePresenter;

import app.follow.view.FollowView;

public abstract class LeagueContract$Presenter extends BasePresenter<LeagueContract$Model, FollowView> {
}
