/*
 * The lucky pan (turntable) endpoints of a room: its state, switching it on or off, starting and
 * spinning it, who may run it, the room's custom titles, the system's recommended pans and the
 * spin history. Every answer is wrapped in ResponseEntity.
 */
package com.galviza.func.lantaren.api

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.RepValriLorCusModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorHisModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorRecommend
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ValriLorApi {

    @GET("content/turntable/info")
    suspend fun turntableInfo(@Query("roomId") roomId: String?): ResponseEntity<ValriLorModel>

    /**
     * switchStatus "1" turns the pan on, "0" off.
     */
    @POST("content/turntable/switch")
    suspend fun turntableSwitch(@Body params: Map<String, String>): ResponseEntity<Any>

    @POST("content/turntable/start")
    suspend fun start(@Query("roomId") roomId: String?): ResponseEntity<Any>

    /**
     * Spins the pan; the answer is the pan's new state, of type "go".
     */
    @POST("content/turntable/go")
    suspend fun go(@Query("roomId") roomId: String?): ResponseEntity<ValriLorModel>

    @GET("content/turntable/auth/list")
    suspend fun authList(@Query("roomId") roomId: String?): ResponseEntity<ValriLorAuModel>

    @POST("content/turntable/auth/set")
    suspend fun authSet(@Body params: Map<String, String>): ResponseEntity<Any>

    @GET("content/turntable/custom/list")
    suspend fun customList(@Query("roomId") roomId: String?): ResponseEntity<List<ValriLorCusModel>>

    @POST("content/turntable/custom/save")
    suspend fun customSave(@Body body: RepValriLorCusModel): ResponseEntity<Any>

    @GET("content/turntable/recommend/list")
    suspend fun systemRecommendList(@Query("roomId") roomId: String?): ResponseEntity<List<ValriLorRecommend>>

    @POST("content/turntable/recommend/replace")
    suspend fun systemRecommendReplace(@Body params: Map<String, String>): ResponseEntity<Any>

    @GET("content/turntable/history")
    suspend fun getHistory(@Query("roomId") roomId: String?): ResponseEntity<List<ValriLorHisModel>>
}
