/*
 * When the chat input gains focus, the message list scrolls to position 0 after a 100 ms delay;
 * losing focus does nothing.
 */
package app.tasks;

import android.view.View;

import com.fentedex.news.chat.ChatFragment;

import java.util.Objects;

public final class ChatInputFocusListener implements View.OnFocusChangeListener {

    public final ChatFragment fragment;

    public ChatInputFocusListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        ChatFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (focused) {
            // Type 1 makes ChatFragmentTask scroll. Posting through recyclerView runs the task on
            // the main thread.
            fragment.recyclerView.postDelayed(new ChatFragmentTask(fragment, 1), 100L);
        }
    }
}
