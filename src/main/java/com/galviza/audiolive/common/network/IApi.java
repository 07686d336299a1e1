/*
 * Declares the Retrofit endpoints for emoji, free gifts, room image upload, shared config, friend
 * requests, room members, room recommendations, mic invitation suggestions and blocking a user.
 * Each method maps to a relative path that is resolved against the base URL of whatever Retrofit
 * instance builds the service. Most methods return Object and take one extra final argument. The
 * config, friend-request and block endpoints return Observable values instead. Every payload is wrapped
 * in ResponseEntity.
 */
package com.galviza.audiolive.common.network;

import com.google.gson.JsonObject;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.EmojiInfoList;
import com.galviza.audiolive.common.data.MemberParentBean;
import com.galviza.audiolive.common.data.ResponseEntity;

import java.util.List;
import java.util.Map;

import model.FreeGiftCount;
import model.RoomRecommend;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * 定义网络api
 */
public interface IApi {
    @GET("content/emoji/getEmojiByType")
    Object getEmojiByType(@Query("type") String type, Continuation<? super ResponseEntity<List<EmojiInfoList>>> continuation);

    /**
     * Sends the array of gift ids as the JSON request body, and expects a list of FreeGiftCount
     * values back.
     */
    @POST("order/freeGift/add/quantity")
    Object addQuantity(@Body Long[] giftIdList, Continuation<? super ResponseEntity<List<FreeGiftCount>>> continuation);

    /**
     * The caller builds the RequestBody, so it chooses the multipart layout and the media type of
     * the upload.
     */
    @POST("content/room/image/upload")
    Object uploadPic(@Body RequestBody body, Continuation<? super ResponseEntity<String>> continuation);

    /**
     * The JSON content type is declared here because the body is a bare String array of config
     * keys.
     */
    @Headers("Content-Type: application/json")
    @POST("message/snackMessage/getApolloConfigByList")
    Observable<ResponseEntity<JsonObject>> getCommonConfigObservable(@Body String[] key);

    @GET("user/snackUser/friend/unReadApplicationNum")
    Observable<ResponseEntity<Integer>> getFriendRequestNum();

    /**
     * Pages through members: count sets the page size and lastId is the cursor. All query values
     * are passed as strings.
     */
    @GET("content/room/members")
    Object getMembers(@Query("roomId") String roomId, @Query("type") String members, @Query("count") String count, @Query("lastId") String lastId, Continuation<? super ResponseEntity<MemberParentBean>> continuation);

    //聊天室推荐
    @GET("content/index/getRecommendRoom")
    Object recommendRoom(Continuation<? super ResponseEntity<RoomRecommend>> continuation);

    //推荐邀请连麦
    @GET("content/room/recommendUserInvitationMic")
    Object recommendUserInvitationMic(@Query("roomId") String roomId, Continuation<? super ResponseEntity<BlockedUserInfo>> continuation);

    /**
     * The params map is serialized as the JSON body, so its keys must match what the server
     * expects.
     */
    @POST("user/snackUser/blacklist/add")
    Observable<ResponseEntity<Object>> blockUser(@Body Map<String, String> params);
}
