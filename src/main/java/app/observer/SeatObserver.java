/*
 * LiveData observer for the live seat list fragment, with mode choosing the reaction. Mode 0 takes
 * a RoomInfo and copies its type into the fragment's zeroToTenIndex. Every other mode takes an
 * Integer and asks the fragment to recount its seats.
 */
package app.observer;

import androidx.lifecycle.Observer;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SeatObserver implements Observer {

    public final int mode;
    public final LiveSeatListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                LiveSeatListFragment liveSeatListFragment = this.fragment;
                RoomInfo roomInfo = (RoomInfo) obj;
                int i = LiveSeatListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(liveSeatListFragment, "this$0");
                // A null RoomInfo or null type leaves the index as it is; with the index at 0,
                // type 3 sets it to 3, and a second type 3 changes nothing.
                if (roomInfo != null) {
                    Number num = roomInfo.type;
                    if (num != null) {
                        int intValue = num.intValue();
                        if (intValue != liveSeatListFragment.zeroToTenIndex) {
                            liveSeatListFragment.zeroToTenIndex = intValue;
                        }
                    }
                }
                return;
            }
            default: {
                LiveSeatListFragment liveSeatListFragment2 = this.fragment;
                Integer num2 = (Integer) obj;
                int i2 = LiveSeatListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(liveSeatListFragment2, "this$0");
                // The emitted number is not passed on, because updateSeatCount takes no arguments.
                liveSeatListFragment2.updateSeatCount();
                return;
            }
        }
    }

    public SeatObserver(LiveSeatListFragment liveSeatListFragment, int i) {
        mode = i;
        fragment = liveSeatListFragment;
    }
}
