/*
 * The part of a loaded ad that its AdInfo keeps: isStatic tells whether the ad can still be shown,
 * and update releases it once it was closed. kind tells the subclasses apart, and value holds the
 * object each one works for (an AdController ...).
 */
package app.keyframe;

public abstract class BaseKeyframe {
    public final int kind;
    public Object value;

    protected BaseKeyframe(int kind) {
        this.kind = kind;
    }

    public abstract boolean isStatic();

    public abstract void update();
}
