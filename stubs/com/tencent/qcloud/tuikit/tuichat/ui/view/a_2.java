/*
 * Stand-in for TUIKit's chat UI (com.tencent.qcloud.tuikit.tuichat), which no registry serves: the
 * short name that the code gives one of its shared dialog-button listeners; d is the cancel button
 * that closes the dialog.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.DialogInterface;

public final class a_2 {
    public static final DialogInterface.OnClickListener d = (dialog, which) -> dialog.dismiss();

    private a_2() {
    }
}
