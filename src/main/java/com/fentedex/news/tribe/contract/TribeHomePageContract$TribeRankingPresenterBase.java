/*
 * Abstract presenter base that pairs the ranking model with a TribeListView and declares no
 * members.
 */
package com.fentedex.news.tribe.contract;

import com.fentedex.common.mvpbase.BasePresenter;

import app.tribe.view.TribeListView;

public abstract class TribeHomePageContract$TribeRankingPresenterBase extends BasePresenter<TribeHomePageContract$RankingModel, TribeListView> {
}
