/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: the base of the chat page; with no IM UI the page is empty
 * and its event handlers do nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.view.View;

import androidx.fragment.app.Fragment;

public class TUIBaseChatFragment extends Fragment {
    /** A gift was sent in the chat. */
    public static void T1(TUIBaseChatFragment fragment, Object sendGiftEvent) {
    }

    /** An emoji was picked in the chat. */
    public static void U1(TUIBaseChatFragment fragment, Object emojiEvent) {
    }

    public static void onChatViewClick(TUIBaseChatFragment fragment, View view) {
    }
}
