/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves and which plays through the YouTube app's service. That service is not rebuilt:
 * the player as a view; initialising it (initialize, or c.b) fails with SERVICE_MISSING.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerViewX extends FrameLayout implements YouTubePlayer.Provider {
    /** Starts a player in a view. */
    public static final class Starter {
        public void b(YouTubePlayerViewX view, String developerKey, YouTubePlayer.OnInitializedListener listener) {
            view.initialize(developerKey, listener);
        }
    }

    public final Starter c = new Starter();

    public YouTubePlayerViewX(Context context) {
        super(context);
    }

    public YouTubePlayerViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        Initialization.fail(this, listener);
    }
}
