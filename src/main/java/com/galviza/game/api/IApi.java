/*
 * Retrofit endpoints written as Kotlin suspend functions: each takes a Continuation and returns
 * Object, either the result or a suspension marker.
 */
package com.galviza.game.api;

import com.galviza.audiolive.common.data.ResponseEntity;

import game.GameTab;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface IApi {
    /**
     * Sends position as a query parameter and yields the game tabs wrapped in ResponseEntity.
     */
    @GET("content/room/gameCenter")
    Object gameList(@Query("position") String str, Continuation<? super ResponseEntity<List<GameTab>>> continuation);

    /**
     * Sends accessKey as a query parameter and yields a String.
     */
    @GET("openapi/third/web")
    Object thirdWebUrl(@Query("accessKey") String str, Continuation<? super ResponseEntity<String>> continuation);
}
