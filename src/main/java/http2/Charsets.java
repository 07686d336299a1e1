/*
 * Holds shared Charset constants for US-ASCII and ISO-8859-1, looked up once at class load.
 */
package http2;

import java.nio.charset.Charset;

public final class Charsets {

    public static final Charset ASCII;
    public static final Charset ISO;

    static {
        Charset.forName("UTF-8");
        ASCII = Charset.forName("US-ASCII");
        ISO = Charset.forName("ISO-8859-1");
    }

}
