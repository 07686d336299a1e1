/*
 * On click, posts a DispatchTask that wraps this listener onto the fragment's recyclerView, to run
 * after 100 ms.
 */
package app.tasks;

import android.view.View;

import com.fentedex.news.chat.ChatFragment;

import app.DispatchTask;

public class ChatClickListener implements View.OnClickListener {

    public final ChatFragment fragment;

    public ChatClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.recyclerView.postDelayed(new DispatchTask(this), 100L);
    }
}
