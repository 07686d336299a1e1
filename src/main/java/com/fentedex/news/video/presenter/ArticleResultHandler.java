/*
 * Routes one callback to MicroBlogVideoListPresenter by the type fixed at construction. Type 0
 * casts the value to ListArticle for onArticleResult, and any other type casts it to Throwable for
 * onArticleError, so a mismatched value fails the cast.
 */
package com.fentedex.news.video.presenter;

import com.fentedex.news.data.ListArticle;

import io.reactivex.functions.Consumer;

public final class ArticleResultHandler implements Consumer {
    public final int type;
    public final MicroBlogVideoListPresenter presenter;

    public ArticleResultHandler(MicroBlogVideoListPresenter microBlogVideoListPresenter, int type) {
        this.type = type;
        this.presenter = microBlogVideoListPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                MicroBlogVideoListPresenter.onArticleResult(this.presenter, (ListArticle) obj);
                return;
            default:
                MicroBlogVideoListPresenter.onArticleError(this.presenter, (Throwable) obj);
                return;
        }
    }
}
