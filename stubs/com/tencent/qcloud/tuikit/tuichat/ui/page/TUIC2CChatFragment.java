/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.view.View;

public class TUIC2CChatFragment extends androidx.fragment.app.Fragment {
    public static void V1(Object p0, Object p1, View p2) {
    }

    public static void W1(Object p0, View p1) {
    }
}
