package com.fentedex.news.search.data

/**
 * One hot search word as the server's hot list gives it.
 */
data class HotSearch(@JvmField var name: String? = null)
