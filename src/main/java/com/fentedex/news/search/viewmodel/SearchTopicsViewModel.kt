/*
 * The "topics" tab of the search results: a paged list of the topics that match the query, loaded
 * page by page from the search service through BaseSearchViewModel.
 */
package com.fentedex.news.search.viewmodel

import app.dispatch.ApiFactory
import com.fentedex.common.data.BaseResponse
import com.fentedex.news.search.data.SearchTopic
import com.fentedex.news.search.net.SearchApiService
import io.reactivex.functions.Function
import io.reactivex.Observable

class SearchTopicsViewModel(query: String) : BaseSearchViewModel<SearchTopic>(query) {

    override fun createApiService(): Function3<String, Int, Int, Observable<List<SearchTopic>>> {
        return object : Function3<String, Int, Int, Observable<List<SearchTopic>>> {
            override fun invoke(q: String, page: Int, size: Int): Observable<List<SearchTopic>> {
                return ApiFactory.getService(SearchApiService::class.java).topics(q, page).map(TopicListMapper)
            }
        }
    }

    /**
     * Takes the page's list out of the response; a response without data gives an empty page.
     */
    object TopicListMapper : Function<BaseResponse<List<SearchTopic>>, List<SearchTopic>> {
        override fun apply(response: BaseResponse<List<SearchTopic>>): List<SearchTopic> {
            return response.data ?: emptyList()
        }
    }
}
