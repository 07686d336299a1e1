/*
 * Posted on a room's message list when a few new messages arrived while it was at the bottom: the
 * list glides to the newest one (RoomMsgScroller jumps there instead for a large batch).
 */
package app.msg;

import androidx.recyclerview.widget.ListAdapter;

import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment;

public final class NewMsgScrollRunnable implements Runnable {
    public final RoomMsgFragment fragment;

    public NewMsgScrollRunnable(RoomMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ListAdapter adapter = fragment.msgAdapter;
        fragment.getBinding().rvImMsg.smoothScrollToPosition(adapter.getItemCount() - 1);
    }
}
