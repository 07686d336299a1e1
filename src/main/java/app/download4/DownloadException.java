/*
 * Base exception for download failures; the message is null-checked only when the second argument
 * is not 1.
 */
package app.download4;

import kotlin.jvm.internal.Intrinsics;

public class DownloadException extends Exception {
    public DownloadException(String str, int i) {
        super(str);
        if (i != 1) {
            Intrinsics.checkNotNull(str, "msg");
        }
    }

    public DownloadException() {
    }
}
