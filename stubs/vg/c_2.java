/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: its
 * SVGACallback again, under the second name the code gives it, with the short names of its
 * calls: D the animation finished, i it started a new loop, f(frame, percentage) it reached a
 * frame. It is an svga.SvgaCallback, so SVGAImageView.setCallback takes both.
 */
package vg;

import svga.SvgaCallback;

public interface c_2 extends SvgaCallback {
    void D();

    void i();

    void f(int frame, double percentage);

    @Override
    default void onFinished() {
        D();
    }

    @Override
    default void onRepeat() {
        i();
    }

    @Override
    default void onStep(int frame, double percentage) {
        f(frame, percentage);
    }
}
