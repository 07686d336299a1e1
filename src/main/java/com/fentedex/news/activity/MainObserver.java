/*
 * Observes the inbox unread counts for MainActivity and shows their sum on the home's chatroom tab
 * (index 2 of BriteNexHomeFragment's tabs): the red point shows the total while it is positive and
 * hides at zero or when the list is empty.
 */
package com.fentedex.news.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fentedex.news.chat.data.InboxUnRead;
import com.fentedex.news.fragment.BriteNexHomeFragment;
import com.fentedex.news.widget.TabViewMain;

import java.util.List;

public final class MainObserver implements Observer<List<InboxUnRead>> {
    public static final int CHATROOM_TAB = 2;

    public final MainActivity activity;

    public MainObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<InboxUnRead> unReadList) {
        int total = 0;
        if (unReadList != null) {
            for (InboxUnRead unRead : unReadList) {
                if (unRead != null) {
                    total += unRead.count;
                }
            }
        }
        BriteNexHomeFragment homeFragment = activity.briteNexHomeFragment;
        if (homeFragment == null || homeFragment.tabLayout == null) {
            return;
        }
        TabViewMain tab = homeFragment.tabLayout.getTab(CHATROOM_TAB);
        TextView redPoint = tab != null ? tab.getRedPointView() : null;
        if (redPoint == null) {
            return;
        }
        if (total > 0) {
            redPoint.setText(total > 99 ? "99+" : String.valueOf(total));
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }
}
