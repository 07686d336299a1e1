/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: its
 * SVGACallback under the name the code gives it, what a playing SVGAImageView reports: the
 * animation finished, started a new loop, or reached a frame (its index and the share played).
 */
package svga;

public interface SvgaCallback {
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);

    default void onPause() {
    }
}
