/*
 * Runs one of two ChatFragment actions chosen by type. Type 0 calls ChatFragment.markRead with
 * fragment.userId and null; any other value scrolls the list to position 0.
 */
package app.tasks;

import com.fentedex.news.chat.ChatFragment;

public final class ChatFragmentTask implements Runnable {

    public final int type;
    public final ChatFragment fragment;

    public ChatFragmentTask(ChatFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ChatFragment.markRead(fragment.userId, null);
                break;
            default:
                fragment.recyclerView.scrollToPosition(0);
                break;
        }
    }
}
