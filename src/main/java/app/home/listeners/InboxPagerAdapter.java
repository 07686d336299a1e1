/*
 * The pages of the inbox: the fragments that InboxFragment prepared, in order (notifications,
 * then messages).
 */
package app.home.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentedex.news.fragment.InboxFragment;

public class InboxPagerAdapter extends FragmentStateAdapter {
    public final InboxFragment inbox;

    public InboxPagerAdapter(InboxFragment inbox, Fragment host) {
        super(host);
        this.inbox = inbox;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return inbox.fragments[position];
    }

    @Override
    public int getItemCount() {
        return inbox.fragments.length;
    }
}
