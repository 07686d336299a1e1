/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: the page of a one-to-one chat; with no IM UI it is empty and
 * its event handlers do nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.DialogInterface;
import android.view.View;

public class TUIC2CChatFragment extends TUIBaseChatFragment {
    /** A tap in the chat's pop-up window. */
    public static void V1(TUIC2CChatFragment fragment, Object popupWindow, View view) {
    }

    /** A tap on the chat's title bar. */
    public static void W1(TUIC2CChatFragment fragment, View view) {
    }

    /** A tap in the chat's menu window. */
    public static void Y1(TUIC2CChatFragment fragment, Object popupWindow, View view) {
    }

    /** A dialog button of the chat. */
    public static void a2(TUIC2CChatFragment fragment, DialogInterface dialog, int which) {
    }
}
