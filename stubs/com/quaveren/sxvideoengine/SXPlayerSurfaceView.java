/*
 * Stand-in for the SXVideo template engine, which no registry serves.
 */
package com.quaveren.sxvideoengine;

public class SXPlayerSurfaceView extends android.view.SurfaceView {
    public SXPlayerSurfaceView(android.content.Context context) {
        super(context);
    }

    public SXPlayerSurfaceView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
