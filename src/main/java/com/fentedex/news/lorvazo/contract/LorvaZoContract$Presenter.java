/*
 * Base for presenters that pair the single-article live model with a LorvaZoView.
 */
package com.fentedex.news.lorvazo.contract;

import com.fentedex.common.mvpbase.BasePresenter;

import app.lorvazo.view.LorvaZoView;

public abstract class LorvaZoContract$Presenter extends BasePresenter<LorvaZoContract$Model, LorvaZoView> {
}
