/*
 * Shows a room-list tile whose image tap opens a link for its first game entry. A tap is debounced
 * against a click timestamp shared with RoomInfoViewHolder. It then launches a coroutine in the
 * lifecycle scope that fetches the link from IRoomApi.listLink, tags it with a source parameter,
 * opens it through the UIRouter and sends a report, or toasts the message of a failed response.
 * When attached, the tile reports an impression with its label and adapter position.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemLudoBinding
import app.callback3.ReportHelper
import app.util5.ServiceLocator
import app.util5.ToastUtils
import kotlinx.coroutines.launch
import network.RetrofitHolder

class LudoAndLiveViewHolder(binding: ItemLudoBinding, private val label: String,private val scope: LifecycleCoroutineScope) :
    RoomInfoListAdapter.BaseViewHolder(binding.root) {

    init {
        binding.image.setOnClickListener {
            enterLudoRoom()
        }
    }


    fun enterLudoRoom() {
        // Without a roomInfo or a first gameAndLive entry the tap does nothing.
        val gameId = roomInfo?.gameAndLive?.getOrNull(0)?.id ?: return

        // 防止快速点击
        val uptimeMillis = SystemClock.uptimeMillis()
        val isFastClick = Math.abs(uptimeMillis - RoomInfoViewHolder.lastClickTime) < 1500L
        // The stamp is updated even for ignored taps. So taps at 1000 and 2000 ms drop the second,
        // and the window restarts at 2000.
        RoomInfoViewHolder.lastClickTime = uptimeMillis
        if (isFastClick) {
            return
        }

        scope.launch {
            var data: ResponseEntity<String>? = null
            try {
                val service = RetrofitHolder.createService(IRoomApi::class.java)
                data = service.listLink(gameId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (data?.isSuccess() == true && data.body.isNotEmpty()) {
                val router: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
                if (router != null) {
                    var uri: String? = data.body
                    // Tag the link with its source unless it already carries one
                    if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty("match_ludo") && uri?.contains("from=") != true) {
                        // For example path?b=1 becomes path?b=1&from=match_ludo, while path
                        // becomes path?from=match_ludo.
                        uri = if (uri?.contains("?") == true) "$uri&from=match_ludo" else "$uri?from=match_ludo"
                    }
                    router.openUri(
                        uri,
                        null
                    )
                }
                // The report is sent whenever the response succeeded, even if no router was found.
                ReportHelper.newReport("game_live_openUri")
                    .itemId(gameId)
                    .actionParam("0")
                    .extra(data.body ).send()
            }
            if (data?.isSuccess() == false) {
                ToastUtils.showToastIfNotEmpty(data.message)
            }
        }
    }


    override fun onViewAttachedToWindow() {
        if (roomInfo != null && !TextUtils.isEmpty(label)) {
            ReportHelper.newReport("game_live_show").label(label).extra((bindingAdapterPosition).toString())
                .send()
        }
    }


    override fun bind(info: RoomInfo?, list: MutableList<Any>) {

    }
}
