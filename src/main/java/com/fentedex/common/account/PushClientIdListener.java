/*
 * Waits for PushManager to report a client id, then subscribes to the stored topic, with
 * PushTopicListener handling the result; a failure to get an id ends the flow without retry.
 */
package com.fentedex.common.account;

import com.transsion.push.IClientIdListener;
import com.transsion.push.PushManager;

public class PushClientIdListener implements IClientIdListener {
    public final String topic;
    public PushClientIdListener(AccountHelper accountHelper, String topic) {
        this.topic = topic;
    }
    @Override
    public void onSuccess(String cid) {
        PushManager.getInstance().subscribeToTopic(topic,new PushTopicListener(this));
    }

    @Override
    public void onFail(String msg) {

    }
}
