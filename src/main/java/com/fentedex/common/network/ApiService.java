/*
 * The common module's Retrofit API (base URL from ApiFactory): sign-in and tokens, the push token
 * binding, account details by user id, nickname, favourites, badges, tribe content removal and the
 * report of a decoded video URL. Endpoints that the news ApiService also has carry its paths.
 */
package com.fentedex.common.network;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.common.data.UserBadge;
import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Signs the device in without credentials; data holds the tokens.
     */
    @POST("patron/login/automatic")
    Call<BaseResponse<JsonObject>> automaticLogin();

    @FormUrlEncoded
    @PUT("patron/refreshToken")
    Call<BaseResponse<JsonObject>> refreshAccessToken(@Field("refreshToken") String refreshToken);

    @POST("quanzi/user/login")
    Call<CircleBaseResponse> circleLogin(@Query("avatarUrl") String avatarUrl,
                                         @Query("nickName") String nickName,
                                         @Query("sign") String sign);

    @FormUrlEncoded
    @POST("msg/noticeToken/byDevice")
    Call<ResponseBody> bindDevice(@Field("pushDevice") String token,
                                  @Field("notificationDevice") String notificationDevice,
                                  @Field("serviceProvider") int serviceProvider);

    @FormUrlEncoded
    @POST("msg/noticeToken/byUser")
    Call<ResponseBody> bindUser(@Field("pushDevice") String token,
                                @Field("notificationDevice") String notificationDevice,
                                @Field("serviceProvider") int serviceProvider);

    @FormUrlEncoded
    @POST("msg/noticeToken/deleteByDevice")
    Call<ResponseBody> deleteByDevice(@Field("pushDevice") String token,
                                      @Field("notificationDevice") String notificationDevice);

    @DELETE("msg/noticeToken/deleteByUser")
    Call<ResponseBody> logout(@Header("Authorization") String auth);

    /**
     * The account details of any user.
     */
    @GET("patron/account/info")
    Call<BaseResponse<AccountInfo>> getAccountInfo(@Query("userId") String userId);

    @FormUrlEncoded
    @PUT("patron/account/info/nickname")
    Call<BaseResponse<String>> updateNickName(@Field("value") String nickName);

    @Headers("Content-Type: application/json")
    @POST("patron/favorite/contentId")
    Call<BaseResponse> addFavourite(@Body String body);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "patron/favorite/contentId", hasBody = true)
    Call<BaseResponse> cancelFavourite(@Body String body);

    @GET("patron/favorite/contentIds")
    Call<BaseResponse<List<String>>> getFavoriteList(@Query("contentType") int contentType);

    /**
     * The badges the user earned and has not been shown yet.
     */
    @GET("patron/badge/new")
    Observable<BaseResponse<List<UserBadge>>> getNewBadge();

    /**
     * Removes a content from a tribe.
     */
    @HTTP(method = "DELETE", path = "contentQuery/tribe/content", hasBody = false)
    Observable<BaseResponse<Boolean>> deleteTribe(@Query("contentId") String contentId, @Query("tribeId") String tribeId);

    /**
     * Tells the server which playable URL a video page URL was decoded to.
     */
    @FormUrlEncoded
    @POST("contentQuery/video/decoding")
    Observable<BaseResponse<Boolean>> decoding(@Field("url") String url, @Field("playUrl") String playUrl);
}
