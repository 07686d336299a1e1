/*
 * Presenter base for the micro-blog detail screen, pairing its model contract with an
 * ArticleListView.
 */
package com.fentedex.news.microblog.contract;

import com.fentedex.common.mvpbase.BasePresenter;

import news.view.ArticleListView;

public abstract class MicroBlogDetailContract$Presenter extends BasePresenter<MicroBlogDetailContract$Model, ArticleListView> {
}
