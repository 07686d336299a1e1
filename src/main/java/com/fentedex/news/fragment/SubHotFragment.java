/*
 * One channel's feed page inside a channel pager (NewsFragment, HomeArticleListFragment): an
 * ArticleListFragment for the "channel_id" argument. ArticleListPresenter records exposure only for
 * these pages.
 */
package com.fentedex.news.fragment;

public class SubHotFragment extends ArticleListFragment {
}
