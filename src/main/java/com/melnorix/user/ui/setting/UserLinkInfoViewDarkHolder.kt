/*
 * Binds one user row in a dark-styled list, showing avatar and effects frame, level, aristocrat
 * and gender badges, online status, role badge and nickname. The adapter passes its payloads to
 * bind, and an update whose payloads are all PAYLOAD_TOKEN leaves the row as it is. The room view
 * model is fetched lazily from the hosting activity, so the root view's context must be a
 * FragmentActivity by the time it is first read.
 */
package com.melnorix.user.ui.setting

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fentedex.news.activity.ActionClickListener2
import com.melnorix.user.databinding.ItemDarkBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import app.support.GlideImageLoader

class UserLinkInfoViewDarkHolder(private val binding: ItemDarkBlockedUserInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once per holder on first access, and the cast throws if the view was inflated with
     * a context that is not a FragmentActivity. The two lazies below read their LiveData values
     * once, so they keep a snapshot rather than following later changes.
     */
    private val roomViewModel: Lazy<LantaRenCommonViewModel> = lazy {
        ViewModelProvider(binding.root.context as FragmentActivity).get(LantaRenCommonViewModel::class.java)
    }
    private val roomTitle: Lazy<String> = lazy {
        roomViewModel.value.roomId.value ?: ""
    }
    private val roomSubtitle: Lazy<String> = lazy {
        roomViewModel.value.roomTitle.value ?: ""
    }

    fun bind(data: BlockedUserInfo?, payloads: MutableList<Any>) {
        // refresh when there are no payloads or any payload other than the token
        var needRefresh = payloads.isEmpty()
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload != UserLinkListAdapter.PAYLOAD_TOKEN) {
                    needRefresh = true
                }
            }
        }
        // Example: payloads [PAYLOAD_TOKEN] returns here and the old content stays; an empty list
        // or [PAYLOAD_TOKEN, anything else] rebinds the whole row.
        if (!needRefresh) {
            return
        }
        // A null item also returns, leaving whatever this recycled holder showed before.
        data ?: return
        binding.header.headerUrl = data.headAvatar ?: ""
        binding.header.effectsUrl = data.effectsUrl ?: ""
        GlideImageLoader.loadImageIntoView(binding.icon1, data.levelUrl)

        // Hidden for a null or empty URL so a recycled view cannot keep an earlier row's badge.
        if (data.aristocratUrl.isNullOrEmpty()) {
            binding.icon5.visibility = View.GONE
        } else {
            binding.icon5.visibility = View.VISIBLE
            GlideImageLoader.loadImageIntoView(binding.icon5, data.aristocratUrl)
        }

        binding.icon4.visibility = View.VISIBLE
        // Only the strings "1" and "0" pick a drawable, and any other value, null included, hides
        // the icon.
        if (data.gender == "1") {
            binding.icon4.setImageResource(R.drawable.ic_boy)
        } else if (data.gender == "0") {
            binding.icon4.setImageResource(R.drawable.ic_girl)
        } else {
            binding.icon4.visibility = View.GONE
        }

        // Online-user lists hide the status text; other types show an online or offline label in
        // one of two colors.
        if (data.TYPE == "typeOnlineUsers") {
            binding.nameText.visibility = View.GONE
            binding.icon2.visibility = View.GONE
        } else {
            binding.nameText.text = if (data.isStatus) {
                binding.nameText.setTextColor(Color.parseColor("#25FF48"))
                FwApp.appContext.resources.getString(R.string.user_online) ?: ""
            } else {
                binding.nameText.setTextColor(Color.parseColor("#B3FFFFFF"))
                FwApp.appContext.resources.getString(R.string.user_offline) ?: ""
            }
            binding.icon2.visibility = View.GONE
        }

        // User types 0, 1 and 2 map to owner, admin and member badges, and any other value clears
        // the image so no stale badge remains.
        when (data.userType) {
            0 -> {
                binding.icon3.setImageResource(R.drawable.ic_owner)
            }

            1 -> {
                binding.icon3.setImageResource(R.drawable.ic_admin)
            }

            2 -> {
                binding.icon3.setImageResource(R.drawable.ic_member)
            }

            else -> {
                binding.icon3.setImageDrawable(null)
            }
        }

        binding.idText.text = data.nickName

        // A new listener is set on every bind and receives this row's data, its binding and this
        // holder.
        binding.root.setOnClickListener(ActionClickListener2(data, binding, this))
    }

    companion object {
        const val defaultType = 0
    }
}
