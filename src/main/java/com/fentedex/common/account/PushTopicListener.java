/*
 * Handles the result of a PushManager topic subscription started by PushClientIdListener, reading
 * the topic from that owner; on success it stores "subscribe_success_transsion" as true in the
 * news prefs, and failure does nothing.
 */
package com.fentedex.common.account;

import app.util9.PrefsCache;

import com.transsion.push.ITopicListener;

public class PushTopicListener  implements ITopicListener {
    public final PushClientIdListener owner;
    public PushTopicListener(PushClientIdListener pushClientIdListener) {
        this.owner = pushClientIdListener;
    }
    @Override
    public void onFail(String msg) {
        final String topic = owner.topic;
    }

    @Override
    public void onSuccess() {
        final String topic = owner.topic;
        // Remembered in the news prefs, where AccountHelper.subscribeTopic checks it.
        PrefsCache.getNewsPrefs().edit().putBoolean("subscribe_success_transsion", true).apply();
    }
}
