/*
 * Hosts the gift-animation overlay. User gift events arrive through the listener and callback
 * overrides and go to a normal, popup or video queue, chosen by the event's positions and by a
 * bitmask of enabled display areas. Those queues are shown through two lists and a video view. The
 * queues use viewLifecycleOwner, so they must first be touched after onCreateView. onViewCreated
 * connects a player controller to the video view, onDestroy releases it, and setVisibility purges
 * queues for areas that are switched off.
 */
package com.galviza.gift.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import app.bridge.GiftEvent
import app.bridge.UiCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.tech.uibus.UIBusService
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.viewmodel.GiftViewModel
import com.galviza.gift.databinding.FragmentGiftPlayerBinding
import com.galviza.gift.widght.GiftQueue
import com.galviza.gift.widght.VideoGiftQueue
import equipment.SendEquipmentMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.VideoMediaPlayer
import player.PlayerOptions
import view.scale.GlViewType
import app.util5.ServiceLocator

@Route(path = "/gift_func/GiftPlayerFragment")
internal class GiftPlayerFragment : Fragment(), GiftAdapter.GiftClickListener, UiCallback {

    /**
     * Scoped to the hosting activity, so this instance outlives the fragment.
     */
    private val giftViewModel by activityViewModels<GiftViewModel>()

    /**
     * Two adapters of the same kind, one for the top list and one for the main list, each built
     * once per fragment.
     */
    val topGiftAdapter: GiftAdapter by lazy {
        GiftAdapter(this, this)
    }
    val giftAdapter: GiftAdapter by lazy {
        GiftAdapter(this, this)
    }

    /**
     * Reading viewLifecycleOwner before the view exists throws, so this lazy queue must not be
     * touched before onCreateView.
     */
    private val normalGiftQueue: GiftQueue by lazy {
        GiftQueue(
            1002,
            viewLifecycleOwner,
            2,
            GiftListUpdateAction(this)
        )
    }
    private val popupGiftQueue: GiftQueue by lazy {
        GiftQueue(
            1001,
            viewLifecycleOwner,
            1,
            GiftListRefreshAction(this)
        )
    }
    private val videoGiftQueue: VideoGiftQueue by lazy {
        VideoGiftQueue(
            viewLifecycleOwner,
            GiftVideoPreloadAction(this),
            SvgaPlayAction(this),
            GiftShowAction(this),
            ComboGiftAction(this)
        )
    }

    /**
     * Inflated lazily and held for the fragment's whole life, so onDestroy still reaches the same
     * views after the view lifecycle has ended.
     */
    val binding: FragmentGiftPlayerBinding by lazy {
        FragmentGiftPlayerBinding.inflate(layoutInflater)
    }

    /**
     * Bitmask of the FLAG_ constants. Every enqueue path checks its bit, and setVisibility sets or
     * clears bits. It starts with all five set.
     */
    private var featureFlags: Int = FLAG_DEFAULT_ALL

