package com.fentedex.news.search.data

/**
 * One row holding the people recently opened from search, shown as a horizontal list.
 */
data class RecentSearchPeople(@JvmField val peoples: List<SearchAutoComplete>) : SearchData() {
    override val viewType: Int
        get() = 0
}
