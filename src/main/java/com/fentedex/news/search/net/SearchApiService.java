/*
 * Declares the Retrofit endpoints for search: paged queries for news, topics, tribes, people and
 * posts, a combined "all" query, and lookups for autocomplete and hot searches. Each method maps
 * to a GET path and sends its arguments as the q and page query parameters. Every result is
 * wrapped in BaseResponse inside an Observable.
 */
package com.fentedex.news.search.net;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.search.data.HotSearch;
import com.fentedex.news.search.data.SearchAll;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.search.data.SearchTribe;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApiService {

    @GET("contentQuery/search/news")
    Observable<BaseResponse<List<ListArticle>>> news(
            @Query("q") String q, @Query("page") int page);

    @GET("contentQuery/search/topics")
    Observable<BaseResponse<List<SearchTopic>>> topics(
            @Query("q") String q, @Query("page") int page);

    @GET("contentQuery/search/tribes")
    Observable<BaseResponse<List<SearchTribe>>> tribes(
            @Query("q") String q, @Query("page") int page);

    @GET("contentQuery/search/people")
    Observable<BaseResponse<List<SearchPeople>>> people(
            @Query("q") String q, @Query("page") int page);

    @GET("contentQuery/search/posts")
    Observable<BaseResponse<List<ListArticle>>> posts(
            @Query("q") String q, @Query("page") int page);

    /**
     * Autocomplete takes only the query text and has no page parameter.
     */
    @GET("contentQuery/search/autoComplete")
    Observable<BaseResponse<List<SearchAutoComplete>>> search(@Query("q") String q);

    /**
     * Takes no parameters, so every call requests the same path.
     */
    @GET("contentQuery/search/hot")
    Observable<BaseResponse<List<HotSearch>>> searchHot();


    @GET("contentQuery/search/all")
    Observable<BaseResponse<SearchAll>> all(
            @Query("q") String q, @Query("page") int page);
}
