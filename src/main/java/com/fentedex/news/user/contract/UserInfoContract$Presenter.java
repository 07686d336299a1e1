/*
 * Ties the presenter base to the user-info model and MainPageView; subclasses supply the loading
 * logic.
 */
package com.fentedex.news.user.contract;

import app.home.view.MainPageView;

import com.fentedex.common.mvpbase.BasePresenter;

public abstract class UserInfoContract$Presenter extends BasePresenter<UserInfoContract$Model, MainPageView> {
}
