/*
 * Asks the server for someone to invite onto the mic in this room. If the response is successful
 * and names a user, it shows the invite dialog with that user's nickname and avatar.
 */
package app.lantaren.jobs

import android.text.TextUtils
import com.galviza.audiolive.common.network.IApi
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RecommendInviteJob(private val activity: LantaRenActivity, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val api = RetrofitHolder.createService(IApi::class.java)
            val entity = api.recommendUserInvitationMic(activity.roomId.toString())
            if (entity.isSuccess) {
                entity.body?.let {
                    // A body whose userId is null or empty is treated as having no candidate, so
                    // no dialog appears.
                    if (!TextUtils.isEmpty(it.userId)) {
                        activity.showInviteOnMicDialog(it.nickName, it.headAvatar)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
