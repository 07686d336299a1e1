/*
 * Static helper that runs ListArticleMapper.convertArticle on an article, using a new mapper on
 * every call.
 */
package com.fentedex.news.activity;

import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.ListArticle;

public final class ArticleBinder {

    public static void bindArticle(ListArticle article) {
        ListArticleMapper mapper = new ListArticleMapper();
        mapper.convertArticle(article);
    }
}
