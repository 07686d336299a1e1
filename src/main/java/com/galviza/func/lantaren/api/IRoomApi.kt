/*
 * The live-room endpoints: room info, lists and search, joining and following, seats and mic
 * permissions, admins, black lists, PK, room options (languages, tags, themes, games), the room
 * editor's uploads and the audience. Paths are relative to the API base URL of the Retrofit
 * instance that builds the service, and every answer is wrapped in ResponseEntity. getUserSig is
 * the one RxJava call; the others suspend.
 */
package com.galviza.func.lantaren.api

import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.func.lantaren.data.AudienceData
import com.galviza.func.lantaren.data.CreatePk
import com.galviza.func.lantaren.data.EnterRoomCheck
import com.galviza.func.lantaren.data.ForbiddenUserInfo
import com.galviza.func.lantaren.data.MicForbiddenRequest
import com.galviza.func.lantaren.data.MicPermissionCheck
import com.galviza.func.lantaren.data.MiniCardUserBean
import com.galviza.func.lantaren.data.PkRule
import com.galviza.func.lantaren.data.RoomForbiddenRequest
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomLanguage
import com.galviza.func.lantaren.data.RoomPswCheck
import com.galviza.func.lantaren.data.RoomSearchResult
import com.galviza.func.lantaren.data.RoomTag
import com.galviza.func.lantaren.data.RoomTheme
import com.galviza.func.lantaren.data.UserSig
import com.galviza.func.lantaren.ui.newbie.NewbieModel
import com.galviza.func.lantaren.widget.bean.BannerBean
import app.model3.LowVersionUserList
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IRoomApi {

    /**
     * A null roomId asks for the signed-in user's own room.
     */
    @GET("content/room/info")
    suspend fun getRoomInfo(@Query("roomId") roomId: Long?): ResponseEntity<RoomInfo>

    @GET("content/room/infoByUser")
    suspend fun getRoomInfoByUser(@Query("userId") userId: String?): ResponseEntity<RoomInfo>

    @POST("content/room/create")
    suspend fun createRoom(@Body body: RequestBody): ResponseEntity<RoomInfo>

    /**
     * The multipart form holds roomSystemId and the changed keys; for a new cover the answer is
     * the cover's URL.
     */
    @POST("content/room/modify")
    suspend fun modifyRoomInfo(@Body body: MultipartBody): ResponseEntity<String>

    /**
     * Answers the URL of the uploaded image.
     */
    @POST("content/room/image/upload")
    suspend fun uploadPic(@Body body: RequestBody): ResponseEntity<String>

    @GET("content/room/list")
    suspend fun getAllRoomList(
        @Query("sortId") sortId: String?,
        @Query("type") type: String?
    ): ResponseEntity<List<RoomInfo>>

    @GET("content/room/explore")
    suspend fun getExploreList(): ResponseEntity<List<RoomInfo>>

    @GET("content/room/related")
    suspend fun getRelatedRoomList(
        @Query("sortId") sortId: String?,
        @Query("type") type: String?
    ): ResponseEntity<List<RoomInfo>>

    @GET("content/room/userJoined")
    suspend fun getUserJoinedList(
        @Query("sortId") sortId: String?,
        @Query("userId") userId: String?
    ): ResponseEntity<List<RoomInfo>>

    @GET("content/room/userFollowed")
    suspend fun getUserFollowedList(
        @Query("sortId") sortId: String?,
        @Query("userId") userId: String?
    ): ResponseEntity<List<RoomInfo>>

    @GET("content/index/search")
    suspend fun searchRoom(
        @Query("str") str: String?,
        @Query("pageNum") pageNum: String?,
        @Query("type") type: String?
    ): ResponseEntity<RoomSearchResult>

    /**
     * Answers the link that a recommended entry or a game opens.
     */
    @GET("content/room/listLink")
    suspend fun listLink(@Query("id") id: String?): ResponseEntity<String>

    @GET("content/room/banner")
    suspend fun getBannerList(@Query("position") position: String?): ResponseEntity<List<BannerBean>>

    @POST("content/room/join")
    suspend fun joinRoom(@Query("roomId") roomId: String?): ResponseEntity<Any>

    @POST("content/room/unJoin")
    suspend fun unJoinRoom(@Query("roomId") roomId: String?): ResponseEntity<Any>

    @POST("content/room/follow")
    suspend fun followRoom(@Query("roomId") roomId: String?): ResponseEntity<Any>

    @POST("content/room/unFollow")
    suspend fun unFollowRoom(@Query("roomId") roomId: String?): ResponseEntity<Any>

    @POST("content/room/share")
    suspend fun roomShare(@Body params: Map<String, String>): ResponseEntity<Any>

    /**
     * Checks whether the user may still stay in the room; code 181002 means blocked.
     */
    @POST("content/room/enter/check")
    suspend fun checkRoomEnter(@Body check: EnterRoomCheck): ResponseEntity<Any>

    @POST("content/room/password/check")
    suspend fun checkRoomPassword(@Body check: RoomPswCheck): ResponseEntity<Any>

    /**
     * Asks the server before a seat is taken ("OCCUPY"), changed ("CHANGE") or left ("RELEASE");
     * code 1 allows it.
     */
    @POST("content/room/mic/check")
    suspend fun checkMicPermission(@Body check: MicPermissionCheck): ResponseEntity<Any>

    /**
     * eventType "1" bans the user's mic, "0" lifts the ban.
     */
    @POST("content/room/mic/ban")
    suspend fun banOrUnBanMic(@Body params: Map<String, String?>): ResponseEntity<Any>

    @POST("content/room/kickOut")
    suspend fun kickOut(@Body params: Map<String, String>): ResponseEntity<Any>

    @POST("content/room/kickUser")
    suspend fun kickUser(
        @Query("roomId") roomId: String?,
        @Body userIds: List<String?>
    ): ResponseEntity<Any>

    @POST("content/room/admin/set")
    suspend fun setAdmin(
        @Query("roomId") roomId: String?,
        @Query("userId") userId: String?
    ): ResponseEntity<Any>

    @POST("content/room/admin/unset")
    suspend fun unsetAdmin(
        @Query("roomId") roomId: String?,
        @Query("userId") userId: String?
    ): ResponseEntity<Any>

    /**
     * Pages through the room's black list; lastTime is the cursor, the blackTime of the last
     * entry.
     */
    @GET("content/room/blackList")
    suspend fun getRoomBlackList(
        @Query("roomId") roomId: Long?,
        @Query("lastTime") lastTime: Long?
    ): ResponseEntity<List<ForbiddenUserInfo>>

    @POST("content/room/blackList/remove")
    suspend fun removeRoomBlackList(@Body request: RoomForbiddenRequest): ResponseEntity<Any>

    @GET("content/room/mic/blackList")
    suspend fun getMicBlackList(
        @Query("roomId") roomId: Long?,
        @Query("lastId") lastId: String?,
        @Query("count") count: String?
    ): ResponseEntity<List<ForbiddenUserInfo>>

    @POST("content/room/mic/blackList/set")
    suspend fun setMicBlackList(@Body request: MicForbiddenRequest): ResponseEntity<Any>

    @GET("content/room/miniCard")
    suspend fun getMiniCardInfo(
        @Query("roomId") roomId: String?,
        @Query("userId") userId: String?
    ): ResponseEntity<MiniCardUserBean>

    @GET("user/snackUser/info")
    suspend fun getUserInfo(@Query("userId") userId: String?): ResponseEntity<UserInfo>

    /**
     * The online audience of a room, the first num of them.
     */
    @GET("content/room/topOnline")
    suspend fun getTopOnlineList(
        @Query("roomId") roomId: Long?,
        @Query("num") num: Int
    ): ResponseEntity<AudienceData>

    /**
     * The users in the room whose app is too old for the room type that is being chosen.
     */
    @GET("content/room/lowVersionUsers")
    suspend fun lowVersionUserList(@Query("roomId") roomId: String?): ResponseEntity<LowVersionUserList>

    @GET("content/room/languages")
    suspend fun getRoomLanguageList(): ResponseEntity<List<RoomLanguage>>

    @GET("content/room/tags")
    suspend fun getRoomTagList(): ResponseEntity<List<RoomTag>>

    @GET("content/room/themes")
    suspend fun getRoomThemeList(@Query("roomId") roomId: String?): ResponseEntity<List<RoomTheme>>

    @GET("content/room/games")
    suspend fun getRoomGameList(): ResponseEntity<List<GameInfo>>

    @GET("content/pk/info")
    suspend fun getPkInfo(@Query("roomId") roomId: String?): ResponseEntity<PkInfo>

    @POST("content/pk/create")
    suspend fun createPk(@Body createPk: CreatePk): ResponseEntity<PkInfo>

    @GET("content/pk/rules")
    suspend fun getPkRuleList(): ResponseEntity<List<PkRule>>

    /**
     * The PK durations to choose from, in seconds.
     */
    @GET("content/pk/times")
    suspend fun getPkTimeList(): ResponseEntity<List<Long>>

    @POST("content/newbie/task")
    suspend fun getNewbieList(@Body params: Map<String, String>): ResponseEntity<NewbieModel>

    @POST("content/room/lowDecibel/report")
    suspend fun lowDecibelReport(
        @Query("eventTime") eventTime: String?,
        @Query("isMute") isMute: String?,
        @Query("maxDecibel") maxDecibel: String?
    ): ResponseEntity<Any>

    /**
     * A null type asks for the IM signature, "1" for the TRTC one.
     */
    @GET("user/snackUser/userSig")
    fun getUserSig(@Query("type") type: String?): Observable<ResponseEntity<UserSig>>
}
