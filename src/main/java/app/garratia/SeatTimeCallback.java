/*
 * Turns a playback progress into per-mille of its duration and reports it for one seat through the
 * seat listener of the holder's adapter.
 */
package app.garratia;

import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter;

import function.UnaryFunction;

import progress.PlaybackProgress;

public final class SeatTimeCallback implements UnaryFunction {

    public final LantaRenSeatAdapter.ViewHolder holder;
    public final LantaRenSeatEntity seat;

    public SeatTimeCallback(LantaRenSeatAdapter.ViewHolder holder, LantaRenSeatEntity seat) {
        this.holder = holder;
        this.seat = seat;
    }

    @Override
    public final Object invoke(Object progress) {
        PlaybackProgress playbackProgress = (PlaybackProgress) progress;
        try {
            // For example, position 30000 and duration 120000 give 250. A zero duration throws
            // ArithmeticException, which is caught below, so nothing is reported.
            long progressPermille = playbackProgress.position * 1000L / playbackProgress.duration;
            LantaRenSeatAdapter adapter = holder.adapter;
            // Nobody need listen: without a seat listener the progress is dropped.
            if (adapter != null && adapter.seatListener != null) {
                adapter.seatListener.onSeatProgress(seat, progressPermille);
            }
        } catch (Exception e) {
            // a progress that cannot be computed is skipped
        }
        return null;
    }

}
