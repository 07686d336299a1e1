/*
 * Declares a Retrofit GET that sends a location query, refresh-token and authorization headers
 * plus a fixed platform header, returning the body as a string.
 */
package com.pelvitix.plugin.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiService {

    @GET("patron/accessToken/extend")
    @Headers("Platform: wap")
    Call<String> getCookie(
            @Query("location") String location,
            @Header("RefreshToken") String refreshToken,
            @Header("Authorization") String authorization
    );

}
