/*
 * A room list's bus consumer, kind chosen at construction: 0 takes a RoomSystemEvent (a room the
 * user reported): the room goes into the blocked-rooms store, which the list hides, and the list
 * reloads; 1 takes a LoginEvent: the list reloads for the new account.
 */
package app.roomlist.paging;

import com.galviza.func.lantaren.ui.roomlist.RoomListFragment;

import event.RoomSystemEvent;

public final class RoomListCallback implements io.reactivex.functions.Consumer<Object> {
    public final RoomListFragment fragment;
    public final int kind;

    public RoomListCallback(RoomListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        if (kind == 0) {
            String roomSystemId = ((RoomSystemEvent) event).roomSystemId;
            RoomListCache.getInstance().store.put(roomSystemId, roomSystemId);
        }
        fragment.getAdapter().refresh();
    }
}
