/*
 * On click, first tells the fragment's listener, when one is set, that the reply list changed, and
 * only then dismisses the RepliesFragment.
 */
package app.home.listeners;

import android.view.View;

import com.fentedex.news.fragment.RepliesFragment;

public class RepliesDismissClickListener implements View.OnClickListener {
    public final RepliesFragment fragment;

    public RepliesDismissClickListener(RepliesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onReplyListChanged();
        }
        fragment.dismiss();
    }
}
