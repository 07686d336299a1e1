/*
 * Retrofit endpoints for registering this device for push and for pulling pending notifications.
 */
package com.galviza.audiolive.common.notify;

import com.galviza.audiolive.common.data.ResponseEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface NotificationApi {
    /**
     * Returns the raw Response so that callers can read headers such as X-Ip-Country.
     */
    @POST("user/userDevice/bindDevice")
    Observable<Response<ResponseBody>> bindDevice(@Body Map<String, String> map);

    /**
     * Returns the pending notifications as a list of MelnoRixNotification inside ResponseEntity.
     */
    @GET("message/snackMessage/notification/pull")
    Observable<ResponseEntity<List<MelnoRixNotification>>> pull();
}
