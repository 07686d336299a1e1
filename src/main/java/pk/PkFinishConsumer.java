/*
 * Event consumer for CreatePkFragment where index picks the event. 0 applies a PkRuleUpdate to the
 * view model's rule. Any other value treats a PkSeatsUpdate for the same room as the signal to
 * close the hosting activity. Both branches ignore events whose id differs from the fragment's
 * roomSystemId.
 */
package pk;

import android.app.Activity;

import events.PkRuleUpdate;
import events.PkSeatsUpdate;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PkFinishConsumer implements Consumer {
    public final int index;
    public final CreatePkFragment owner;

    public PkFinishConsumer(CreatePkFragment createPkFragment, int index) {
        this.index = index;
        this.owner = createPkFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int index = this.index;
        CreatePkFragment createPkFragment = this.owner;
        switch (index) {
            case 0:
                PkRuleUpdate pkRuleUpdate = (PkRuleUpdate) obj;
                int defaultPosition = CreatePkFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(createPkFragment, "this$0");
                Long roomId = pkRuleUpdate.id;
                RoomInfo roomInfo = createPkFragment.roomInfo;
                // With no roomInfo, the id is compared against null, so a match then depends only
                // on the event id.
                if (Intrinsics.areEqual(roomId, roomInfo == null ? null : roomInfo.roomSystemId)) {
                    createPkFragment.getViewModel().rule.postValue(pkRuleUpdate.pkRule);
                    return;
                }
                return;
            default:
                PkSeatsUpdate pkSeatsUpdate = (PkSeatsUpdate) obj;
                int defaultPosition2 = CreatePkFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(createPkFragment, "this$0");
                Long roomId2 = pkSeatsUpdate.id;
                RoomInfo roomInfo2 = createPkFragment.roomInfo;
                if (Intrinsics.areEqual(roomId2, roomInfo2 == null ? null : roomInfo2.roomSystemId)) {
                    // getActivity is null once the fragment is detached, and the event is then
                    // dropped. Otherwise the whole host activity is finished, not just this
                    // fragment.
                    Activity activity = createPkFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
