/*
 * Hosts a two-tab pager with reading history and notifications, plus an edit button that toggles
 * HistoryFragment's multi-select mode. The activity keeps a direct reference to the
 * HistoryFragment it creates and reaches into its adapter, operation bar and selection list, so
 * that fragment's view must exist before edit does anything. Tab changes hide the edit button away
 * from history. Selecting the notifications tab posts MarkAllReadTask through
 * AppUtilHolder.postDaemon.
 */
package com.fentedex.news.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch.CallbackDispatcher;
import app.util9.AppUtilHolder;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.fcm.NotificationListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galviza.britenex.R;

import app.push.NotificationUtils;

import account.PageTracker;

import java.util.ArrayList;
import java.util.List;

import app.history.handlers.HistoryClickHandler;
import app.history.handlers.MarkAllReadTask;
import app.history.handlers.TabIndexCallback;

public class ReadHistoryActivity extends BaseAccountAuthenticatorActivity implements
        View.OnClickListener, TabLayout.OnTabSelectedListener {
    public static final int DEFAULT_MODE = 0;
    public ViewPager2 viewPager;
    public TextView editButton;
    public TabLayout tabLayout;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public HistoryFragment historyFragment;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edit) {
            // Starts false, so if the adapter does not exist yet the button only falls back to the
            // edit label.
            boolean multiSelect = false;
            if (historyFragment.adapter!=null){
                // Toggling also clears select-all and the current selection, so entering or
                // leaving edit mode starts with nothing selected and the delete label reset.
                historyFragment.adapter.multiSelect =!historyFragment.adapter.multiSelect;
                historyFragment.adapter.allSelected=false;
                historyFragment.adapter.notifyDataSetChanged();
                multiSelect=historyFragment.adapter.multiSelect;
                if(multiSelect){
                    historyFragment.operationContainer.setVisibility(View.VISIBLE);
                }else {
                    historyFragment.operationContainer.setVisibility(View.GONE);
                }
                historyFragment.selectedHistories.clear();
                historyFragment.updateDeleteButtonText();
            }
            if (multiSelect) {
                editButton.setText(R.string.cancel);
            } else {
                editButton.setText(R.string.edit);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_read_history);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.offline_tab);
        editButton = findViewById(R.id.edit);
        editButton.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(new HistoryClickHandler(this));
        // The same instance is stored in the field and placed in the pager, which is what lets
        // onClick reach its views. After recreation the pager's restored history page is reused.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f0");
        HistoryFragment historyFragment = restored instanceof HistoryFragment
                ? (HistoryFragment) restored : new HistoryFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_used_for_history", true);
        historyFragment.setArguments(arguments);
        this.historyFragment = historyFragment;
        fragments.add(historyFragment);
        fragments.add(new NotificationListFragment());
        titles.add(getString(R.string.history));
        titles.add(getString(R.string.notifications));
        // Returns the prebuilt instances in list order: position 0 is history and 1 is
        // notifications, matching the titles and the position checks in onTabSelected.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With only two pages and a limit of one, the page that is not showing is kept alive as
        // well.
        viewPager.setOffscreenPageLimit(1);
        new TabLayoutMediator(tabLayout, viewPager, new CallbackDispatcher(this)).attach();
        NotificationUtils.loadUnreadCount(new TabIndexCallback(this));
        tabLayout.addOnTabSelectedListener(this);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        PageTracker.track(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Edit only applies to history, so the button is shown on position 0 and hidden otherwise.
        editButton.setVisibility(position==0?View.VISIBLE:View.GONE);
        if (position==1){
            AppUtilHolder.postDaemon(new MarkAllReadTask(this));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
