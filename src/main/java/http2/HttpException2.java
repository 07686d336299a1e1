/*
 * Base checked HTTP exception whose messages have control characters escaped into readable hex
 * tokens. Both constructors pass the message through escapeControlChars, and the two-argument form
 * attaches the cause through initCause. The escape helper is static and is reused by other
 * exception classes.
 */
package http2;

public class HttpException2 extends Exception {


    public HttpException2(String message) {
        super(escapeControlChars(message));
    }

    public HttpException2(String message, Throwable cause) {
        super(escapeControlChars(message));
        initCause(cause);
    }


    public static String escapeControlChars(String message) {
        // A null message throws NullPointerException here, because toCharArray is called without a
        // check.
        final char[] chars = message.toCharArray();
        int i = 0;
        for (; i < chars.length; i++) {
            final char ch = chars[i];
            if (ch < 0x20) {
                break;
            }
        }
        // The first pass found no character below 0x20, so the original String instance is
        // returned unchanged.
        if (i == chars.length) {
            return message;
        }

        // Room for twice the length is reserved because each escaped character grows to six
        // characters.
        final StringBuilder sb = new StringBuilder(chars.length*2);
        for (i = 0; i < chars.length; i++) {
            final char ch = chars[i];
            if (ch < 0x20) {
                sb.append("[0x");
                // Each control character becomes a bracketed two-digit hex token: for example,
                // "a\nb" becomes "a[0x0a]b" and a tab becomes "[0x09]".
                final String s = Integer.toHexString(ch);
                if (s.length() == 1) {
                    sb.append("0");
                }
                sb.append(s);
                sb.append("]");
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

}
