/*
 * Keeps a view's page info in its tags, where the page name lookups find it.
 */
package com.netease.caipiao.dcsdk.callback.agent;

import android.view.View;

import com.netease.caipiao.dcsdk.callback.type.ViewInfo;
import com.netease.caipiao.dcsdk.constants.Constants;

public final class ViewInfoAgent {
    private ViewInfoAgent() {
    }

    public static void setViewInfo(View view, ViewInfo viewInfo) {
        if (view != null) {
            view.setTag(Constants.TAG_ID_VIEWINFO, viewInfo);
        }
    }
}
