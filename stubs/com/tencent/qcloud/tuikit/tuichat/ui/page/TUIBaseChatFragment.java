/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.view.View;

public class TUIBaseChatFragment extends androidx.fragment.app.Fragment {
    public static void T1(Object p0, Object p1) {
    }

    public static void U1(Object p0, Object p1) {
    }

    public static void onChatViewClick(Object p0, View p1) {
    }
}
