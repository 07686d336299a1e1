/*
 * Immutable float coordinate pair; the third constructor argument is ignored.
 */
package app.geometry;

public final class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y, float _dummy) {
        this.x = x;
        this.y = y;
    }
}
