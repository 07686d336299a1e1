/*
 * Shows a waiting-update page for a given user by hosting UserWaitingUpdateFragment under a fixed
 * title. The user_id extra is compared with the signed-in user's id. The result switches the
 * header between a divider and a shadow, and is passed to the fragment along with the id.
 */
package com.fentedex.news.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.SkinBaseActivity;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import app.history.handlers.HistoryClickHandler;

public final class UserWaitingUpdateActivity extends SkinBaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.more_activity_user_waiting_update);
        String stringExtra = getIntent().getStringExtra("user_id");
        ((AppCompatImageView) findViewById(R.id.btn_back)).setOnClickListener(new HistoryClickHandler(this));
        boolean isMe = Intrinsics.areEqual(AccountHelper.getInstance().userId, stringExtra);
        if (isMe) {
            // 8 and 0 are View.GONE and View.VISIBLE: the user's own page hides the divider and
            // shows the header shadow, and other users' pages get the reverse.
            findViewById(R.id.view_line).setVisibility(8);
            findViewById(R.id.header_shadow).setVisibility(0);
        } else {
            findViewById(R.id.view_line).setVisibility(0);
            findViewById(R.id.header_shadow).setVisibility(8);
        }
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.waiting_update_title));
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        UserWaitingUpdateFragment userWaitingUpdateFragment = new UserWaitingUpdateFragment();
        Bundle bundle2 = new Bundle();
        // The fragment receives the raw id and the isMe result under its own parameter keys.
        bundle2.putString("param_user_id", stringExtra);
        bundle2.putBoolean("param_user_me", isMe);
        userWaitingUpdateFragment.setArguments(bundle2);
        beginTransaction.replace(R.id.root_contents, userWaitingUpdateFragment);
        // commitAllowingStateLoss lets the fragment be added even after the activity's state was
        // saved, though such a transaction is not restored.
        beginTransaction.commitAllowingStateLoss();
    }
}
