/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: its
 * SVGAVideoEntity under the second name the code gives it (the like animation's video item).
 * Every item the parser makes is one, so it can be read under either name. position and
 * duration give the played and whole time of the animation in milliseconds.
 */
package vg;

public class PlaybackProgress extends n_2 {
    public long position;
    public long duration;
}
