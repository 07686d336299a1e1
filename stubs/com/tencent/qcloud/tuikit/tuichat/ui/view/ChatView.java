/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: the chat area of a chat screen; with no IM UI it shows
 * nothing, and its button and dialog handlers do nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class ChatView extends FrameLayout {
    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A dialog button of the chat. */
    public static void a(ChatView view, ChatInfo chatInfo, DialogInterface dialog, int which) {
    }

    /** A tap in the chat. */
    public static void c(ChatView view, ChatInfo chatInfo, View clicked) {
    }
}
