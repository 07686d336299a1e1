/*
 * The seat grid of a voice room (every room type but live and game rooms). The room's type picks
 * the layout: RoomSeatObserver sets roomType, the grid's columns and spacing and the extra seat row
 * when the type changes, then lays the cached seats out again through updateSeats. In a PK room
 * the seat area takes the PK look (ObserverDispatcher) and shows the PK timer, which ticks from
 * the PkTimerViewModel's clock; when it reaches 00:00 the room and PK info are loaded again.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.observer.ObserverDispatcher
import app.observer.RoomSeatObserver
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.lantaren.ui.pk.viewmodel.PkTimerViewModel
import roomtype.RoomType2

open class SeatListFragment : BaseSeatListFragment() {

    /**
     * The room type (RoomType2 value) the grid is laid out for; -1 until the room info arrives.
     */
    @JvmField
    var roomType: Int = -1

    private val pkTimerViewModel: PkTimerViewModel by viewModels()

    /**
     * Lays the seats out for roomType: the seat mode of that type decides which seat is the main
     * seat and how many the grid shows.
     */
    fun updateSeats(seats: List<LantaRenSeatEntity>) {
        seatMode = RoomType2.values().firstOrNull { it.value == roomType }?.index ?: RoomType2.ZERO_TO_TEN.index
        submitSeats(seats)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lantaRenViewModel.roomInfo.observe(viewLifecycleOwner, RoomSeatObserver(this, 0))
        pkTimerViewModel.elapsedTime.observe(viewLifecycleOwner, RoomSeatObserver(this, 1))
        lantaRenViewModel.pkInfo.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }
}
