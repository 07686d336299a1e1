/*
 * Retrofit endpoints for the opening page, the daily sign-in list and submitting a sign-in. Each
 * method is a Kotlin suspend function seen from Java: the trailing Continuation receives the
 * ResponseEntity, and signIn sends its params map as the request body.
 */
package com.galviza.audiolive.api;

import com.galviza.audiolive.common.data.ResponseEntity;

import java.util.Map;

import kotlin.coroutines.Continuation;

import splash.SplashData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import signin.SignInInfo;

public interface AudioAPI {
    @GET("content/index/openingPage")
    Object openIngPage(Continuation<? super ResponseEntity<SplashData>> continuation);

    @GET("content/daily/signList")
    Object getSignList(Continuation<? super ResponseEntity<SignInInfo>> continuation);

    @POST("content/daily/signIn")
    Object signIn(@Body Map<String, String> params, Continuation<? super ResponseEntity<Boolean>> continuation);

}
