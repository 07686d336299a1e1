/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: the surface of a template preview; its player never
 * plays.
 */
package com.quaveren.sxvideoengine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SXPlayerSurfaceView extends SurfaceView {
    private final SXTemplatePlayer player = new SXTemplatePlayer();

    public SXPlayerSurfaceView(Context context) {
        super(context);
    }

    public SXPlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SXTemplatePlayer setTemplate(SXTemplate template) {
        return player;
    }

    public void setPlayCallback(SXTemplatePlayer.PlayStateListener listener) {
    }

    public SXTemplatePlayer getPlayer() {
        return player;
    }
}
