/*
 * Stand-in for Google's native ad templates, which no registry serves.
 */
package com.google.android.ads.nativetemplates;

public class TemplateView extends android.widget.FrameLayout {
    public TemplateView(android.content.Context context) {
        super(context);
    }

    public TemplateView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(Object p0) {
    }

    public boolean c;

    public boolean newAdLayout;
}