    // hands the list to the adapter on the main thread
    fun <T> submitList(adapter: ListAdapter<T, *>, list: List<T>, commitCallback: Runnable? = null) {
        // Runs in the lifecycle scope, so a submission still pending when the fragment is
        // destroyed is dropped. The commit callback, if given, runs after the adapter applies the
        // new list.
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.submitList(list, commitCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not used; the lazily inflated root is returned.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here rather than in onDestroyView depends on the binding being held for the
        // fragment's lifetime.
        val videoGiftView = binding.videoGiftView
        videoGiftView.binding?.let {
            it.detachFrom(videoGiftView)
            it.release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole player setup is skipped when the fragment has no context.
        context?.run {
            val videoGiftView = binding.videoGiftView
            val playerAction = videoGiftQueue.playerCallback
            val monitor = videoGiftQueue.playerErrorListener
            // The options carry the context and this fragment as lifecycle owner, and the
            // controller is built from them.
            val options = PlayerOptions(this, this@GiftPlayerFragment)
            options.viewType = GlViewType.GL_TEXTURE_VIEW
            val controller = PlayerController(
                options.context,
                options.lifecycleOwner,
                options.viewType,
                VideoMediaPlayer(this)
            )
            videoGiftView.binding = controller
            // The video queue's play and error callbacks are handed to the controller, so playback
            // results flow back into that queue.
            controller.g = playerAction
            controller.f = monitor
            // The controller is read back from the view with ?., so attaching must come after it
            // is assigned above.
            binding.videoGiftView.binding?.attachTo(binding.videoGiftView)
        }
        binding.topList.adapter = topGiftAdapter
        binding.topList.itemAnimator = TopGiftItemAnimator()
        binding.list.adapter = giftAdapter
        binding.list.itemAnimator = GiftItemAnimator()
    }

    override fun showDialog(msg: SendEquipmentMsg) {
        // Builds an event from the message with sender and receiver profiles. The gift id is the
        // current nanoTime string, so each message gets a fresh id, and the equipment URL animates
        // for 3000 ms.
        val event = GiftEvent(
            3,
            from = UserInfo().apply {
                userId = msg.userId
                nickName = msg.userName
                headAvatar = msg.headAvatar
            },
            to = UserInfo().apply {
                userId = msg.receivedUserId
                nickName = msg.receivedUserName
                headAvatar = msg.receivedHeadAvatar
            },
            giftInfo = GiftInfo(
                giftId = System.nanoTime().toString(),
                imgUrl = msg.equipmentUrl
            ),
            animationDuration = 3000L,
        )
        // When the normal top area is disabled, the message is dropped rather than held for later.
        if (featureFlags and FLAG_SHOW_NORMAL_TOP != 0) {
            normalGiftQueue.enqueue(event)
        }
    }

    override fun updateBadge(integer: Int?) {
        // A null value leaves the layout unchanged. Otherwise the value becomes the main list's
        // top margin in pixels, for example 48 shifts the list 48 px down.
        integer?.run {
            val view = binding.list
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = this
            view.layoutParams = params
        }
    }

    override fun onItemClick(event: GiftEvent) {
        // Only type 10 events with a room id open a room. onUserTap gives popup gifts type 10.
        if (event.type == 10 && event.roomId != null) {
            //jump voice room
            ServiceLocator.getService(UIBusService::class.java)?.openUri(
                "melnorix://melnorix/LantaRen/LantaRenActivity?room_id=" + "${event.roomId}&inputPassword=false&from=piaoping",
                null
            )
        }
    }

    override fun setVisibility(mask: Int, availability: Boolean) {
        // For example, clearing FLAG_SHOW_POPUP turns 31 into 30, and setting it again ORs the bit
        // back. A mask may change several bits at once.
        featureFlags = if (availability) {
            featureFlags or mask
        } else {
            featureFlags and mask.inv()
        }
        // Every disabled area is purged after the update, even one that was already off. Each
        // queue gets 1 beside its top flag and 2 beside its center flag.
        if (featureFlags and FLAG_SHOW_POPUP == 0) {
            popupGiftQueue.removeFromCache(null)
        }
        if (featureFlags and FLAG_SHOW_NORMAL_TOP == 0) {
            normalGiftQueue.removeFromCache(1)
        }
        if (featureFlags and FLAG_SHOW_VIDEO_TOP == 0) {
            videoGiftQueue.removeFromFullscreen(1)
        }

        if (featureFlags and FLAG_SHOW_NORMAL_CENTER == 0) {
            normalGiftQueue.removeFromCache(2)
        }
        if (featureFlags and FLAG_SHOW_VIDEO_CENTER == 0) {
            videoGiftQueue.removeFromFullscreen(2)
        }
    }

    override fun onUserTap(event: GiftEvent) {
        // A null position list does nothing. Each listed position can send the same event to a
        // different queue.
        event.giftPosition?.apply {
            for (p in this) {
                when (p) {
                    3 -> {
                        //video gift
                        if (featureFlags and FLAG_SHOW_VIDEO_TOP != 0) {
                            event.type = 1
                            videoGiftQueue.enqueue(event)
                        }
                    }
                    2 -> {
                        //normal gift
                        if (featureFlags and FLAG_SHOW_NORMAL_TOP != 0) {
                            event.type = 1
                            normalGiftQueue.enqueue(event)
                        }
                    }
                    1 -> {
                        //popup gift
                        if (featureFlags and FLAG_SHOW_POPUP != 0) {
                            // The copy carries type 10 and 2000 ms more than the original, so 3000
                            // becomes 5000 and the popup stays up longer.
                            val newEvent =
                                event.copy(animationDuration = event.animationDuration + 2000)
                            newEvent.type = 10
                            popupGiftQueue.enqueue(newEvent)
                        }
                    }
                }
            }
        }
    }

    override fun onUserLongTap(event: GiftEvent) {
        // Type and duration are rewritten on the passed event even when both center areas are off.
        event.type = 2
        event.animationDuration = 2000L
        if (featureFlags and FLAG_SHOW_NORMAL_CENTER != 0) {
            normalGiftQueue.enqueue(event)
        }

        val userCarUrl = event.userCarUrl
        // The car animation needs the video-center bit and a non-empty URL.
        if (featureFlags and FLAG_SHOW_VIDEO_CENTER != 0 && userCarUrl != null && userCarUrl.isNotEmpty()) {
            videoGiftQueue.enqueue(
                event.copy(
                    giftInfo = GiftInfo().apply {
                        // A case-insensitive .mp4 suffix, such as "car.MP4", selects video
                        // playback. Any other URL goes to svgaUrl.
                        if (userCarUrl.endsWith(".mp4", true)) {
                            videoUrl = userCarUrl
                        } else {
                            svgaUrl = userCarUrl
                        }
                    },
                    extraInt = 10
                )
            )
        }
    }

    /**
     * Five single-bit flags worth 1, 2, 4, 8 and 16, so FLAG_DEFAULT_ALL is 31.
     */
    companion object {
        //permission control
        private const val FLAG_SHOW_POPUP = 1
        private const val FLAG_SHOW_NORMAL_TOP = 1 shl 1
        private const val FLAG_SHOW_VIDEO_TOP = 1 shl 2
        private const val FLAG_SHOW_NORMAL_CENTER = 1 shl 3
        private const val FLAG_SHOW_VIDEO_CENTER = 1 shl 4
        private const val FLAG_DEFAULT_ALL = FLAG_SHOW_POPUP or FLAG_SHOW_NORMAL_TOP or
                FLAG_SHOW_VIDEO_TOP or FLAG_SHOW_NORMAL_CENTER or FLAG_SHOW_VIDEO_CENTER

    }
}
