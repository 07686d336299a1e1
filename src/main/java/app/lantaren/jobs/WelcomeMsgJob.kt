/*
 * Looks up the profile of the room's homeowner. It then schedules a WelcomeRunnable on the
 * activity handler to run 5000 ms later, passing the room info, that profile and a single tag
 * mentioning the current user.
 */
package app.lantaren.jobs

import tagging.TagResult
import app.user.UserInfoService
import transport.scheduling.TaskRunnable as WelcomeRunnable
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.room.LantaRenActivity

class WelcomeMsgJob(
    val info: RoomInfo,
    private val activity: LantaRenActivity
) {
    suspend fun run() {
        // With no homeownerId there is no profile to fetch, so nothing is scheduled.
        val homeownerId = info.homeownerId ?: return
        val entity = try {
            val api = network.RetrofitHolder.createService(IRoomApi::class.java)
            api.getUserInfo(homeownerId)
        } catch (e: Exception) {
            null
        }
        // A failed request or an empty body schedules nothing.
        entity?.body?.let {
            activity.handler.postDelayed(
                WelcomeRunnable(
                    activity,
                    info,
                    it,
                    mutableListOf(
                        TagResult().apply {
                            this.id = UserInfoService.getUserInfo()?.userId
                            this.header = "@"
                            this.text = StringBuilder().append('@').append(
                                UserInfoService.getUserInfo()?.nickName
                            ).append(' ').toString()
                            this.name = UserInfoService.getUserInfo()?.nickName
                            this.start = 0
                            this.end = text.length
                        }
                    )
                ), 5000
            )
        }
    }
}
