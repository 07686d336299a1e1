/*
 * Declares the Retrofit HTTP endpoints used by the publishing code, each mapping one relative path
 * to an Observable typed with the body it yields. Most replies are wrapped in BaseResponse, while delete
 * returns the raw ResponseBody. The post and config calls take ready-made JSON strings, which is
 * why they declare the JSON Content-Type header themselves.
 */
package com.news.publication.net;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.TribesBean;
import com.fentedex.common.data.template.TemplateItem;
import com.fentedex.news.data.CommonConfigResponse;
import com.news.publication.data.SearchResult;
import com.news.publication.data.TribeSuggestion;
import com.news.publication.data.UploadResponse;
import com.news.publication.data.UserSearch;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @Headers({"Content-Type: application/json"})
    @POST("common/config/query")
    Observable<BaseResponse<List<CommonConfigResponse>>> getCommonConfigObsevable(@Body String body);

    @Headers({"Content-Type: application/json"})
    @POST("ugc/user/post")
    Observable<BaseResponse<String>> post(@Body String postBody);

    /**
     * Connection: close asks for the connection to be closed after this response instead of being
     * kept for reuse.
     */
    @Headers({"Connection: close"})
    @POST("msg/upload/microblog/image")
    Observable<BaseResponse<UploadResponse>> uploadImage(@Body RequestBody requestBody);

    //msg/upload/microblog/video 上传视频 没有Connection: close
    @POST("msg/upload/microblog/video")
    Observable<BaseResponse<UploadResponse>> uploadVideo(@Body RequestBody requestBody);

    /**
     * All three values travel as query parameters; the int count is always sent, while Retrofit
     * omits a query parameter whose String value is null.
     */
    @GET("contentQuery/popularFollows/withType")
    Observable<BaseResponse<List<FollowLabelData>>> popularFollows(@Query("lastId") String id, @Query("lastType") String type
            , @Query("count") int count);

    @GET("contentQuery/userFollows")
    Observable<BaseResponse<List<FollowLabelData>>> userFollows(@Query("pid") String pid
            , @Query("followType") String followType, @Query("bizType") String bizType);


    @GET("contentQuery/search/topic/autoComplete")
    Observable<BaseResponse<List<SearchResult>>> search(@Query("q") String keyword);

    @GET("contentQuery/search/nickname")
    Observable<BaseResponse<List<UserSearch>>> searchNickname(@Query("q") String keyword);//网络搜索人

    @GET("contentQuery/search/tribe")
    Observable<BaseResponse<List<TribesBean>>> searchTribe(@Query("q") String keyword);

    @GET("contentQuery/tribe/suggestion")
    Observable<BaseResponse<TribeSuggestion>> suggestion();

    /**
     * A null templateId leaves the lastId parameter out of the URL, since Retrofit skips null
     * query values.
     */
    @GET("contentQuery/video/template/list")
    Observable<BaseResponse<List<TemplateItem>>> videoMakeTemplates(@Query("lastId") String templateId);

    /**
     * Form-encoded with a single id field, and the reply is left as a raw ResponseBody rather than
     * parsed into BaseResponse.
     */
    @FormUrlEncoded
    @POST("ugc/user/delete")
    Observable<ResponseBody> delete(@Field("id") String id);
}
