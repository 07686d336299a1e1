/*
 * Event consumer for CreatePkFragment where index picks the event type. 0 takes PkDurationUpdate
 * events and copies the duration into the view model. Any other value takes EmptyEvent and
 * refreshes the member picks. Passing the wrong event type for the index fails the cast with
 * ClassCastException.
 */
package pk;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import events.EmptyEvent;
import events.PkDurationUpdate;

public final class PkEventConsumer implements Consumer {
    public final int index;
    public final CreatePkFragment owner;

    public PkEventConsumer(CreatePkFragment createPkFragment, int index) {
        this.index = index;
        this.owner = createPkFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int index = this.index;
        CreatePkFragment createPkFragment = this.owner;
        switch (index) {
            case 0:
                PkDurationUpdate pkDurationUpdate = (PkDurationUpdate) obj;
                int defaultPosition = CreatePkFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(createPkFragment, "this$0");
                Long roomId = pkDurationUpdate.id;
                RoomInfo roomInfo = createPkFragment.roomInfo;
                // Only an update whose id matches this fragment's roomSystemId is applied.
                // postValue lets the consumer run off the main thread.
                if (Intrinsics.areEqual(roomId, roomInfo == null ? null : roomInfo.roomSystemId)) {
                    createPkFragment.getViewModel().duration.postValue(pkDurationUpdate.pkDuration);
                    return;
                }
                return;
            default:
                EmptyEvent emptyEvent = (EmptyEvent) obj;
                int defaultPosition2 = CreatePkFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(createPkFragment, "this$0");
                // The event carries no data; its arrival alone triggers the refresh.
                createPkFragment.refreshMemberPicks();
                return;
        }
    }
}
