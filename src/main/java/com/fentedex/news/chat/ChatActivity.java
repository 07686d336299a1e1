/*
 * Shows a one-to-one chat screen for the user whose id arrives in the launch intent. The screen
 * has a header with avatar, nickname, back and menu buttons, above a ChatFragment. The static
 * start helpers build that intent. onCreate reads it, places the fragment, fills the header from
 * the passed UserInfo or from an account-info request, and asks the server for the mute state.
 * bindUserInfo also copies the user into the fragment, so the fragment must exist before it runs,
 * and muteState decides what the overflow menu offers.
 */
package com.fentedex.news.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.network.ApiService;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.user.UserInfoActivity;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.task.ReportActions;
import app.tasks.AccountInfoCallback;
import app.tasks.ChatInfoObserver;
import app.tasks.IntentUtils;
import app.util9.AppExecutors;
import app.util9.RxUtils;
import app.util9.ImageLoader;
import app.util.SchedulerTransformer;

import io.reactivex.disposables.CompositeDisposable;

public class ChatActivity extends NewsBaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    
    public AppCompatImageView backButton;
    public AppCompatImageView menuButton;
    public CircleImageView avatarView;
    public TextView nameView;

    public String userId;
    public ChatFragment fragment;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Drives the mute menu item in onClick: 1 shows it titled unmute, 0 shows it titled mute, and
     * the starting -1 or any other value hides it.
     */
    public int muteState = -1;

    public UserInfo userInfo;

    public String fromSource;

    /**
     * Does nothing unless userInfo has a non-empty id and an account is signed in. A null context
     * falls back to the application context, which is not an Activity, so the intent then gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from outside an
     * activity.
     */
    public static void start(Context context, UserInfo userInfo, String from) {
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getUserId()) && AccountHelper.getInstance().getAccount() != null) {
            if(context == null) {
                context = BaseApp.getAppContext2();
            }
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("KEY_USER_ID", userInfo.getUserId());
            intent.putExtra("KEY_USER_INFO", userInfo);
            intent.putExtra("KEY_FROM", from);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Uses the same checks and flags as start but passes only the id, so onCreate finds no
     * KEY_USER_INFO and fetches the profile through getAccountInfo instead.
     */
    public static void startWithUserId(Context context, String userId, String from) {
        if(!TextUtils.isEmpty(userId) && AccountHelper.getInstance().getAccount() != null) {
            if(context == null) {
                context = BaseApp.getAppContext2();
            }
            Intent intent = IntentUtils.createIntent(context, ChatActivity.class, "KEY_USER_ID", userId);
            intent.putExtra("KEY_FROM", from);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_activity_chat);

        userId = getIntent().getStringExtra("KEY_USER_ID");
        userInfo = getIntent().getParcelableExtra("KEY_USER_INFO");
        fromSource = getIntent().getStringExtra("KEY_FROM");

        if(userId != null) {
            // Clears any notification posted with an id equal to userId.hashCode(), so opening the
            // chat removes that user's pending alert.
            NotificationManagerCompat.from(BaseApp.getAppContext2()).cancel(userId.hashCode());
            AppExecutors.getInstance().cachedThreadPool.execute(new androidx.constraintlayout.helper.widget.a_2(this));
        }

        backButton = findViewById(R.id.iv_back);
        menuButton = findViewById(R.id.iv_menu);
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);

        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        // With an empty or missing id, no fragment, header binding or mute request is set up.
        if(!TextUtils.isEmpty(userId)) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            ChatFragment chatFragment = new ChatFragment();
            Bundle args = new Bundle();
            args.putString("arg_user_id", userId);
            chatFragment.setArguments(args);
            // The field is assigned before bindUserInfo runs below, so the user details reach the
            // fragment on the first bind.
            fragment = chatFragment;
            transaction.replace(R.id.fragment_contents, fragment);
            // commitAllowingStateLoss lets the transaction proceed even if the activity state was
            // already saved.
            transaction.commitAllowingStateLoss();

            if(userInfo != null) {
                bindUserInfo(userInfo);
            } else {
                ApiFactory.getService(ApiService.class)
                        .getAccountInfo(userId)
                        .enqueue(new AccountInfoCallback(this));
            }
        }


        if(!TextUtils.isEmpty(userId)) {
            ApiFactory.getService(com.fentedex.news.network.ApiService.class)
                    .isChatMute(userId)
                    .compose(SchedulerTransformer.transformer)
                    .subscribe(new ChatInfoObserver(this));
        }

        androidx.core.view.b_2.a(ReportActions.newActionBuilder("pv_conversation").refer(fromSource), userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes whatever was collected in disposables when the screen goes away.
        RxUtils.disposeDisposable(disposables);
    }

    /**
     * Sets the nickname and avatar, using the default follow icon as placeholder and error image
     * and also when the avatar string is empty; a null user changes nothing.
     */
    public final void bindUserInfo(UserInfo userInfo) {
        if(userInfo != null) {
            nameView.setText(userInfo.getNickname());
            if(!TextUtils.isEmpty(userInfo.getAvatar())) {
                ImageLoader.loadImageWithPlaceholder(this,
                        userInfo.getAvatar(),
                        avatarView,
                        R.drawable.ic_follow_default,
                        R.drawable.ic_follow_default);
            } else {
                avatarView.setImageResource(R.drawable.ic_follow_default);
            }
            // The fragment reads userInfo when sending text or images, so without this copy it
            // builds a UserInfo that carries only the id.
            if(fragment != null) {
                fragment.userInfo = userInfo;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_menu) {
            AppCompatImageView menuButton = this.menuButton;
            // The popup is rebuilt on every tap, so the mute item always reflects the current
            // muteState.
            PopupMenu popup = new PopupMenu(this, menuButton);
            popup.getMenuInflater().inflate(R.menu.menu_report_chat, popup.getMenu());

            MenuItem item = popup.getMenu().findItem(R.id.action_mute);
            if(muteState == 1) {
                item.setVisible(true);
                item.setTitle(R.string.unmute);
            } else if(muteState == 0){
                item.setVisible(true);
                item.setTitle(R.string.mute);
            } else {
                item.setVisible(false);
            }

            popup.setOnMenuItemClickListener(new androidx.core.view.a_2(this));
            popup.show();
        } else if (id == R.id.iv_avatar) {
            UserInfoActivity.start(this, userId);
        }
    }

}
