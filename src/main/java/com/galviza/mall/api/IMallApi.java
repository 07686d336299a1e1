/*
 * Declares the mall's HTTP endpoints for Retrofit. Two GETs load the tab list and the items under
 * one tab, and two POSTs buy or send equipment with a string map as the request body. Every method
 * takes a Continuation and returns Object, which is the calling form of a suspend function.
 */
package com.galviza.mall.api;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.mall.data.MallDetails;

import java.util.List;
import java.util.Map;

import mall2.MallTab;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface IMallApi {

    //商城tab
    @GET("order/mall/tab/list")
    Object mallTabList(Continuation<? super ResponseEntity<List<MallTab>>> continuation);

    //商城tab 下的数据
    @GET("order/mall/tab/details")
    Object mallTabDetails(@Query("tabId") String tabId, Continuation<? super ResponseEntity<List<MallDetails>>> continuation);

    //购买
    @POST("user/userEquipment/buyEquipment")
    Object buyEquipment(@Body Map<String, String> map, Continuation<? super ResponseEntity<Boolean>> continuation);

    //赠送
    @POST("user/userEquipment/sendEquipment")
    Object sendEquipment(@Body Map<String, String> map, Continuation<? super ResponseEntity<Boolean>> continuation);
}
