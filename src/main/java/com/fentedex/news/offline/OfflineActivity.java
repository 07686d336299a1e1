/*
 * Hosts the offline screen as two ViewPager2 tabs: an OfflineSubFragment page and a SavedFragment
 * page, titled through TabLayoutMediator. start launches it with a TAB extra, and onCreate opens
 * page 1 when that extra is 1. The edit button acts only on the saved page: it appears when that
 * page is selected and channels are not restricted. Each tap toggles the saved fragment's edit
 * mode and swaps the label.
 */
package com.fentedex.news.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.saved.SavedFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.core2.RestrictedChannels;
import app.click.ClickHandler;
import app.click.TabTitleConfigurator;

public class OfflineActivity extends BaseAccountAuthenticatorActivity {
    public static final int DEFAULT_TAB;
    public TabLayout tabLayout;
    public TextView editButton;
    public View divider;
    public ViewPager2 viewPager;
    public SavedFragment savedFragment;

    static {
        DEFAULT_TAB = 0;
    }

    /**
     * Any tab value other than 1 leaves the first page open.
     */
    public static void start(Context activity, int tab) {
        Intent intent = new Intent(activity, OfflineActivity.class);
        intent.putExtra("TAB", tab);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_offline);

        Intent intent = getIntent();
        int tab = intent.getIntExtra("TAB", 0);

        RelativeLayout rl = findViewById(R.id.rl);
        AppCompatImageView imgBack = findViewById(R.id.img_back);
        // The back icon's click goes to ClickHandler, which receives this activity.
        imgBack.setOnClickListener(new ClickHandler(this));

        tabLayout = findViewById(R.id.tablayout);

        editButton = findViewById(R.id.edit);
        divider = findViewById(R.id.divider_line);

        viewPager = findViewById(R.id.view_pager);

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label follows the mode returned by toggleEditMode: the cancel text while
                // editing, the edit text otherwise.
                // After recreation the pager restores its own page instance, so use that one.
                Fragment current = getSupportFragmentManager().findFragmentByTag("f1");
                if (current instanceof SavedFragment) {
                    savedFragment = (SavedFragment) current;
                }
                boolean editMode = savedFragment.toggleEditMode();
                if (editMode) {
                    editButton.setText(R.string.cancel);
                } else {
                    editButton.setText(R.string.edit);
                }
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Restricted channels hide the edit button on every page; otherwise only page 1
                // shows it.
                if (RestrictedChannels.isRestricted()) {
                    editButton.setVisibility(View.GONE);
                } else {
                    editButton.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });


        ArrayList<Fragment> list = new ArrayList<>();
        int defaultValue = OfflineSubFragment.defaultValue;
        Bundle bundle = new Bundle();
        // Both fragments are built here and kept in the list. TabsAdapter returns these same
        // instances, and savedFragment keeps a reference for the edit button.
        OfflineSubFragment fragment = new OfflineSubFragment();
        fragment.setArguments(bundle);
        list.add(fragment);
        savedFragment = new SavedFragment();
        list.add(savedFragment);

        TabsAdapter tabsAdapter = new TabsAdapter(this, list);
        viewPager.setAdapter(tabsAdapter);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.offline));
        titles.add(getString(R.string.saved));

        TabTitleConfigurator configurator = new TabTitleConfigurator(titles, 1);
        TabLayoutMediator layoutMediator = new TabLayoutMediator(tabLayout, viewPager, configurator);
        // Attached after the pager has its adapter, because TabLayoutMediator builds its tabs from
        // the adapter's pages.
        layoutMediator.attach();


        // Switches without animation once the tabs are attached, so the selected tab follows the
        // preselected page.
        if (tab == 1) {
            viewPager.setCurrentItem(1, false);
        }

    }

    /**
     * Serves the prebuilt fragment list by position, and the page count is the list size.
     */
    public static class TabsAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public TabsAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
