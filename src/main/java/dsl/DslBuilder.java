/*
 * What a background-drawing block sets: the corner radius, a solid colour, or the start and end
 * colours of a gradient. The names here are those the drawing blocks in app/audio/task set.
 */
package dsl;

public class DslBuilder {
    public int cornerRadius;
    public int backgroundColor = -1;
    public int gradientStart = -1;
    public int gradientEnd = -1;
}
