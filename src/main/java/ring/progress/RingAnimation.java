/*
 * Animates one pass of the ring spinner: each frame it derives trim ends and rotation from the
 * RingState values saved at the start of the pass, then has the drawable redraw. The drawable's
 * finishing flag picks between two modes. One is a wind-down that shrinks the arc and rotates to a
 * whole-number target. The other is the normal sweep, where the arc's start leads in the first
 * half and its end follows in the second. RingAnimationListener refreshes the starting fields
 * between repeats, and this class only reads them.
 */
package ring.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The ring animation for showing the loading progress.
 */
public class RingAnimation extends Animation {
    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.RingState state;

    public RingAnimation(CircularProgressDrawable drawable, CircularProgressDrawable.RingState state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (drawable.finishing) {
            /*
              Interpolating the next ring structure parameters.
             */
            drawable.updateRing(interpolatedTime, state);
            // The target is the next integer above the start rotation divided by 0.8: a start of
            // 0.5 gives floor(0.625) + 1 = 1, so rotation eases from 0.5 to 1.0.
            float endTrimExtension = (float) (Math.floor(state.startingRotation / 0.8f) + 1f);
            // This gap is the stroke width over the ring circumference, passed through toRadians.
            // Stopping the start trim this far short of the end keeps the arc from closing
            // completely.
            float startTrimNext = (float) Math.toRadians(state.strokeWidth / (Math.PI * 2f * state.centerRadius));
            float endTrim = state.startingEndTrim;
            drawable.setStartEndTrim(state.startingStartTrim + (endTrim - startTrimNext - state.startingStartTrim)
                    * interpolatedTime, endTrim);
            drawable.setProgressRotation(state.startingRotation
                    + (endTrimExtension - state.startingRotation) * interpolatedTime);
        } else {
            float startTrimNext = (float) Math.toRadians(state.strokeWidth / (Math.PI * 2f * state.centerRadius));
            float endTrim = state.startingEndTrim;
            float startTrim = state.startingStartTrim;
            float rotation = state.startingRotation;
            /*
              Interpolating the next ring structure parameters.
             */
            drawable.updateRing(interpolatedTime, state);
            // Each half runs the interpolator across its own 0 to 1 range, so the start and then
            // the end advance by at most 0.8 minus the gap.
            if (interpolatedTime <= 0.5f) {
                state.startTrim = startTrim + CircularProgressDrawable.INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f)
                        * (0.8f - startTrimNext);
            }
            if (interpolatedTime > 0.5f) {
                state.endTrim = endTrim + CircularProgressDrawable.INTERPOLATOR
                        .getInterpolation((interpolatedTime - 0.5f) / 0.5f) * (0.8f - startTrimNext);
            }
            drawable.setProgressRotation(rotation + (0.25f * interpolatedTime));
            // rotationCount cycles from 0 to 4 and each pass adds 216 degrees, so five passes
            // total 1080, three full turns. The jump from 1080 back to 0 when the count wraps
            // therefore cannot be seen.
            drawable.rotation = drawable.rotationCount / 5f * 1080f + interpolatedTime * 216f;
            drawable.invalidateSelf();
        }
    }
}
