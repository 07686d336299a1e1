/*
 * Stand-in for the Tencent IM SDK (its client runs on a native library that the JVM can't load, and
 * no IM server is reached here): what a changed conversation is told to.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
