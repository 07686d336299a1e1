/*
 * A router of the UI bus: it tells whether it handles a URI and opens it.
 */
package com.netease.tech.uibus;

import android.net.Uri;
import android.os.Bundle;

public interface UIRouter {
    /** true when this router opened the URI. */
    boolean openUri(String uri, Bundle bundle);

    /** true when this router opened the URI. */
    boolean openUri(Uri uri, Bundle bundle);

    /** true when this router handles the URI. */
    boolean verifyUri(Uri uri);
}
