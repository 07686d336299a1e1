/*
 * Shows a voice room's seats as a RecyclerView grid and, in some room modes, a separate main seat
 * above it. submitSeats keeps the full list, trims copies of it to what the current seatMode
 * shows, draws the main seat through updateSeatView and passes the rest to seatAdapter. Grid
 * clicks come back through onItemClick, which turns the grid position into a seat index with
 * adjustSeatIndex before forwarding it to seatClickListener. seatAdapter exists only after
 * onViewCreated, so an earlier submitSeats updates the main seat but gives the grid nothing.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.observer.SeatRectUpdater
import com.fentedex.news.activity.DispatchObserver
import com.opensource.svgaplayer.SVGAImageView
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.viewmodel.GiftViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.audiolive.common.widget.EffectsHeaderView
import com.galviza.func.lantaren.databinding.FragmentSeatListBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.britenex.R
import pk.ClickDispatcher
import app.bundle.AppUtils
import app.support.GlideImageLoader
import roomtype.RoomType2

open class BaseSeatListFragment : BaseFragment(), LantaRenSeatAdapter.OnSeatClickListener {
    companion object {
        const val NO_INDEX = 0

        /**
         * In ONE_TO_EIGHT and ONE_TO_FOUR_TO_FOUR the grid starts at seat 1, because seat 0 is
         * drawn as the main seat, so grid position 3 maps to seat 4. ZERO_TO_TEN, LUDO and GAME
         * pass the position through unchanged. A null or unlisted mode gives -1.
         */
        fun adjustSeatIndex(roomMode: Int?, seatIndex: Int): Int {
            return when (roomMode) {
                RoomType2.ZERO_TO_TEN.index -> seatIndex
                RoomType2.ONE_TO_EIGHT.index, RoomType2.ONE_TO_FOUR_TO_FOUR.index -> seatIndex + 1
                RoomType2.LUDO.index,
                RoomType2.GAME.index -> {
                    seatIndex
                }
                else -> -1
            }
        }
    }

    /**
     * Inflated on first access and kept for the fragment's lifetime, so a recreated view gets the
     * same view tree back from onCreateView.
     */
    val seatListBinding by lazy {
        FragmentSeatListBinding.inflate(layoutInflater)
    }
    var seatAdapter: LantaRenSeatAdapter? = null

    /**
     * The last list given to submitSeats, before copying and trimming.
     */
    @JvmField
    var seatEntities: List<LantaRenSeatEntity>? = null

    @JvmField
    var seatClickListener: LantaRenSeatAdapter.OnSeatClickListener? = null

    /**
     * The last entity drawn into the main seat; updateSeatView compares against it with == to skip
     * redrawing an equal seat.
     */
    private var currentSeatEntity: LantaRenSeatEntity? = null

    /**
     * Picks both the trimming in submitSeats and the index mapping in onItemClick; subclasses may
     * change it.
     */
    protected var seatMode: Int = RoomType2.ZERO_TO_TEN.index

    val giftViewModel: GiftViewModel by activityViewModels()
    /**
     * Shared with the host activity's scope; the cast fails unless the fragment is attached to a
     * LantaRenActivity.
     */
    val lantaRenViewModel: LantaRenViewModel by lazy {
        ViewModelProvider(this.activity as LantaRenActivity).get(LantaRenViewModel::class.java)
    }

    override fun onItemClick(view: View, index: Int) {
        var mockIndex = adjustSeatIndex(seatMode, index)
        // A -1 from adjustSeatIndex means the mode is not handled, so the click is dropped.
        if (mockIndex != -1) {
            seatClickListener?.onItemClick(view, mockIndex)
        }
    }

    /**
     * Draws the main seat; a null entity changes only its visibility, the spacer and the emoji
     * view. The spacer shows only when the main seat is hidden and the mode is neither LUDO nor
     * GAME. For example, show=false in ZERO_TO_TEN makes viewSpace visible.
     */
    fun updateSeatView(show: Boolean, seatEntity: LantaRenSeatEntity?) {
        seatListBinding.mainSeat.root.visibility = if (show) View.VISIBLE else View.GONE
        seatListBinding.viewSpace.visibility = if (show || RoomType2.LUDO.index == seatMode || RoomType2.GAME.index == seatMode
        ) View.GONE else View.VISIBLE
        seatListBinding.mainSeat.avatarContainer.setOnClickListener(ClickDispatcher(this))
        seatListBinding.mainSeat.avatarContainer.tag = seatEntity?.userId
        // A closed or empty seat never plays an emoji. The entity's field is changed in place, but
        // submitSeats passes a copy, so seatEntities stays as it was.
        if (seatEntity != null && (seatEntity.isClose || !seatEntity.isUsed)) {
            seatEntity.emojiSvga = null
        }
        val svgaEmoji = seatListBinding.mainSeat.svgaEmoji
        // This runs before the equality check below, so emoji visibility is refreshed even when
        // the rest of the redraw is skipped.
        svgaEmoji.isVisible = !TextUtils.isEmpty(seatEntity?.emojiSvga)
        if (seatEntity != null) {
            if (currentSeatEntity != null && seatEntity == currentSeatEntity) {
                return
            }
            currentSeatEntity = seatEntity
            val imgHead =
                seatListBinding.mainSeat.root.findViewById<EffectsHeaderView?>(R.id.img_head)
            val tvName =
                seatListBinding.mainSeat.root.findViewById<TextView?>(R.id.tv_name)
            val flTalkBg =
                seatListBinding.mainSeat.root.findViewById<SVGAImageView?>(R.id.iv_talk_border)
            val ivAvatarCircle =
                seatListBinding.mainSeat.root.findViewById<ImageView?>(R.id.iv_avatar_circle)
            // The ring and the mute overlay are reset first, so a state drawn earlier does not
            // carry over into a closed or empty seat.
            ivAvatarCircle?.visibility = View.GONE
            seatListBinding.mainSeat.imgHead.overHeaderImage.visibility = View.GONE
            // A closed seat returns here and skips the talk-border update at the end; an empty
            // seat falls through to it with the border already hidden.
            if (seatEntity.isClose) {
                imgHead?.circleImageView?.setImageResource(R.drawable.ic_seat_lock)
                tvName?.text = ""
                flTalkBg?.visibility = View.GONE
                return
            } else if (!seatEntity.isUsed) {
                imgHead?.effectsUrl = ""
                imgHead?.circleImageView?.setImageResource(R.drawable.ic_seat)
                tvName?.text = ""
                flTalkBg?.visibility = View.GONE
            } else {
                imgHead?.effectsUrl = seatEntity.effectUrl ?: ""
                // The avatar ring is shown only when there is no effect frame.
                if (TextUtils.isEmpty(seatEntity.effectUrl)) {
                    ivAvatarCircle!!.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(seatEntity.userAvatar)) {
                    GlideImageLoader.loadImageWithPlaceholder(
                        context,
                        seatEntity.userAvatar,
                        imgHead?.circleImageView,
                        com.tencent.qcloud.tuicore.R.drawable.ic_default,
                        com.tencent.qcloud.tuicore.R.drawable.ic_default
                    )
                } else {
                    imgHead?.circleImageView?.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default)
                }
                if (!TextUtils.isEmpty(seatEntity.userName)) {
                    tvName?.text = seatEntity.userName
                } else {
                    tvName?.text = ""
                }
                val isMute = AppUtils.isSeatMuted(seatEntity)
                if (isMute) {
                    seatListBinding.mainSeat.imgHead.overHeaderImage.setImageResource(R.drawable.ic_avatar_mute)
                    seatListBinding.mainSeat.imgHead.overHeaderImage.visibility = View.VISIBLE
                }
                // A muted seat never shows the talk border, whatever isTalk says.
                if (isMute) {
                    flTalkBg?.visibility = View.GONE
                } else {
                    flTalkBg?.visibility = if (seatEntity.isTalk) View.VISIBLE else View.GONE
                }

                if (TextUtils.isEmpty(seatEntity.emojiSvga)) {
                    svgaEmoji.loadUrl(null, null)
                }

                if (!TextUtils.isEmpty(seatEntity.emojiSvga)) {
                    svgaEmoji.setOnLoadedPlay(true)

                    // Check if the same emojiSvga is being loaded
                    if (svgaEmoji.currentUrl != seatEntity.emojiSvga) {
                        val currentSvgaView = svgaEmoji
                        currentSvgaView.f(currentSvgaView.d)
                        svgaEmoji.loadUrl(seatEntity.emojiSvga,
                            { videoentity ->
                                if (videoentity != null) {
                                    try {
                                        // 表情播放时长(毫秒)，播放完后清除
                                        val currentTime = videoentity.f * 1000L
                                        // The value passed to scheduleEmojiClear is the frame
                                        // count × 1000 divided by the frame rate. For example, 60
                                        // frames at 20 fps give 60000 / 20 = 3000. Any exception
                                        // thrown here is swallowed.
                                        val clearFreameIndex = currentTime / videoentity.e
                                        lantaRenViewModel.scheduleEmojiClear(
                                            seatEntity,
                                            clearFreameIndex.toLong()
                                        )
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        )
                    }
                    svgaEmoji.isVisible = true
                }
            }

            // Whether the border ends up visible decides which of its two calls is made.
            if (flTalkBg?.visibility == View.VISIBLE) {
                flTalkBg.e()
            } else {
                flTalkBg?.f(flTalkBg.d)
            }
        }
    }

    /**
     * Trimming by mode: ZERO_TO_TEN and unlisted modes keep seats 0–9 and hide the main seat. LUDO
     * and GAME keep seats 0–7. ONE_TO_EIGHT and ONE_TO_FOUR_TO_FOUR draw seat 0 as the main seat
     * and, with at least nine seats, give seats 1–8 to the grid. For example, 12 seats in
     * ONE_TO_EIGHT yield grid items 1 through 8. A list shorter than the limit is passed on whole.
     */
    fun submitSeats(it: List<LantaRenSeatEntity>) {
        this.seatEntities = it
        // Copies keep updateSeatView's emoji clearing off the entities stored in seatEntities.
        var selectedSeats: List<LantaRenSeatEntity> = it.map { it.copy() }
        var currentSeat: LantaRenSeatEntity? = null
        when (seatMode) {
            RoomType2.ZERO_TO_TEN.index -> {
                if (selectedSeats.size >= 10) {
                    selectedSeats = selectedSeats.subList(0, 10)
                }
                updateSeatView(false, currentSeat)
            }
            RoomType2.ONE_TO_EIGHT.index, RoomType2.ONE_TO_FOUR_TO_FOUR.index -> {
                //去掉第0个位置，展示到8个位置
                currentSeat = if (selectedSeats.isEmpty()
                ) null else selectedSeats[0]
                updateSeatView(true, currentSeat)
                if (selectedSeats.size >= 9) {
                    selectedSeats = selectedSeats.subList(1, 9)
                }
            }
            RoomType2.LUDO.index -> {
                //去掉第8个位置，展示到8个位置
                if (selectedSeats.size >= 8) {
                    selectedSeats = selectedSeats.subList(0, 8)
                }
                updateSeatView(false, currentSeat)
            }
            RoomType2.GAME.index -> {
                //去掉第8个位置，展示到8个位置
                if (selectedSeats.size >= 8) {
                    selectedSeats = selectedSeats.subList(0, 8)
                }
                updateSeatView(false, currentSeat)
            }
            else -> {
                if (selectedSeats.size >= 10) {
                    selectedSeats = selectedSeats.subList(0, 10)
                }
                updateSeatView(false, currentSeat)
            }
        }
        seatAdapter?.submitList(selectedSeats, SeatRectUpdater(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return seatListBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment registers itself as the click listener, so every grid click passes through
        // onItemClick.
        seatAdapter = LantaRenSeatAdapter(this, getRoomTag(), lantaRenViewModel)
        // With no item animator, seat updates redraw without RecyclerView change animations.
        seatListBinding.rvSeat.itemAnimator = null
        seatListBinding.rvSeat.adapter = seatAdapter
        lantaRenViewModel.seatListLive.observe(viewLifecycleOwner, DispatchObserver(this))
    }

    /**
     * Passed to the adapter at creation; the default is empty, and subclasses may return their own
     * tag.
     */
    open fun getRoomTag() = ""
}
