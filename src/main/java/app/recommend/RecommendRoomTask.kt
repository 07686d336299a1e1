/*
 * Fetches one room recommendation from the network. When the response succeeds with a nonzero room
 * id, it shows a cancelable recommendation dialog on the main thread and reports that the dialog
 * was shown. A network failure is reported and becomes a null response, while any other exception
 * is caught at the outer level. recommendRunnable is cleared whenever a response arrives,
 * successful or not.
 */
package app.recommend

import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.dialog.RoomRecommendDialog
import com.galviza.audiolive.common.network.IApi
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.britenex.R
import app.callback3.ReportHelper
import kotlinx.coroutines.Dispatchers
import network.RetrofitHolder
import kotlinx.coroutines.withContext

/**
 *@desc: 聊天室房间推荐定时任务
 */

//定时任务执行操作
suspend fun MainActivity.recommendRoomTask() {
    try {
        val response = try {
            RetrofitHolder.createService(IApi::class.java)
                .recommendRoom()
        } catch (e: Exception) {
            ReportHelper.newReport("room_recommend_error_net")
                .actionParam(e.message)
                .send()
            // A null response skips the dialog and leaves recommendRunnable set.
            null
        }

        if (response?.isSuccess == true) {
            val data = response.body
            // A roomId of 0 counts as no recommendation, so nothing is shown.
            if (data != null && data.roomId != 0L) {
                // Building and showing the dialog is switched to the main dispatcher, whatever
                // dispatcher the caller used.
                withContext(Dispatchers.Main) {
                    //房间推荐
                    val pParams = RoomRecommendDialog.RoomRecommendParams().apply {
                        context = this@recommendRoomTask
                        title = data.nickName
                        headerUrl = data.headAvatar
                        effectsUrl = data.effectsUrl
                        message = data.guide
                        val join = getString(R.string.enter)
                        okText = join
                        cancelListener = RoomRecommendClickListener(this@recommendRoomTask, data)
                    }
                    // context was assigned just above, so the non-null assertion holds here.
                    RoomRecommendDialog(pParams.context!!, null).apply {
                        params = pParams
                        setCancelable(true)
                        setCanceledOnTouchOutside(true)
                        setOnCancelListener(null)
                        setOnDismissListener(null)
                    }.show()

                    //房间推荐弹窗展示
                    ReportBuilder()
                        .eventName("room_recommend_show")
                        .itemId("${data.roomId}")
                        .send()
                }
            }
        }

        if (response != null) {
            //定时器执行结束销毁runnable
            recommendRunnable = null
        }

    } catch (e: Exception) {
        e.printStackTrace()
        // Failures from building or showing the dialog are reported under a different event name
        // than network errors.
        ReportBuilder().eventName("room_recommend_error")
            .actionParam(e.message)
            .send()
    }
}
