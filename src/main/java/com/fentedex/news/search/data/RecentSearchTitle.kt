package com.fentedex.news.search.data

/**
 * The "recent searches" header above the search history, with its clear-history button. Every
 * instance is the same row.
 */
class RecentSearchTitle : SearchData() {
    override val viewType: Int
        get() = 5

    override fun equals(other: Any?): Boolean = other is RecentSearchTitle

    override fun hashCode(): Int = viewType
}
