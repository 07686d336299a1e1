/*
 * Shows the seat grid of a live voice room and the on-mic button beneath it, reading all room
 * state from the activity's LantaRenViewModel. onViewCreated builds an adapter that reports seat
 * taps back to this fragment, then observes roomInfo, seatListLive and selectedSeatIndex for the
 * view's lifetime. Seat taps and the on-mic button both end as onItemClick calls on the
 * constructor's listener, carrying an index into seatListLive. Index 0 is treated as the host
 * seat, so counts and free-seat searches start at 1.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.fentedex.news.activity.DispatchObserver
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.viewmodel.GiftViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.lantaren.databinding.LayoutSeatListLiveBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.britenex.R
import app.observer.SeatObserver
import app.callback3.ReportHelper
import roomtype.RoomType2 as RoomType
import app.util5.ToastUtils

open class LiveSeatListFragment(@JvmField var listener: LantaRenSeatAdapter.OnSeatClickListener) :
    BaseFragment(), LantaRenSeatAdapter.OnSeatClickListener, View.OnClickListener {

    val giftViewModel by activityViewModels<GiftViewModel>()

    val lantaRenViewModel by lazy {
        // The cast requires the host activity to be a LantaRenActivity, or it throws.
        ViewModelProvider(activity as LantaRenActivity).get(LantaRenViewModel::class.java)
    }

    var seatAdapter: LantaRenSeatAdapter? = null

    var seatList: List<LantaRenSeatEntity>? = null

    var seatEntity: LantaRenSeatEntity? = null

    @JvmField
    var zeroToTenIndex: Int = RoomType.ZERO_TO_TEN.index

    var longMap: HashMap<String, Long> = HashMap()


    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: LayoutSeatListLiveBinding by lazy {
        LayoutSeatListLiveBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this routes adapter taps through onItemClick here, which remaps them before the
        // outer listener sees them.
        seatAdapter = LantaRenSeatAdapter(this, "live", lantaRenViewModel)
        // With no item animator, seat updates redraw in place without the default change
        // animation.
        binding.rvSeat.itemAnimator = null
        binding.rvSeat.adapter = seatAdapter
        lantaRenViewModel.roomInfo.observe(viewLifecycleOwner, SeatObserver(this, 0))

        lantaRenViewModel.seatListLive.observe(viewLifecycleOwner, DispatchObserver(this))

        lantaRenViewModel.selectedSeatIndex.observe(
            viewLifecycleOwner,
            SeatObserver(this, 1)
        )
    }


    fun updateSeatCount() {
        // Cleared first so the button stays clickable only in the branch that sets it again.
        binding.onMic.setOnClickListener(null)
        if (lantaRenViewModel.roomInfo.value?.isOwner() == true) {
            binding.ivOnMic.setImageResource(R.drawable.ic_user)
            // Counts occupied seats at positions 1 through 9, skipping the host; for example seats
            // 1, 4 and 7 filled gives "3".
            binding.tvOnMic.text =
                (seatList?.subList(1, 10)?.filter { !it.userId.isNullOrEmpty() }?.size ?: 0).toString()
        } else {
            val selectIndex = lantaRenViewModel.selectedSeatIndex.value
            // For a non-owner whose selected index is -1 the button becomes the on-mic action; any
            // other value, or null, shows the count.
            if (selectIndex != null && selectIndex == -1) {
                binding.ivOnMic.setImageResource(R.drawable.icon_seat_1)
                binding.tvOnMic.text = getString(R.string.btn_on_mic)
                binding.onMic.setOnClickListener(this)
            } else {
                binding.ivOnMic.setImageResource(R.drawable.ic_user)
                binding.tvOnMic.text =
                    (seatList?.subList(1, 10)?.filter { !it.userId.isNullOrEmpty() }?.size ?: 0).toString()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.on_mic) {
            ReportHelper.newReport("live_on_mic_click")
                .itemId(lantaRenViewModel.roomInfo.value?.roomSystemId.toString()).send()
            val seatList = lantaRenViewModel.seatListLive.value
            seatList?.let {
                // Seat 0 is the host; take the first free seat after it
                for (i in 1 until seatList.size) {
                    // For seats [host, A, empty, B] this picks index 2 and returns before the
                    // toast.
                    if (seatList[i].userId.isNullOrEmpty()) {
                        listener.onItemClick(v, i)
                        return
                    }
                }
                // Reached only when every seat after the host is taken; a null list skips both the
                // search and the toast.
                ToastUtils.showToastText(getString(R.string.on_mic_users_limit))
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Taps are forwarded only while zeroToTenIndex equals RoomType.LIVE.index.
        if (zeroToTenIndex == RoomType.LIVE.index) {
            val seatList = lantaRenViewModel.seatListLive.value
            seatList?.let {
                // The adapter position is ignored; the seat is found by matching the view's tag to
                // a userId, so the index refers to seatListLive and an unmatched tag is dropped.
                val index = seatList.indexOfFirst { it.userId == view.tag }
                if (index != -1) {
                    listener.onItemClick(view, index)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
