/*
 * Abstract presenter base that pairs the home page model contract with a TribeDetailView and adds
 * nothing of its own.
 */
package com.fentedex.news.tribe.contract;

import com.fentedex.common.mvpbase.BasePresenter;

import app.tribe.view.TribeDetailView;

public abstract class TribeHomePageContract$Presenter extends BasePresenter<TribeHomePageContract$Model, TribeDetailView> {

}
