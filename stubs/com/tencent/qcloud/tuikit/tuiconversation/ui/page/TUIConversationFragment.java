/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: the list of conversations; with no IM UI it is empty and its
 * event handlers do nothing.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import androidx.fragment.app.Fragment;

public class TUIConversationFragment extends Fragment {
    /** A seat of a room changed. */
    public static void S1(TUIConversationFragment fragment, Object seatEvent) {
    }

    /** The user's counts changed. */
    public static void T1(TUIConversationFragment fragment, Object userStats) {
    }
}
