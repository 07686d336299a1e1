/*
 * The size of a list divider: its height and the insets it keeps from the start and end edges,
 * in pixels.
 */
package common;

public final class DimenUtils {
    public final int height;
    public final int start;
    public final int end;

    public DimenUtils(int height, int start, int end) {
        this.height = height;
        this.start = start;
        this.end = end;
    }
}
