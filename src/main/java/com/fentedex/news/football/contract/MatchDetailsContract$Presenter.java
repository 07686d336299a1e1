/*
 * The presenter side of the match details screen, typed to MatchDetailsModel and a MatchView.
 */
package com.fentedex.news.football.contract;

import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.news.football.model.MatchDetailsModel;

import app.follow.view.MatchView;

public abstract class MatchDetailsContract$Presenter extends BasePresenter<MatchDetailsModel, MatchView> {
}
