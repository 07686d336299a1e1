/*
 * Runs between repeats of the ring animation. It copies the current trim and rotation into the
 * starting fields the next pass interpolates from, moves to the next color, and then either leaves
 * finishing mode or advances the rotation counter.
 */
package ring.progress;

import android.view.animation.Animation;

/**
 * The listener for the ring animation in order to perform
 * actions between animation repeats.
 */
public class RingAnimationListener implements Animation.AnimationListener {
    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.RingState state;

    public RingAnimationListener(CircularProgressDrawable drawable, CircularProgressDrawable.RingState state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // These snapshots must be taken before startTrim is overwritten below, or the next pass
        // would start from the wrong value.
        state.startingStartTrim = state.startTrim;
        state.startingEndTrim = state.endTrim;
        state.startingRotation = state.rotation;
        // The index wraps: with four colors, index 3 goes back to 0.
        state.setColorIndex((state.colorIndex + 1) % state.colors.length);
        state.startTrim = state.endTrim;
        if (drawable.finishing) {
            drawable.finishing = false;
            // Leaving finishing mode restores the normal 1332 ms pass and hides the arrow, and the
            // counter is not advanced on that repeat.
            animation.setDuration(1332L);
            drawable.setArrowEnabled(false);
        } else {
            drawable.rotationCount = (drawable.rotationCount + 1f) % 5f;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        drawable.rotationCount = 0f;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Not used.
    }
}
