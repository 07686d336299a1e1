/*
 * Stand-in for android-youtubeExtractor's YtFile under the code's short name: a stream's format
 * (a) and its URL (b). See c_2.
 */
package dg;

public class d_2 {
    public final a_2 a;
    public final String b;

    public d_2(a_2 format, String url) {
        this.a = format;
        this.b = url;
    }
}
