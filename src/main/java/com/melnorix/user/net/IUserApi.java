/*
 * Retrofit declarations for the user endpoints. Each method is a Kotlin suspend function seen from
 * Java, so it takes a trailing Continuation, and its Object return is either the parsed
 * ResponseEntity or the coroutine suspension marker. The list endpoints page by a cursor value,
 * not by a page number; searchUser is the exception.
 */
package com.melnorix.user.net;

import com.melnorix.user.model.FindMeModel;
import com.melnorix.user.model.SearchUserParentBean;
import com.melnorix.user.model.UserGiftsModel;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.audiolive.common.data.UserInfo;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUserApi {

    /**
     * The RequestBody is sent exactly as the caller built it, so its content type and encoding
     * come from the caller.
     */
    @POST("user/snackUser/modifyUserInfo")
    Object modifyUserInfo(@Body RequestBody body, Continuation<? super ResponseEntity<String>> continuation);

    @GET("user/snackUser/getUserInfoById")
    Object getUserInfo(@Query("visitUserId") String visitUserId, Continuation<? super ResponseEntity<UserInfo>> continuation);

    /**
     * Hits the same endpoint as the overload above with an extra "reffer" query value. Retrofit
     * leaves out a query parameter whose value is null, so passing null sends the same request as
     * the single-argument form.
     */
    @GET("user/snackUser/getUserInfoById")
    Object getUserInfo(@Query("visitUserId") String visitUserId,@Query("reffer") String reffer, Continuation<? super ResponseEntity<UserInfo>> continuation);

    /**
     * lastId is the paging cursor and is left out of the URL when it is null; the same holds for
     * the other lastId lists below.
     */
    @GET("user/snackUser/followingList")
    Object getFollowingList(@Query("userId") String userId,
                                 @Query("lastId") String lastId, Continuation<? super ResponseEntity<List<BlockedUserInfo>>> continuation);

    @GET("user/snackUser/followerList")
    Object getFollowerList(@Query("userId") String userId,
                                @Query("lastId") String lastId, Continuation<? super ResponseEntity<List<BlockedUserInfo>>> continuation);

    /**
     * Unlike the other user lists, visitors page by lastVisitTime, which is passed through as a
     * string.
     */
    @GET("user/snackUser/visitorList")
    Object getVisitorList(@Query("userId") String userId,
                               @Query("lastVisitTime") String lastVisitTime, Continuation<? super ResponseEntity<List<BlockedUserInfo>>> continuation);

    @GET("user/userAssets/getUserAssetsInfo")
    Object getUserAssetsInfo(@Query("visitUserId") String visitUserId, Continuation<? super ResponseEntity<List<UserGiftsModel>>> continuation);


    @GET("user/snackUser/friendsList")
    Object getFriendsList(@Query("userId") String userId,
                               @Query("lastId") String lastId, Continuation<? super ResponseEntity<List<BlockedUserInfo>>> continuation);

    @GET("user/snackUser/blacklist")
    Object getBlockList(@Query("userId") String userId,
                             @Query("lastId") String lastId, Continuation<? super ResponseEntity<List<BlockedUserInfo>>> continuation);

    /**
     * The map is serialized by the configured Retrofit converter as the request body, and the
     * response carries an Integer status.
     */
    @POST("user/addFriend/permissionStatus/update")
    Object updateAddUserPermission(@Body Map<String, String> body, Continuation<? super  ResponseEntity<Integer>> continuation);

    @GET("user/addFriend/permissionStatus/get")
    Object getAddUserPermission(Continuation<? super  ResponseEntity<Integer>> continuation);

    /**
     * The Java parameter userId is sent as the "str" query value. Both friend and user matches
     * come back together in one SearchUserParentBean.
     */
    @GET("content/index/search")
    Object searchUser(@Query("str") String userId,
                           @Query("pageNum") String pageNum,
                           @Query("type") String type, Continuation<? super  ResponseEntity<SearchUserParentBean>> continuation);

    @GET("user/snackUser/findMe")
    Object findMe(@Query("visitUserId") String visitUserId, Continuation<? super  ResponseEntity<FindMeModel>> continuation);

    @GET("user/userAccount/getAccountInfo")
    Object getUserAccountInfo(Continuation<? super  ResponseEntity<UserAccount>> continuation);
}
