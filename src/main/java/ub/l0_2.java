/*
 * The short names that the code gives ExoPlayer's Util: H is getUserAgent, J and K inferContentType
 * of a Uri and of a file extension, L areEqual.
 */
package ub;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.util.Util;

public final class l0_2 {

    private l0_2() {
    }

    public static String H(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }

    public static int J(Uri uri) {
        return Util.inferContentType(uri);
    }

    public static int K(String fileName) {
        return Util.inferContentType(fileName);
    }

    public static boolean L(Object first, Object second) {
        return Util.areEqual(first, second);
    }
}
