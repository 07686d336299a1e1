/*
 * Stand-in for uCrop (the served 2.2.0 is built on the old support library and has no UCropFragment), which no registry serves.
 */
package com.yalantis.ucrop.view;

public class UCropView extends android.widget.FrameLayout {
    public UCropView(android.content.Context context) {
        super(context);
    }

    public UCropView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
