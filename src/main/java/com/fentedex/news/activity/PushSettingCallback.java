/*
 * Applies the server's push setting to MessageSettingActivity. The isPush code becomes two flags,
 * for like and reply notifications, which are saved to preferences and shown on the two switches.
 * An unsuccessful reply or a network failure falls back to the saved flags, with both defaulting
 * to on.
 */
package com.fentedex.news.activity;

import android.view.View;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.PushResponse;

import app.util9.PreferenceStoreImpl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushSettingCallback implements Callback<PushResponse> {

    public final MessageSettingActivity activity;

    public PushSettingCallback(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
        // Hidden first so the loader also goes away when the reply is bad and the failure path
        // below runs.
        activity.loadingView.setVisibility(View.GONE);
        if (response.isSuccessful()
                && response.body() != null
                && response.body().isSuccessful()) {
            int result = response.body().isPush;
            // Codes map to (like, reply) as follows: 0 is off/off, 1 is on/on, 2 is on/off, and 4
            // is off/on. Any other value leaves both flags unchanged, and those values are still
            // saved.
            switch (result) {
                case 0:
                    activity.likeEnabled = false;
                    activity.replyEnabled = false;
                    break;
                case 1:
                    activity.likeEnabled = true;
                    activity.replyEnabled = true;
                    break;
                case 2:
                    activity.likeEnabled = true;
                    activity.replyEnabled = false;
                    break;
                case 4:
                    activity.likeEnabled = false;
                    activity.replyEnabled = true;
                    break;
            }
            ((PreferenceStoreImpl) BaseApp.getPreferences()).putBoolean2("like_switch", activity.likeEnabled);
            ((PreferenceStoreImpl) BaseApp.getPreferences()).putBoolean2("reply_switch", activity.replyEnabled);
            if (activity.replyEnabled) {
                activity.replySwitch.setChecked(true);
            } else {
                activity.replySwitch.setChecked(false);
            }

            if (activity.likeEnabled) {
                activity.likeSwitch.setChecked(true);
            } else {
                activity.likeSwitch.setChecked(false);
            }
        } else {
            // A bad HTTP status, an empty body or an unsuccessful body reuses the failure path
            // with a null throwable, which onFailure never reads.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<PushResponse> call, Throwable t) {
        // Both flags default to true when nothing has been saved yet.
        activity.likeEnabled = ((PreferenceStoreImpl) BaseApp.getPreferences()).getBoolean2("like_switch", true);
        activity.replyEnabled = ((PreferenceStoreImpl) BaseApp.getPreferences()).getBoolean2("reply_switch", true);
        if (activity.replyEnabled) {
            activity.replySwitch.setChecked(true);
        } else {
            activity.replySwitch.setChecked(false);
        }

        if (activity.likeEnabled) {
            activity.likeSwitch.setChecked(true);
        } else {
            activity.likeSwitch.setChecked(false);
        }
        activity.loadingView.setVisibility(View.GONE);
    }
}
