/*
 * Retrofit declaration of a single GET call that returns a wrapped list of ListVideo items.
 */
package com.fentedex.news.lannetro.net;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListVideo;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ApiService {

    @GET("contentQuery/lannetroVideos")
    Observable<BaseResponse<List<ListVideo>>> lannetroVideos();
}
