/*
 * Lets the user switch reply and like message pushes on or off. Each tap flips a flag, stores it
 * in preferences, mirrors it on the matching SwitchCompat, and sends the combined state to the
 * server through setMessagePush. The initial settings are requested with getMessagePush while the
 * loading view is shown, and the response goes to PushSettingCallback.
 */
package com.fentedex.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.PushResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.LoadingViewNew;
import com.galviza.britenex.R;
import app.dispatch.ApiFactory;
import app.util9.PreferenceStoreImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageSettingActivity extends AppCompatActivity implements View.OnClickListener {

    public LoadingViewNew loadingView;
    public SwitchCompat replySwitch;
    public SwitchCompat likeSwitch;

    /**
     * Both flags start false; onClick sets each switch's checked state from its flag after
     * toggling, so the flags, not the widgets, hold the state.
     */
    public boolean replyEnabled;
    public boolean likeEnabled;

    private int pendingSwitchId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_message_setting);

        loadingView = findViewById(R.id.message_setting_loading);
        replySwitch = findViewById(R.id.reply_switch);
        likeSwitch = findViewById(R.id.like_switch);
        findViewById(R.id.reply_switch).setOnClickListener(this);
        findViewById(R.id.like_switch).setOnClickListener(this);
        findViewById(R.id.message_back).setOnClickListener(this);

        loadingView.showLoading();

        ApiFactory.getService(ApiService.class).getMessagePush().enqueue(new PushSettingCallback(this));
    }

    public final void updateMessagePush() {
        int pushNumber;
        // Folds the two flags into one code: both on gives 1, both off gives 0, like only gives 2,
        // reply only gives 4. For example, replyEnabled true with likeEnabled false skips the
        // first three branches and sends 4.
        if (likeEnabled && replyEnabled) {
            pushNumber = 1;
        } else if (!likeEnabled && !replyEnabled) {
            pushNumber = 0;
        } else if (likeEnabled) {
            pushNumber = 2;
        } else {
            pushNumber = 4;
        }

        // A failed or refused request puts the tapped switch back, with its flag and preference.
        final int toggledId = pendingSwitchId;
        final boolean before = toggledId == R.id.reply_switch ? !replyEnabled : !likeEnabled;
        pendingSwitchId = 0;
        ApiFactory.getService(ApiService.class).setMessagePush(pushNumber)
                .enqueue(new Callback<PushResponse>() {
                    @Override
                    public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
                        if (!response.isSuccessful() || response.body() == null || !response.body().isSuccessful()) {
                            revertSwitch(toggledId, before);
                        }
                    }

                    @Override
                    public void onFailure(Call<PushResponse> call, Throwable t) {
                        revertSwitch(toggledId, before);
                    }
                });
    }

    private void revertSwitch(int id, boolean enabled) {
        if (id == R.id.reply_switch) {
            replyEnabled = enabled;
            ((PreferenceStoreImpl) BaseApp.getPreferences()).putBoolean2("reply_switch", replyEnabled);
            replySwitch.setChecked(replyEnabled);
        } else if (id == R.id.like_switch) {
            likeEnabled = enabled;
            ((PreferenceStoreImpl) BaseApp.getPreferences()).putBoolean2("like_switch", likeEnabled);
            likeSwitch.setChecked(likeEnabled);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.reply_switch) {
            // The flag is flipped before it is saved and before setChecked, so the stored value,
            // the switch and the server request all use the new state.
            replyEnabled = !replyEnabled;
            ((PreferenceStoreImpl) BaseApp.getPreferences()).putBoolean2("reply_switch", replyEnabled);
            if (replyEnabled) {
                replySwitch.setChecked(true);
            } else {
                replySwitch.setChecked(false);
            }
            pendingSwitchId = id;
            updateMessagePush();
        } else if (id == R.id.like_switch) {
            likeEnabled = !likeEnabled;
            ((PreferenceStoreImpl) BaseApp.getPreferences()).putBoolean2("like_switch", likeEnabled);
            if (likeEnabled) {
                likeSwitch.setChecked(true);
            } else {
                likeSwitch.setChecked(false);
            }
            pendingSwitchId = id;
            updateMessagePush();
        } else if (id == R.id.message_back) {
            finish();
        }
    }

}
