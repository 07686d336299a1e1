/*
 * Search list entry that holds an optional name and reports view type 4 to SearchData consumers.
 */
package com.fentedex.news.search.data

data class SearchResultTextFor(var name: String? = null) : SearchData() {

    override val viewType: Int
        get() {
            return 4
        }

}
