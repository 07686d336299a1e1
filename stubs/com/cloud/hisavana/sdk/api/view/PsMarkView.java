/*
 * Stand-in for the Hisavana ad SDK, which no registry serves.
 */
package com.cloud.hisavana.sdk.api.view;

public class PsMarkView extends android.widget.FrameLayout {
    public PsMarkView(android.content.Context context) {
        super(context);
    }

    public PsMarkView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int p0) {
    }

    public void setTextSize(int p0) {
    }
}
