/*
 * A Retrofit service for the gift endpoints, written in suspend style. Each method takes a
 * Continuation as its last parameter and returns Object, so coroutine callers receive the
 * ResponseEntity result. Paths are relative to the Retrofit base URL. A null giftType in giftList
 * leaves that query parameter out of the request.
 */
package com.galviza.gift.api;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.gift.data.GiftAndEquipment;

import java.util.List;

import model.FreeGiftCount;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface IGiftApi {
    /**
     * 免费礼物数量(批量查询)
     */
    @POST("order/freeGift/user/quantity")
    Object freeGiftCount(@Body String[] array, Continuation<? super ResponseEntity<List<FreeGiftCount>>> p0);


    /**
     * 用户账户信息
     */
    @GET("user/userAccount/getAccountInfo")
    Object getAccountInfo(Continuation<? super ResponseEntity<UserAccount>> p0);

    /**
     * Takes no arguments. The server's response body is parsed as a list of GiftAndEquipment
     * entries inside the ResponseEntity.
     */
    @GET("user/userEquipment/getAllInactiveGiftAndEquipmentList")
    Object getAllInactiveGiftAndEquipmentList(Continuation<? super ResponseEntity<List<GiftAndEquipment>>> p0);

    /**
     * 获取礼物列表
     */
    @GET("order/purchase/gift/list")
    Object giftList(@Query("roomId") String roomId, @Query("giftType") Integer giftType, Continuation<? super ResponseEntity<List<GiftTabList>>> p0);

    /**
     * Takes no parameters, and the response is parsed into a single ResLoad object.
     */
    @GET("order/purchase/resources")
    Object resources(Continuation<? super ResponseEntity<ResLoad>> p0);

    /**
     *  发送礼物
     */
    @POST("user/sendGift/send")
    Object sendGift(@Body SendGift sendGift, Continuation<? super ResponseEntity<Boolean>> p0);
}
