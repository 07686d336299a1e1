/*
 * Reacts to connectivity changes for a voice room screen. When a network becomes available, it
 * refreshes room state if the activity asks for it, and always runs an entry check in the
 * activity's lifecycle scope. The nested RoomEnterCheckJob calls the enter-check endpoint. On code
 * 181002 it leaves the seat, sends a report and finishes the activity. The other callbacks only
 * pass through to the base class.
 */
package app.lantaren.jobs

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.lifecycleScope
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.EnterRoomCheck
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import kotlinx.coroutines.launch

class NetworkChangeCallback(
    val activity: LantaRenActivity
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        "onAvailable: $network"
        // The view model reloads the room and the TRTC room reloads its attributes only while
        // shouldRefresh is set. A LantaRenRunnable with argument 4 is also queued on the activity
        // handler, to run 3000 ms later.
        if (activity.shouldRefresh) {
            activity.lantaRenViewModel.refreshRoomInfoAndPkInfo(activity.roomId, null)
            activity.trtcRoom?.refreshAttributes(activity.roomId.toString())
            activity.handler.postDelayed(
                LantaRenRunnable(
                    activity,
                    4
                ), 3000
            )
        }
        // This runs on every onAvailable, whether or not shouldRefresh is set, and is cancelled
        // along with the activity's lifecycle.
        activity.lifecycleScope.launch {
            RoomEnterCheckJob(activity).run()
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        "onLost: $network"
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        "onCapabilitiesChanged: $network $networkCapabilities"
    }

    override fun onUnavailable() {
        super.onUnavailable()
    }

    class RoomEnterCheckJob(private val activity: LantaRenActivity) {
        suspend fun run() {
            try {
                val api = network.RetrofitHolder.createService(IRoomApi::class.java)
                val entity = api.checkRoomEnter(EnterRoomCheck(activity.roomId))
                // Any other code, or a thrown exception, leaves the user in the room.
                if (entity.code == 181002) {
                    // The seat is released, with notice, before the report is sent and the
                    // activity finishes.
                    activity.leaveSeat(true, false)
                    ReportBuilder().eventName("checkIsBlocked")
                            .itemId(activity.roomId.toString())
                            .send()
                    activity.finish()
                }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
