/*
 * Stand-in for TUIKit (TUIConversation), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

public class TUIConversationFragment extends androidx.fragment.app.Fragment {
    public static void S1(Object p0, Object p1) {
    }
}
