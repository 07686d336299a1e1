/*
 * Base64 text of some bytes, in the same form the comment dialog encodes its text (Base64.DEFAULT):
 * the article lists send the reader's picked interests (their JSON) so.
 */
package util;

import android.util.Base64;

public final class BytesEncoder {
    private BytesEncoder() {
    }

    public static String encode(byte[] bytes) {
        return new String(Base64.encode(bytes, Base64.DEFAULT));
    }
}
