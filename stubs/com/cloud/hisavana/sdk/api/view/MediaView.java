/*
 * Stand-in for the Hisavana ad SDK's views (com.cloud.hisavana.sdk.api.view), which no registry
 * serves: the frame that holds a native ad's picture or video.
 */
package com.cloud.hisavana.sdk.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
