/*
 * Told by a seat's emoji animation view once the animation is parsed: the seat's emoji is cleared
 * when one pass of it has played, through the room view model of the holder's adapter.
 */
package app.garratia;

import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vg.n_2;

public final class SeatTimeCallback implements Function1<n_2, Unit> {

    public final LantaRenSeatAdapter.ViewHolder holder;
    public final LantaRenSeatEntity seat;

    public SeatTimeCallback(LantaRenSeatAdapter.ViewHolder holder, LantaRenSeatEntity seat) {
        this.holder = holder;
        this.seat = seat;
    }

    @Override
    public Unit invoke(n_2 animation) {
        try {
            // For example, 60 frames at 20 frames per second give 3000 ms. A zero frame rate
            // throws ArithmeticException, which is caught below, so nothing is scheduled.
            long durationMillis = animation.f * 1000L / animation.e;
            LantaRenSeatAdapter adapter = holder.adapter;
            if (adapter != null && adapter.viewModel != null) {
                adapter.viewModel.scheduleEmojiClear(seat, durationMillis);
            }
        } catch (Exception e) {
            // an animation whose length cannot be computed is skipped
        }
        return Unit.INSTANCE;
    }

}
