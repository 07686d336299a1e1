/*
 * Declares the Retrofit endpoints for the user's equipment backpack: the tab list, the expired
 * items, the items for one tag, refreshing the new status, and wearing or removing an item. Each
 * method takes a Continuation as its last argument, expects a ResponseEntity wrapping its payload
 * type, and returns Object. Paths are resolved against the Retrofit base URL.
 */
package com.galviza.func.backpack.api;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.func.backpack.data.BackpackTab;
import com.galviza.func.backpack.data.Equipment;
import com.galviza.func.backpack.data.EquipmentAction;
import com.galviza.func.backpack.data.EquipmentNewStatus;
import com.galviza.func.backpack.data.UserEquipmentActionVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface IBackpackApi {

    /**
     * 背包标签列表
     */
    @GET("user/userEquipment/getBackpackTagList")
    Object getBackpackTabList(Continuation<? super ResponseEntity<List<BackpackTab>>> continuation);

    /**
     * 装饰过期列表
     */
    @GET("user/userEquipment/getExpiredEquipmentList")
    Object getExpiredEquipment(Continuation<? super ResponseEntity<List<Equipment>>> continuation);

    /**
     * 我的背包中数据查询
     */
    @GET("user/userEquipment/getUserEquipmentTagList")
    Object getUserEquipment(@Query("tagType") Integer tagType,
            Continuation<? super ResponseEntity<UserEquipmentActionVO>> continuation);

    /**
     * 刷新装饰new状态
     */
    @POST("user/userEquipment/refreshEquipmentNewStatus")
    Object refreshEquipmentNewStatus(@Body EquipmentNewStatus equipmentNewStatus,
            Continuation<? super ResponseEntity<Object>> continuation);

    /**
     * 穿戴卸载装饰
     */
    @POST("user/userEquipment/equipmentAction")
    Object equipmentAction(@Body EquipmentAction equipmentAction,
            Continuation<? super ResponseEntity<Boolean>> continuation);
}
