/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: the kit's entry opens its screens by name.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

public final class TUICore {
    private static final String[] PACKAGES = {
            "com.tencent.qcloud.tuikit.tuichat.ui.page.",
            "com.tencent.qcloud.tuikit.tuiconversation.ui.page."};

    private TUICore() {
    }

    /** Opens the kit screen with that simple name (such as TUIC2CChatActivity), with the extras. */
    public static void startActivity(String activityName, Bundle param) {
        Context context = Utils.getApp();
        if (context == null) {
            return;
        }
        for (String pkg : PACKAGES) {
            try {
                Class<?> screen = Class.forName(pkg + activityName);
                Intent intent = new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (param != null) {
                    intent.putExtras(param);
                }
                context.startActivity(intent);
                return;
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        Log.w("TUICore", "no screen " + activityName);
    }
}
