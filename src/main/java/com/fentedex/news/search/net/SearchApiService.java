/*
 * Declares the Retrofit endpoints for search: paged queries for news, topics, tribes, people and
 * posts, a combined "all" query, and lookups for autocomplete and hot searches. Each method maps
 * to a GET path and sends its arguments as the q and page query parameters. Every result is
 * wrapped in BaseResponse inside an o_2.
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

import mr.o_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApiService {

    @GET("contentQuery/search/news")
    o_2<BaseResponse<List<ListArticle>>> news(
            @Query("q") String q, @Query("page") int page);

    @GET("contentQuery/search/topics")
    o_2<BaseResponse<List<SearchTopic>>> topics(
            @Query("q") String q, @Query("page") int page);

    @GET("contentQuery/search/tribes")
    o_2<BaseResponse<List<SearchTribe>>> tribes(
            @Query("q") String q, @Query("page") int page);

    @GET("contentQuery/search/people")
    o_2<BaseResponse<List<SearchPeople>>> people(
            @Query("q") String q, @Query("page") int page);

    @GET("contentQuery/search/posts")
    o_2<BaseResponse<List<ListArticle>>> posts(
            @Query("q") String q, @Query("page") int page);

    /**
     * Autocomplete takes only the query text and has no page parameter.
     */
    @GET("contentQuery/search/autoComplete")
    o_2<BaseResponse<List<SearchAutoComplete>>> search(@Query("q") String q);

    /**
     * Takes no parameters, so every call requests the same path.
     */
    @GET("contentQuery/search/hot")
    o_2<BaseResponse<List<HotSearch>>> searchHot();


    @GET("contentQuery/search/all")
    o_2<BaseResponse<SearchAll>> all(
            @Query("q") String q, @Query("page") int page);
}
