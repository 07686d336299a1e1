/*
 * Posted onto a room's message list to keep its scroll position in step with the message adapter.
 * Mode 0 compares the adapter's item count with the fragment's msgCount. If the view model
 * reports that the list is at the bottom, it posts a scroll and records the new count; otherwise
 * it shows the new-message tip with the unseen count. Mode 1 scrolls to the last position, and
 * mode 0 posts it for large jumps.
 */
package app.observer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.msg.NewMsgScrollRunnable;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment;
import com.galviza.britenex.R;

public final class RoomMsgScroller implements Runnable {
    public final int mode;
    public final RoomMsgFragment fragment;

    public RoomMsgScroller(RoomMsgFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Mode 0 reacts to a changed message count, any other mode jumps to the last message
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                RoomMsgFragment fragment = this.fragment;
                ListAdapter adapter = fragment.msgAdapter;
                if (adapter.getItemCount() != fragment.getMsgCount()) {
                    if (Boolean.TRUE.equals(fragment.getMsgViewModel().atBottom.getValue())) {
                        // A difference under 10 is handed to NewMsgScrollRunnable. A bigger jump,
                        // such as 3 to 15 items, posts mode 1, which goes straight to the end.
                        if (Math.abs(adapter.getItemCount() - fragment.getMsgCount()) < 10) {
                            fragment.getBinding().rvImMsg.post(new NewMsgScrollRunnable(fragment));
                        } else {
                            fragment.getBinding().rvImMsg.post(new RoomMsgScroller(fragment, 1));
                        }
                        // The count advances only while the list is at the bottom, so the tip's
                        // number is measured from the last seen count: 20 seen and 26 now shows 6.
                        fragment.setMsgCount(adapter.getItemCount());
                    } else {
                        fragment.getBinding().llNewMsg.setVisibility(View.VISIBLE);
                        TextView newMsgText = fragment.getBinding().tvNewMsg;
                        String count = String.valueOf(adapter.getItemCount() - fragment.getMsgCount());
                        String text = FwApp.appContext.getResources().getString(R.string.msg_new, count);
                        newMsgText.setText(text);
                    }
                }
                return;
            }
            default: {
                RoomMsgFragment fragment = this.fragment;
                RecyclerView msgList = fragment.getBinding().rvImMsg;
                ListAdapter adapter = fragment.msgAdapter;
                msgList.scrollToPosition(adapter.getItemCount() - 1);
                return;
            }
        }
    }
}
