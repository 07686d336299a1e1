/*
 * Holds one animation keyframe: start and end values, an optional interpolator and the frames they
 * span. The single-value constructor makes a constant keyframe whose start and end are the same
 * object, with no interpolator and endFrame at Float.MAX_VALUE.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public class Keyframe<T> {

    @Nullable
    public final T startValue;
    @Nullable
    public final T endValue;
    @Nullable
    public final Interpolator interpolator;
    public final float startFrame;
    @Nullable
    public Float endFrame;

    /**
     * Both points stay null unless they are assigned after construction.
     */
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(T value) {
        startValue = value;
        endValue = value;
        interpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;


    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
