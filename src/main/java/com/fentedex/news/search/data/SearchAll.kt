package com.fentedex.news.search.data

import com.fentedex.news.data.ListArticle

/**
 * The "all" tab's answer: the first results of each section.
 */
data class SearchAll(
    @JvmField var posts: List<ListArticle>? = null,
    @JvmField var people: List<SearchPeople>? = null,
    @JvmField var news: List<ListArticle>? = null,
    @JvmField var topics: List<SearchTopic>? = null,
    @JvmField var tribes: List<SearchTribe>? = null
)
