/*
 * Turns the shared seat list into the compact strip used in game rooms: game seat mode, no info
 * panel, 8dp side margins, a 56dp content row and an eight-column grid. It also listens on RxBus
 * for TargetsEvent and delivers each one on the main thread to an EventDispatcher built on this
 * fragment.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.britenex.home.EventDispatcher
import app.util6.AppUtils
import event.TargetsEvent
import roomtype.RoomType2 as RoomType
import app.util5.MainThreadTransformer
import app.util5.RxBus

open class LudoSeatListFragment : BaseSeatListFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before calling super so the base setup already sees the game mode.
        seatMode = RoomType.GAME.index
        super.onViewCreated(view, savedInstanceState)
        seatListBinding.infoLayout.visibility = View.GONE
        // The cast assumes rvSeat sits in a FrameLayout.
        val params = seatListBinding.rvSeat.layoutParams as FrameLayout.LayoutParams
        params.setMargins(AppUtils.dipToPx(8), 0, AppUtils.dipToPx(8), 0)
        seatListBinding.rvSeat.layoutParams = params
        val contentParams = seatListBinding.contentLayout.layoutParams
        contentParams.height = AppUtils.dipToPx(56)
        seatListBinding.contentLayout.layoutParams = contentParams
        seatListBinding.rvSeat.layoutManager = GridLayoutManager(context, 8)

        // Handle target events on the main thread
        RxBus.SingletonHolder.INSTANCE.observeEvents(TargetsEvent::class.java)
            .compose(MainThreadTransformer.INSTANCE)
            .subscribe(EventDispatcher(this))
            .apply {
                // Stored with addDisposable so the subscription is held alongside the fragment's
                // other disposables.
                addDisposable(this)
            }
    }

    override fun getRoomTag(): String {
        return "game"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
