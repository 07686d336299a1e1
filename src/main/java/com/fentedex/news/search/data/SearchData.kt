package com.fentedex.news.search.data

/**
 * A row of the search screen's list. viewType picks the holder that SearchAdapter builds for it.
 */
abstract class SearchData {
    abstract val viewType: Int
}
