/*
 * Declares the HTTP endpoints for the login flow: sending and checking verification codes,
 * registering, logging in with a password map or a third-party token, binding a phone and changing
 * the profile. Every call is a POST relative to the Retrofit base URL. Each method takes a
 * continuation as its last parameter and returns Object. Every result is wrapped in
 * ResponseEntity, with the payload type given in its generic argument.
 */
package com.galviza.login.api;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.login.data.requestParam.Regist;
import com.galviza.login.data.requestParam.RequestSendVerifyCode;
import com.galviza.login.data.requestParam.ResponseSendVerifyCode;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface IApi {

    /**
     * The request object is serialized into the body by the configured converter. This call and
     * sendVerifyCode use the same request and response types and differ only in path.
     */
    @POST("user/snackUser/checkUserAndSendVerifyCode")
    Object checkUserAndSendVerifyCode(@Body RequestSendVerifyCode requestSendVerifyCode, Continuation<? super ResponseEntity<ResponseSendVerifyCode>> continuation);

    @POST("user/snackUser/sendVerifyCode")
    Object sendVerifyCode(@Body RequestSendVerifyCode requestSendVerifyCode, Continuation<? super ResponseEntity<ResponseSendVerifyCode>> continuation);

    @POST("user/snackUser/register")
    Object register(@Body Regist regist, Continuation<? super ResponseEntity<UserInfo>> continuation);

    /**
     * The interface fixes no keys for Map bodies, so callers must supply the field names the
     * server expects.
     */
    @POST("user/snackUser/checkVerifyCode")
    Object msgCodeCheck(@Body Map<String, String> map, Continuation<? super ResponseEntity<CheckCode>> continuation);

    @POST("user/snackUser/checkVerifyCodeAndBindPhone")
    Object checkVerifyCodeAndBindPhone(@Body Map<String, String> map, Continuation<? super ResponseEntity<Boolean>> continuation);

    @POST("user/snackUser/login")
    Object login(@Body Map<String, String> map, Continuation<? super ResponseEntity<UserInfo>> continuation);

    /**
     * Takes a raw RequestBody so the caller picks the content type. A ProgressRequestBody fits
     * here because it extends RequestBody.
     */
    @POST("user/snackUser/modifyUserInfo")
    Object updateUserInfo(@Body RequestBody body, Continuation<? super ResponseEntity<Boolean>> continuation);

    /**
     * Retrofit requires FormUrlEncoded for Field parameters. This is the only call here that sends
     * form fields instead of a body object.
     */
    @FormUrlEncoded
    @POST("user/snackUser/thirdParty/login")
    Object thirdLogin(@Field("thirdPartyToken") String thirdPartyToken,@Field("provider") int provider, Continuation<? super ResponseEntity<UserInfo>> continuation);

}
