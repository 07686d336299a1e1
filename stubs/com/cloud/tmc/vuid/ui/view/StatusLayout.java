/*
 * Stand-in for the TMC vuid SDK, which no registry serves.
 */
package com.cloud.tmc.vuid.ui.view;

public class StatusLayout extends android.widget.FrameLayout {
    public StatusLayout(android.content.Context context) {
        super(context);
    }

    public StatusLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
