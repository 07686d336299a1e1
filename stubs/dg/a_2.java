/*
 * Stand-in for android-youtubeExtractor's Format under the code's short name: the stream's video
 * height (c) and audio bit rate (e). See c_2.
 */
package dg;

public class a_2 {
    public final int c;
    public final int e;

    public a_2(int height, int audioBitrate) {
        this.c = height;
        this.e = audioBitrate;
    }
}
