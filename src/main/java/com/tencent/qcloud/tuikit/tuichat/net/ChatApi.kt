/*
 * The chat page's server calls: whether the user is a friend of the one signed in.
 */
package com.tencent.qcloud.tuikit.tuichat.net

import com.galviza.audiolive.common.data.ResponseEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatApi {
    @GET("user/snackUser/friend/isFriend")
    suspend fun reqIsFriends(@Query("userId") userId: String): ResponseEntity<Boolean>
}
