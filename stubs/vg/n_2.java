/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: its
 * SVGAVideoEntity under the name the code gives it, the parsed movie: e its frames per second,
 * f its number of frames, and the size of its view box. The parser (i_2) fills them from the
 * file's movie parameters; the sprites themselves are not kept, as the stand-in view draws none.
 */
package vg;

public class n_2 {
    /** Frames per second (never 0: 20 when the file names none). */
    public int e = 20;
    /** Number of frames. */
    public int f;
    public float viewBoxWidth;
    public float viewBoxHeight;
    /** The version named in the file. */
    public String version;

    /** How long one pass of the animation lasts, in milliseconds. */
    public long durationMillis() {
        return e > 0 ? f * 1000L / e : 0;
    }
}
