package com.fentedex.news.search.data

/**
 * The header above the hot searches. Every instance is the same row.
 */
class HotSearchTitle : SearchData() {
    override val viewType: Int
        get() = 1

    override fun equals(other: Any?): Boolean = other is HotSearchTitle

    override fun hashCode(): Int = viewType
}
