/*
 * The short name that the code gives ExoPlayer's SimpleExoPlayer (served 2.14.2): the player the
 * app builds with b_2, with r_2's short calls and its own: S(source, resetPosition) sets the
 * media source and prepares, L(listener) adds a video listener, Y(volume) sets the volume, b0()
 * and R() (the thread check and the seek notice that d's seek does itself). a is the player's
 * scratch timeline window, d.b(listener) removes a listener.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;

public class w_2 extends SimpleExoPlayer implements r_2 {
    /** A window to read timeline windows into. */
    public final Timeline.Window a;
    /** Removes listeners: d.b(listener). */
    public final Listeners d = new Listeners();

    protected w_2(SimpleExoPlayer.Builder builder) {
        super(builder);
        a = window;
    }

    public void S(MediaSource mediaSource, boolean resetPosition) {
        setMediaSource(mediaSource, resetPosition);
        prepare();
    }

    public void L(VideoListener listener) {
        addVideoListener(listener);
    }

    public void Y(float volume) {
        setVolume(volume);
    }

    /** The thread check that d's seek makes itself. */
    public void b0() {
    }

    /** The seek notice that d's seek gives itself. */
    public void R() {
    }

    public final class Listeners {
        public void b(Player.EventListener listener) {
            removeListener(listener);
        }
    }

    /**
     * The player's builder: q is set once built, f the load control and g the bandwidth meter to
     * build with (the defaults when null); a() builds the player.
     */
    public static final class b_2 {
        private final Context context;
        public boolean q;
        public LoadControl f;
        public BandwidthMeter g;

        public b_2(Context context) {
            this.context = context;
        }

        public w_2 a() {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
            if (f != null) {
                builder.setLoadControl(f);
            }
            if (g != null) {
                builder.setBandwidthMeter(g);
            }
            q = true;
            return new w_2(builder);
        }
    }
}
