/*
 * Router-registered ChatService that opens a one-to-one chat screen by packing the chat type, id
 * and name into a Bundle for TUICore's activity launcher; init needs no setup.
 */
package com.tencent.qcloud.tuikit.tuichat.arouter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.qcloud.tuicore.TUICore;
import com.galviza.audiolive.common.service.ChatService;

@Route(path = "/tuichat/ChatService")
public final class ChatServiceImpl implements ChatService {

    @Override
    public void init(Context context) {}

    @Override
    public void enterC2CChat(Context context, String chatId, String chatName) {
        // A null or empty chatId opens nothing, while chatName is passed through even when it is
        // null.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
