/*
 * Switches the tribes screen to the tab the user picked, using child fragments cached in the
 * parent's map under each channel id. One transaction hides every cached fragment and then shows,
 * re-adds or creates the selected one. Because the cache holds weak references, a fragment that
 * has been collected is simply recreated, with its channel data as arguments.
 */
package app.callbacks2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.news.adapter.FollowTabAdapter;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.tribe.TribeListFragment;
import com.fentedex.news.tribe.TribesFragment;
import com.galviza.britenex.R;

import java.lang.ref.WeakReference;

public final class TribeTabSelectListener implements FollowTabAdapter.OnTabSelectListener {
    public final TribesFragment fragment;

    public TribeTabSelectListener(TribesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(int position, ChannelData channelData) {
        TribesFragment tribesFragment = this.fragment;

        // All hides and the show go into one transaction, so the switch is applied as a single
        // change.
        FragmentTransaction transaction = tribesFragment.getChildFragmentManager().beginTransaction();

        // Hide every cached tab fragment before showing the selected one.
        for (String key : tribesFragment.cachedFragments.keySet()) {
            // Entries whose fragment has been collected are skipped; the map never removes them,
            // and a later selection overwrites them.
            WeakReference<Fragment> cachedReference = tribesFragment.cachedFragments.get(key);
            if (cachedReference != null) {
                Fragment cachedFragment = cachedReference.get();
                if (cachedFragment != null) {
                    transaction.hide(cachedFragment);
                }
            }
        }
        Fragment selectedFragment = null;

        WeakReference<Fragment> selectedReference = tribesFragment.cachedFragments.get(channelData.channelId);
        if (selectedReference != null) {
            selectedFragment = selectedReference.get();
        }
        // A new fragment is made when none is cached or its reference was cleared, and the new
        // weak reference replaces the old map entry.
        if (selectedFragment == null) {
            selectedFragment = new TribeListFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("KEY_CHANNEL_DATA", channelData);
            selectedFragment.setArguments(arguments);

            tribesFragment.cachedFragments.put(channelData.channelId, new WeakReference<>(selectedFragment));

            transaction.add(R.id.container, selectedFragment);
        } else if (selectedFragment.isAdded()) {
            transaction.show(selectedFragment);
        } else {
            transaction.add(R.id.container, selectedFragment);
        }
        // Allowing state loss avoids an exception when a tab is picked after the state has been
        // saved, at the risk that this switch is lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
