/*
 * Hosts a ConversationFragment in stranger mode and wires the back button. It also observes
 * unreadTotal of a ConversationViewModel scoped to this activity. That is a separate instance from
 * the one the fragment obtains with itself as owner.
 */
package com.fentedex.news.chat;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.fentedex.news.activity.DispatchObserver;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.chat.viewmodel.ConversationViewModel;
import com.galviza.britenex.R;

import app.click3.RoutingClickListener;

public class StrangerListActivity extends NewsBaseActivity {
    public static final int DEFAULT_STATE = 0;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_activity_stranger_list);
        
        findViewById(R.id.btn_back).setOnClickListener(new RoutingClickListener(this));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        // The fragment reads this flag in onCreate and then observes only otherConversations.
        args.putBoolean("ARG_STRANGER", true);
        fragment.setArguments(args);
        transaction.replace(R.id.fragment_contents, fragment);
        // commitAllowingStateLoss lets the commit proceed even after the activity state was saved.
        transaction.commitAllowingStateLoss();

        ConversationViewModel viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        viewModel.unreadTotal.observe(this, new DispatchObserver(this));
    }
}
