package com.fentedex.news.search.data

import com.fentedex.news.data.BaseData

/**
 * The "see all" row closing a section of the "all" tab. index names the section (1 posts, 2
 * people, 3 news, 4 topics, 5 tribes); a tap opens that section's tab.
 */
class SearchSeeAll(@JvmField val index: Int, @JvmField val title: String?) : BaseData() {
    override fun getType(): Int {
        return 8003
    }
}
