/*
 * Stand-in for the Hisavana ad SDK, which no registry serves.
 */
package com.cloud.hisavana.sdk.api.view;

public class AdCloseView extends android.widget.FrameLayout {
    public AdCloseView(android.content.Context context) {
        super(context);
    }

    public AdCloseView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
