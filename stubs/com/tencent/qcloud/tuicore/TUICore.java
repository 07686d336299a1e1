/*
 * Stand-in for TUIKit (TUICore), which no registry serves.
 */
package com.tencent.qcloud.tuicore;

import android.os.Bundle;

public class TUICore {
    public static void startActivity(String p0, Bundle p1) {
    }
}
