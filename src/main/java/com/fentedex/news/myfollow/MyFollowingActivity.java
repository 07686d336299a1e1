/*
 * What one user (KEY_USER_ID extra) follows, in two tabs: people and topics, each a
 * MyFollowingFragment.
 */
package com.fentedex.news.myfollow;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dispatch.CallbackDispatcher;

public class MyFollowingActivity extends NewsBaseActivity {
    public static final List<String> FOLLOW_TYPES = Arrays.asList("People", "Topics");

    public String userId;
    public final ArrayList<String> titles = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_my_following);
        userId = getIntent().getStringExtra("KEY_USER_ID");
        titles.add(getString(R.string.search_people));
        titles.add(getString(R.string.search_topics));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return MyFollowingFragment.newInstance(userId, FOLLOW_TYPES.get(position));
            }

            @Override
            public int getItemCount() {
                return FOLLOW_TYPES.size();
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        new TabLayoutMediator(tabLayout, viewPager, new CallbackDispatcher(this)).attach();
    }
}
