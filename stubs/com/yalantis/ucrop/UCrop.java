/*
 * Stand-in for uCrop (the served 2.2.0 is built on the old support library and has no UCropFragment), which no registry serves.
 */
package com.yalantis.ucrop;

import android.net.Uri;

public class UCrop {
    public static class Options {
    }

    public Object of(Uri p0, Uri p1) {
        return null;
    }

    public static final Object EXTRA_OUTPUT_URI = null;
}
