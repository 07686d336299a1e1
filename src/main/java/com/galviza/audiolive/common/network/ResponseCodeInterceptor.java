/*
 * Reads every response body as a JSON ResponseEntity to react to server codes, then rebuilds the
 * body, because reading it consumes the stream. Code 101000 logs the user out. For the
 * account-info path, the code is tracked across calls in a static field so that changes can fire a
 * GameEvent on RxBus. Bodies that are empty or not valid JSON pass through unchanged.
 */
package com.galviza.audiolive.common.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galviza.audiolive.common.data.ResponseEntity;

import event.GameEvent;
import app.user.UserInfoService;
import app.util5.RxBus;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求response的code码拦截器
 */

public final class ResponseCodeInterceptor implements Interceptor {
    /**
     * Static field shared by all instances and calls; it starts as null, so the first parsed
     * account-info response counts as a change.
     */
    public static Integer lastResponseCode;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Response originResponse = chain.proceed(originRequest);
        ResponseBody responseBody = originResponse.body();
        if (responseBody == null) {
            return originResponse;
        }

        MediaType contentType = responseBody.contentType();
        // string() consumes the body, so every path after this point must return a rebuilt body.
        String bodyString = responseBody.string();
        boolean isEmptyBody = bodyString == null || bodyString.length() == 0;
        if (isEmptyBody) {
            ResponseBody newBody = ResponseBody.create(contentType, bodyString);
            return originResponse.newBuilder().body(newBody).build();
        }

        ResponseEntity responseEntity = null;
        try {
            // A JsonSyntaxException leaves responseEntity null, so a non-JSON body skips the
            // logout and its code is not recorded.
            responseEntity = new Gson().fromJson(bodyString, ResponseEntity.class);
        } catch (JsonSyntaxException e) {
            //ignore
        }
        boolean isTokenExpired = responseEntity != null && responseEntity.code == 101000;
        if (isTokenExpired) {
            // token过期
            UserInfoService.INSTANCE.logout(true);
        }

        // 账号信息接口的返回码变化时发送事件
        String encodedPath = originRequest.url().encodedPath();
        if (encodedPath.contains("user/userAccount/getAccountInfo")) {
            // Example: last code 0 and new code 101000 gives no event, only logout. The next
            // response with code 0 differs from the stored 101000 and fires the event. A null
            // entity fires the event whenever the stored code is not null.
            if (!Objects.equals(lastResponseCode, responseEntity != null ? responseEntity.code : null)) {
                if (responseEntity == null || responseEntity.code != 101000) {
                    GameEvent gameEvent = new GameEvent();
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(gameEvent);
                }
            }

            // An unparsed body leaves the stored code unchanged.
            if (responseEntity != null) {
                lastResponseCode = responseEntity.code;
            }
        }

        ResponseBody newBody = ResponseBody.create(contentType, bodyString);
        return originResponse.newBuilder().body(newBody).build();
    }
}
