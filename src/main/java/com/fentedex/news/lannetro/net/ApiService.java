/*
 * Retrofit declaration of a single GET call that returns a wrapped list of ListVideo items.
 */
package com.fentedex.news.lannetro.net;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListVideo;

import java.util.List;

import mr.o_2;

import retrofit2.http.GET;

public interface ApiService {

    @GET("contentQuery/lannetroVideos")
    o_2<BaseResponse<List<ListVideo>>> lannetroVideos();
}
