/*
 * Long-press handler for a chat conversation row. It pops up the conversation menu anchored to the
 * row and routes menu item clicks to a CallbackDispatcher built from the same view holder and
 * conversation. Both are fixed at construction, so each bound row needs its own listener.
 */
package app.chat.ui;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.fentedex.news.chat.adapter.ConversationAdapter;
import com.fentedex.news.chat.data.Conversation;
import com.galviza.britenex.R;

import dispatch.CallbackDispatcher;

public final class ConversationLongClickListener implements View.OnLongClickListener {
    public final ConversationAdapter.ConversationViewHolder viewHolder;
    public final Conversation conversation;

    public ConversationLongClickListener(ConversationAdapter.ConversationViewHolder viewHolder, Conversation conversation) {
        this.viewHolder = viewHolder;
        this.conversation = conversation;
    }

    @Override
    public final boolean onLongClick(View view) {
        // With no conversation there is nothing to act on, and returning false leaves the long
        // press unconsumed.
        if (conversation == null) {
            return false;
        }
        // show the conversation menu anchored at the item
        PopupMenu menu = new PopupMenu(viewHolder.itemView.getContext(), viewHolder.itemView);
        menu.getMenuInflater().inflate(R.menu.chat_conversation_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new CallbackDispatcher(viewHolder, conversation));
        // END gravity aligns the popup with the end edge of the anchor row.
        menu.setGravity(Gravity.END);
        menu.show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
