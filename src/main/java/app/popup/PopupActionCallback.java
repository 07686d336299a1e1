/*
 * Listener of the long-press popup on a room message bubble. The popup shows only the action
 * names, so a tapped position is mapped back to its PopMenuAction here and that action's click
 * listener runs with the bubble holder as its data.
 */
package app.popup;

import android.view.View;

import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder;
import com.tencent.qcloud.tuicore.component.PopupList;
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener;
import com.tencent.qcloud.tuicore.component.action.PopMenuAction;

import java.util.ArrayList;

public final class PopupActionCallback implements PopupList.PopupListListener {
    public final ArrayList<PopMenuAction> actions;
    public final RoomMsgBubbleViewHolder holder;

    public PopupActionCallback(ArrayList<PopMenuAction> actions, RoomMsgBubbleViewHolder holder) {
        this.actions = actions;
        this.holder = holder;
    }

    @Override
    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
        return true;
    }

    @Override
    public void onPopupListClick(View contextView, int contextPosition, int position) {
        PopActionClickListener listener = actions.get(position).getActionClickListener();
        if (listener != null) {
            listener.onActionClick(position, holder);
        }
    }
}
