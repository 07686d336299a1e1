/*
 * Declares a Retrofit GET endpoint whose result, a ResponseEntity wrapping a list of
 * BlockedUserInfo, is delivered through the trailing continuation parameter.
 */
package com.galviza.message.api;

import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.ResponseEntity;

import java.util.List;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface IMessageApi {

    /**
     * the friends that applied for adding.
     */
    @GET("user/snackUser/friend/application")
    Object getFriendsReqList(Continuation<? super ResponseEntity<List<BlockedUserInfo>>> continuation);
}
