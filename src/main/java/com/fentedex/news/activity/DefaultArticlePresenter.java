/*
 * The for-you feed's default articles: the bundled list for the stored country (or language, when
 * offline) that the feed shows while its cache is empty. task parses that asset into FeedManager's
 * cache; SplashActivity posts it on the daemon thread, so the main screen's first preload finds
 * the list ready.
 */
package com.fentedex.news.activity;

import app.config3.FeedManager;

public final class DefaultArticlePresenter {
    public static final Runnable task = new Runnable() {
        @Override
        public void run() {
            FeedManager.getPreLoadArticles();
        }
    };

    private DefaultArticlePresenter() {
    }
}
