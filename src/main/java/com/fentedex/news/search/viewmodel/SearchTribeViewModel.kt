/*
 * The "tribes" tab of the search results: a paged list of the tribes that match the query, loaded
 * page by page from the search service through BaseSearchViewModel.
 */
package com.fentedex.news.search.viewmodel

import app.dispatch.ApiFactory
import com.fentedex.common.data.BaseResponse
import com.fentedex.news.search.data.SearchTribe
import com.fentedex.news.search.net.SearchApiService
import io.reactivex.functions.Function
import io.reactivex.Observable

class SearchTribeViewModel(query: String) : BaseSearchViewModel<SearchTribe>(query) {

    override fun createApiService(): Function3<String, Int, Int, Observable<List<SearchTribe>>> {
        return object : Function3<String, Int, Int, Observable<List<SearchTribe>>> {
            override fun invoke(q: String, page: Int, size: Int): Observable<List<SearchTribe>> {
                return ApiFactory.getService(SearchApiService::class.java).tribes(q, page).map(TribeListMapper)
            }
        }
    }

    /**
     * Takes the page's list out of the response; a response without data gives an empty page.
     */
    object TribeListMapper : Function<BaseResponse<List<SearchTribe>>, List<SearchTribe>> {
        override fun apply(response: BaseResponse<List<SearchTribe>>): List<SearchTribe> {
            return response.data ?: emptyList()
        }
    }
}
