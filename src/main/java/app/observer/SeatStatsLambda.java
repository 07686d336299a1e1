/*
 * Turns a playback progress report into a per-mille value and gives it to the voice room view
 * model as the progress of one seat.
 */
package app.observer;

import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment;

import kotlin.Unit;
import vg.PlaybackProgress;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeatStatsLambda extends Lambda implements Function1 {

    public final LiveSeatListFragment fragment;
    public final LantaRenSeatEntity seatEntity;

    @Override
    public Object invoke(Object obj) {
        PlaybackProgress playbackProgress = (PlaybackProgress) obj;
        // A null progress report sends no update.
        if (playbackProgress != null) {
            LiveSeatListFragment liveSeatListFragment = fragment;
            LantaRenSeatEntity lantaRenSeatEntity = seatEntity;
            // Example: position 30000 of duration 120000 gives 30000 * 1000 / 120000 = 250. The
            // 1000L factor keeps the multiply in long arithmetic. A zero duration throws
            // ArithmeticException, which the empty catch swallows, so no update is sent.
            try {
                // progress in per mille of the duration
                long progress = playbackProgress.position * 1000L / playbackProgress.duration;
                int i = LiveSeatListFragment.DEFAULT_INDEX;
                liveSeatListFragment.getLantaRenViewModel().updateSeatProgress(lantaRenSeatEntity, progress);
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }

    public SeatStatsLambda(LiveSeatListFragment liveSeatListFragment, LantaRenSeatEntity lantaRenSeatEntity) {
        super(1);
        fragment = liveSeatListFragment;
        seatEntity = lantaRenSeatEntity;
    }
}
