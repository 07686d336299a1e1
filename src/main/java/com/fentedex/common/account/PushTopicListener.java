/*
 * Handles the result of a PushManager topic subscription started by PushClientIdListener, reading
 * the topic from that owner; on success it calls i_2.a with "subscribe_success_transsion" and
 * true, and failure does nothing.
 */
package com.fentedex.common.account;

import androidx.constraintlayout.core.state.i_2;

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
        i_2.a("subscribe_success_transsion", true);
    }
}
