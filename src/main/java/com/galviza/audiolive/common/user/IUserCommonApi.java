/*
 * Declares the Retrofit endpoints for user relations: friend and unfriend, block and unblock,
 * follow and unfollow. It also covers fetching a user's power list, a further third-party login,
 * and logout. Every method takes its request data first and a final Continuation argument typed
 * with the ResponseEntity it yields, and it returns Object.
 */
package com.galviza.audiolive.common.user;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.data.UserInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface IUserCommonApi {
    @POST("user/snackUser/friend")
    Object addFriend(@Body Map<String,String> data, Continuation<? super ResponseEntity<Object>> continuation);

    @POST("user/snackUser/blacklist/add")
    Object block(@Body Map<String,String> data, Continuation<? super ResponseEntity<Object>> continuation);

    @POST("user/snackUser/blacklist/remove")
    Object unBlock(@Body Map<String,String> data, Continuation<? super ResponseEntity<Object>> continuation);

    @POST("user/snackUser/unFriend")
    Object unFriend(@Body Map<String,String> data, Continuation<? super ResponseEntity<Object>> continuation);

    /**
     * Follow and unFollow are typed to carry an Integer payload, while the other relation calls
     * carry Object.
     */
    @POST("user/snackUser/follow")
    Object follow(@Body Map<String,String> data, Continuation<? super ResponseEntity<Integer>> continuation);

    @POST("user/snackUser/unFollow")
    Object unfollow(@Body Map<String,String> data, Continuation<? super ResponseEntity<Integer>> continuation);

    /**
     * This is the only GET endpoint, so userId travels as a query parameter instead of a JSON
     * body.
     */
    @GET("content/power/get")
    Object getSuperAdminPowers(@Query("userId") String userId, Continuation<? super ResponseEntity<List<Integer>>> continuation);

    @POST("user/snackUser/more/thirdParty/login")
    Object moreThirdLogin(@Body Map<String, String> data, Continuation<? super ResponseEntity<UserInfo>> continuation);

    /**
     * Logout sends no request body.
     */
    @POST("user/snackUser/logout")
    Object logout(Continuation<? super ResponseEntity<Object>> continuation);
}
