/*
 * Sends one low-decibel report from LowDecibelReportHelper's log name, local-mute flag (as "1" or
 * "0") and peak decibel. Exceptions are only logged, not rethrown.
 */
package app.audio2

import android.util.Log
import com.galviza.func.lantaren.api.IRoomApi
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder
import kotlin.coroutines.Continuation

suspend fun reportLowDecibel() {
    val eventTime = LowDecibelReportHelper.logName
    try {
        val iRoomApi = RetrofitHolder.createService(IRoomApi::class.java)
        val entity = iRoomApi.lowDecibelReport(
            eventTime,
            if (LowDecibelReportHelper.localMute) "1" else "0",
            LowDecibelReportHelper.maxDecibel.toString()
        )
        val code = entity.code
    } catch (e: Exception) {
        Log.e("LowDecibelReportHelper", "reportEvent exception: ${e.message}")
    }
}

/**
 * The report as a coroutine block that the startup task launches.
 */
class LowDecibelReportCoroutine(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportLowDecibel()
}
