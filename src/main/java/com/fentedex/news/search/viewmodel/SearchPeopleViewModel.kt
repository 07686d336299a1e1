/*
 * The "people" tab of the search results: a paged list of the people that match the query, loaded
 * page by page from the search service through BaseSearchViewModel.
 */
package com.fentedex.news.search.viewmodel

import app.dispatch.ApiFactory
import com.fentedex.common.data.BaseResponse
import com.fentedex.news.search.data.SearchPeople
import com.fentedex.news.search.net.SearchApiService
import io.reactivex.functions.Function
import io.reactivex.Observable

class SearchPeopleViewModel(query: String) : BaseSearchViewModel<SearchPeople>(query) {

    override fun createApiService(): Function3<String, Int, Int, Observable<List<SearchPeople>>> {
        return object : Function3<String, Int, Int, Observable<List<SearchPeople>>> {
            override fun invoke(q: String, page: Int, size: Int): Observable<List<SearchPeople>> {
                return ApiFactory.getService(SearchApiService::class.java).people(q, page).map(ListMapper)
            }
        }
    }

    /**
     * Takes the page's list out of the response; a response without data gives an empty page.
     */
    object ListMapper : Function<BaseResponse<List<SearchPeople>>, List<SearchPeople>> {
        override fun apply(response: BaseResponse<List<SearchPeople>>): List<SearchPeople> {
            return response.data ?: emptyList()
        }
    }
}
