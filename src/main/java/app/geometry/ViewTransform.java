/*
 * Mutable scale, translation and lock flag; scale starts at one.
 */
package app.geometry;

public final class ViewTransform {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translateX;
    public float translateY;
    public boolean locked;
}
