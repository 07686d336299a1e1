/*
 * Observer for a seat list fragment, with one of two modes chosen at construction. Mode 0 takes
 * room info and acts only when the room type changes. It shows the extra seat layout for the
 * one-to-four-to-four type, rebuilds the grid manager and spacing decoration for the new span
 * count, and reapplies any cached seat entities. The other mode takes a time value. For a PK room
 * whose start time is known, it shows the elapsed time and schedules a delayed action once the
 * text reads 00:00.
 */
package app.observer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import roomtype.RoomType2;
import app.ui.action.ViewActionRunnable;
import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment$setItemSpace$itemDecoration$1;

import java.util.ArrayList;
import java.util.List;

public final class RoomSeatObserver implements Observer {

    public final int mode;
    public final SeatListFragment fragment;

    public RoomSeatObserver(SeatListFragment seatListFragment, int mode) {
        this.mode = mode;
        this.fragment = seatListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                SeatListFragment seatListFragment = this.fragment;
                RoomInfo info = (RoomInfo) obj;
                if (info != null) {
                    Number type = info.type;
                    if (type != null) {
                        int roomType = type.intValue();
                        // Comparing against the stored roomType makes repeated updates with the
                        // same type do nothing, so the grid and decorations are rebuilt only on a
                        // real change.
                        if (roomType != seatListFragment.roomType) {
                            seatListFragment.roomType = roomType;
                            LinearLayout extraSeatLayout = seatListFragment.getSeatListBinding().extraSeatLayout;
                            RoomType2 oneToFourToFour = RoomType2.ONE_TO_FOUR_TO_FOUR;
                            Integer oneToFourToFourValue = oneToFourToFour.value;
                            int currentType = seatListFragment.roomType;
                            // A null enum value never matches, so the extra layout then stays
                            // hidden.
                            extraSeatLayout.setVisibility(oneToFourToFourValue == null || oneToFourToFourValue.intValue() != currentType ? View.GONE : View.VISIBLE);
                            // The span count follows the room's seat layout
                            GridLayoutManager manager = new GridLayoutManager(seatListFragment.getContext(), 5);
                            // The grid starts at 5 spans. ZERO_TO_TEN keeps 5, ONE_TO_EIGHT and
                            // ONE_TO_FOUR_TO_FOUR set 4, and any other type keeps the default 5.
                            Integer zeroToTenValue = RoomType2.ZERO_TO_TEN.value;
                            if (zeroToTenValue == null || roomType != zeroToTenValue.intValue()) {
                                Integer oneToEightValue = RoomType2.ONE_TO_EIGHT.value;
                                if (oneToEightValue == null || roomType != oneToEightValue.intValue()) {
                                    Integer fourSeatValue = oneToFourToFour.value;
                                    if (fourSeatValue != null && roomType == fourSeatValue.intValue()) {
                                        manager.setSpanCount(4);
                                    }
                                } else {
                                    manager.setSpanCount(4);
                                }
                            } else {
                                manager.setSpanCount(5);
                            }
                            seatListFragment.getSeatListBinding().rvSeat.setLayoutManager(manager);
                            // The span count is read back from the manager, so the decoration gets
                            // the count actually chosen above, together with the fragment and the
                            // room type.
                            int spanCount = manager.getSpanCount();
                            SeatListFragment$setItemSpace$itemDecoration$1 itemDecoration = new SeatListFragment$setItemSpace$itemDecoration$1(spanCount,
                                    seatListFragment, roomType);
                            // Replace every existing decoration with the new spacing
                            int itemDecorationCount = seatListFragment.getSeatListBinding().rvSeat.getItemDecorationCount();
                            // Decorations are copied out first because removing them while walking
                            // indices would shift the later ones down and skip some.
                            ArrayList<RecyclerView.ItemDecoration> decorations = new ArrayList<>();
                            for (int i = 0; i < itemDecorationCount; i++) {
                                decorations.add(seatListFragment.getSeatListBinding().rvSeat.getItemDecorationAt(i));
                            }
                            for (RecyclerView.ItemDecoration decoration : decorations) {
                                seatListFragment.getSeatListBinding().rvSeat.removeItemDecoration(decoration);
                            }
                            seatListFragment.getSeatListBinding().rvSeat.addItemDecoration(itemDecoration);
                            // After the layout change, updateSeats runs again with the cached
                            // entities; when none are cached yet it is skipped.
                            List<LantaRenSeatEntity> seatEntities = seatListFragment.seatEntities;
                            if (seatEntities != null) {
                                seatListFragment.updateSeats(seatEntities);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                SeatListFragment seatListFragment = this.fragment;
                Long time = (Long) obj;
                PkInfo value = seatListFragment.getLantaRenViewModel().pkInfo.getValue();
                // Only PK rooms show the timer, and missing PK info skips the update.
                if (value != null && value.isPkRoom()) {
                    if (time > 0L && seatListFragment.getLantaRenViewModel().pkTimestamp > 0L) {
                        // The elapsed span is the absolute difference: time 125000 with
                        // pkTimestamp 5000 gives 120000, which formatPkTime turns into the timer
                        // text.
                        long abs = Math.abs(time.longValue() - seatListFragment.getLantaRenViewModel().pkTimestamp);
                        PkInfo pkInfo = seatListFragment.getLantaRenViewModel().pkInfo.getValue();
                        String pkTime;
                        // PK info is read again here, and if it has become null the timer text is
                        // set to null.
                        if (pkInfo == null) {
                            pkTime = null;
                        } else {
                            pkTime = pkInfo.formatPkTime(abs);
                        }
                        seatListFragment.getSeatListBinding().pkTimerText.setText(pkTime);
                        // The PK timer reached 00:00
                        if ("00:00".equals(pkTime)) {
                            // ViewActionRunnable runs on the fragment's handler 3000 ms after the
                            // timer shows 00:00, and each further update that formats to 00:00
                            // posts another one.
                            seatListFragment.getHandler().postDelayed(new ViewActionRunnable(seatListFragment), 3000L);
                        }
                    }
                }
                return;
            }
        }
    }
}
