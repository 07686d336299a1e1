/*
 * Stand-in for the Hisavana ad SDK, which no registry serves.
 */
package com.cloud.hisavana.sdk.api.view;

public class TNativeView extends android.widget.FrameLayout {
    public TNativeView(android.content.Context context) {
        super(context);
    }

    public TNativeView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdChoiceView(Object p0) {
    }

    public void setAdCloseView(Object p0) {
    }

    public void setIconView(Object p0) {
    }

    public void setPsMarkView(Object p0) {
    }

    public Object a;

    public Object e;

    public Object mediaView;

    public Object scaleType;
}
