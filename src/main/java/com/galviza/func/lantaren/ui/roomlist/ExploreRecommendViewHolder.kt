/*
 * Shows up to three recommendation tiles for one explore list item and opens a tile's target when
 * it is tapped. bind fills the tiles from the item's recommendInfo at positions 0 to 2. The click
 * listeners read the holder's roomInfo at tap time and pass the matching entry to openRecommend.
 * openRecommend opens a stored link directly. Without a link, it asks the server for one by id in
 * the lifecycle scope and then opens it. Both paths go through uiBusService and send a report.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RecommendInfo
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemExploreRecommendBinding
import imageloader.loadImage
import kotlinx.coroutines.launch
import network.RetrofitHolder
import app.callback3.ReportHelper
import app.util5.ToastUtils

class ExploreRecommendViewHolder(
    val binding: ItemExploreRecommendBinding,
    private val pageLabel: String?,
    private val scope: LifecycleCoroutineScope
) :
    RoomInfoListAdapter.BaseViewHolder(binding.root) {

    init {
        binding.fl1.root.setOnClickListener {
            // getOrNull makes a tap on a tile with no matching entry do nothing; with two entries,
            // tapping fl3 finds null and opens nothing.
            roomInfo?.recommendInfo?.getOrNull(0)?.let { openRecommend(it) }
        }
        binding.fl2.root.setOnClickListener {
            roomInfo?.recommendInfo?.getOrNull(1)?.let { openRecommend(it) }
        }
        binding.fl3.root.setOnClickListener {
            roomInfo?.recommendInfo?.getOrNull(2)?.let { openRecommend(it) }
        }
    }

    override fun bind(item: RoomInfo?, payloads: MutableList<Any>) {
        // Non-empty payloads mean a partial update, so the tiles already shown are left as they
        // are.
        if (payloads.isEmpty()) {
            // All tiles are hidden first so a recycled holder never keeps tiles from an earlier
            // item; with one entry, only fl1 is shown again.
            binding.fl1.root.isVisible = false
            binding.fl2.root.isVisible = false
            binding.fl3.root.isVisible = false
            // Entries past the third fall into the empty else branch and are not shown.
            item?.recommendInfo?.forEachIndexed { index, info ->
                when (index) {
                    0 -> {
                        binding.fl1.root.isVisible = true
                        binding.fl1.bg.loadImage(info.image)
                        binding.fl1.textView.text = info.name
                    }

                    1 -> {
                        binding.fl2.root.isVisible = true
                        binding.fl2.bg.loadImage(info.image)
                        binding.fl2.textView.text = info.name
                    }

                    2 -> {
                        binding.fl3.root.isVisible = true
                        binding.fl3.bg.loadImage(info.image)
                        binding.fl3.textView.text = info.name
                    }
                    else -> {}
                }
            }
        }
    }

    fun openRecommend(info: RecommendInfo) {
        if(info.link.isNullOrEmpty()) {
            // Without a link, ask the server for the target uri
            scope.launch {
                // A thrown exception becomes a null response, so nothing opens and no toast
                // appears.
                val response = try {
                    // A null id also gives a null response without any request being made.
                    info.id?.let { id ->
                        RetrofitHolder.createService(IRoomApi::class.java).listLink(id)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    null
                }
                if (response?.isSuccess() == true) {
                    // The target opens only when the call succeeds and the returned body is
                    // non-empty; the report marks this path as "net".
                    if (response.body.isNotEmpty()) {
                        uiBusService?.openUri(response.body, null)
                        ReportHelper.newReport("explore_recommend_openUri")
                            .itemId(info.id)
                            .actionParam("net")
                            .extra(response.body)
                            .send()
                    }
                }
                // A failed call shows the server message as a toast; a null response matches
                // neither this check nor the success check above.
                if(response?.isSuccess() == false){
                    ToastUtils.showToastIfNotEmpty(response.message)
                }
            }
        }else{
            // The report is sent before the link is opened, with "open_uri" marking the direct
            // path.
            ReportHelper.newReport("explore_recommend_openUri")
                .itemId(info.id)
                .actionParam("open_uri")
                .extra(info.link)
                .send()
            uiBusService?.openUri(info.link, null)
        }
    }


    override fun onViewAttachedToWindow() {
        // A show event is reported only when the holder has a roomInfo and a non-empty pageLabel,
        // with the adapter position as extra.
        if (roomInfo != null && !TextUtils.isEmpty(pageLabel)) {
            ReportHelper.newReport("explore_recommend_show")
                .label(pageLabel)
                .extra(bindingAdapterPosition.toString())
                .send()
        }
    }

    companion object{
        const val viewType = 0
    }
}
