/*
 * Presenter base type binding VoteContract$Model to VoteView.
 */
package com.fentedex.news.vote.contract;

import com.fentedex.common.mvpbase.BasePresenter;

import app.vote.VoteView;

public abstract class VoteContract$Presenter extends BasePresenter<VoteContract$Model, VoteView> {
}
