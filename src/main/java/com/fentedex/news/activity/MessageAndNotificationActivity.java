/*
 * Hosts InboxFragment only when an account id is present, closes at once otherwise, and detaches
 * the push notification listener when destroyed.
 */
package com.fentedex.news.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.fragment.InboxFragment;
import com.galviza.britenex.R;
import app.push.PushNotificationManager;
import app.util9.StatusBarUtils;

public class MessageAndNotificationActivity extends NewsBaseActivity {

    @Override
    public boolean interceptUpdateStatusBarColor() {
        // Applies its own status-bar styling, then returns true to report that the update was
        // handled here.
        StatusBarUtils.updateStatusBar(this, null);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_message_and_notification);
        // A null userId means no account, so the activity finishes without adding any content.
        if (AccountHelper.getInstance().userId != null) {
            FragmentManager fm = getSupportFragmentManager();
            InboxFragment inboxFragment = new InboxFragment();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.fragment_contents, inboxFragment);
            // commitAllowingStateLoss lets the transaction go through even if the activity's state
            // was already saved, at the cost of the change not being restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int state = PushNotificationManager.INITIAL_FLAG;
        // Clears the listener on the shared PushNotificationManager instance so the singleton
        // keeps no listener once this screen is gone.
        PushNotificationManager.InstanceHolder.INSTANCE.listener = null;
    }

}
